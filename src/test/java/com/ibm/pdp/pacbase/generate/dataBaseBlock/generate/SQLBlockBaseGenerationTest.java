/*
 * Builds a Q2 database block in memory, with DR lines over segments whose columns are kernel data
 * calls carrying Pacbase formats and usages, and runs SQLBlockBaseGenerationNew on it the way its
 * launcher would. The generation's links service is swapped for one that records the names it
 * registers. Each test then compares the generated DDL line by line, after trailing blanks are
 * stripped, or the texts of the generic problems. The helpers at the bottom build the model: each
 * segment is placed in its own resource, inside a resource set that resolves every reference to
 * itself.
 */
package com.ibm.pdp.pacbase.generate.dataBaseBlock.generate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.util.IResolver;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacBlockBaseGenerationOptionValues;
import com.ibm.pdp.mdl.pacbase.PacBlockBaseTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDRLine;
import com.ibm.pdp.mdl.pacbase.PacDataAggregate;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacDataElementInternalUsageValues;
import com.ibm.pdp.mdl.pacbase.PacGeneratedTransactionTypeValues;
import com.ibm.pdp.mdl.pacbase.PacKLine;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacProgramVariantValues;
import com.ibm.pdp.mdl.pacbase.PacSQLRecordTypeValues;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.pacbase.util.GenerationProblem;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.junit.jupiter.api.Test;

/** DDL of a relational database block: tables and views from its DR lines and their segments. */
class SQLBlockBaseGenerationTest {

	/**
	 * The same pattern id goes to both the links service and the generation; the first test checks
	 * that it comes back as the generated info's "pattern" property.
	 */
	static final String PATTERN = "com.ibm.pdp.pacbase.databaseblock";

	@Test
	void relationalBlockGivesItsTableAndView() {
		// C1 paired with the C command gives both the column definitions and the view's column
		// list; the drop test below uses C2 for contrast.
		PacBlockBase block = block(PacBlockBaseGenerationOptionValues._C1_LITERAL);
		DataAggregate segment = segment("EM00",
				field("EMPNO", "X(6)", PacDataElementInternalUsageValues._D_LITERAL),
				field("SALARY", "9(7)V99", PacDataElementInternalUsageValues._3_LITERAL));
		// The same segment backs both lines: the T line yields typed columns, and the V line
		// yields only the column names, each padded to one width.
		block.getDRLines().add(drLine(segment, PacSQLRecordTypeValues._T_LITERAL, "EMPLOYEE", PacGeneratedTransactionTypeValues._C_LITERAL));
		block.getDRLines().add(drLine(segment, PacSQLRecordTypeValues._V_LITERAL, "VEMP", PacGeneratedTransactionTypeValues._C_LITERAL));
		// The references are noted in the order the generation registers them.
		List<String> referenced = new ArrayList<String>();

		SQLBlockBaseGenerationNew generation = generate(block, referenced);

		// the table's columns take their SQL types from the element formats, then the view's columns
		// (the CREATE TABLE and CREATE VIEW heads come from the block type's VIRT lines, which
		// block_GUID_VIRT.properties does not define yet)
		assertEquals(List.of(
				" (EMPNO              CHAR        (00006),",
				"  SALARY             DECIMAL     (00009, 02))",
				";",
				" (EMPNO             ,",
				"  SALARY            )",
				";"), lines(generation));
		assertEquals("com.ibm.pdp.pacbase.databaseblock", generation.getGeneratedInfo().getProperty("pattern"));
		// the generation parameter and the segment are registered as references of the block
		assertEquals(List.of("LIB", "EM00"), referenced);
		// Both usages here (D on an X format, 3 on a 9V9 format) are accepted by Q2, so no problem
		// is raised.
		assertTrue(generation.getGenericProblems().isEmpty());
	}

	@Test
	void dropCommandOutsideC1DropsTheTableOnly() {
		// Under C2, a D command on a T line gives the single DROP statement and no column list.
		PacBlockBase block = block(PacBlockBaseGenerationOptionValues._C2_LITERAL);
		DataAggregate segment = segment("EM00", field("EMPNO", "X(6)", PacDataElementInternalUsageValues._D_LITERAL));
		block.getDRLines().add(drLine(segment, PacSQLRecordTypeValues._T_LITERAL, "EMPLOYEE", PacGeneratedTransactionTypeValues._D_LITERAL));

		assertEquals(List.of("DROP TABLE ADMIN.EMPLOYEE", ";"), lines(generate(block, new ArrayList<String>())));
	}

	@Test
	void columnsAnSQLServerBlockCannotHoldAreLeftOutAndReported() {
		PacBlockBase block = block(PacBlockBaseGenerationOptionValues._C1_LITERAL);
		DataAggregate segment = segment("EM00",
				field("EMPNO", "X(6)", PacDataElementInternalUsageValues._D_LITERAL),
				field("AGE", "9(3)", PacDataElementInternalUsageValues._D_LITERAL),
				field("BONUS", "9(5)V99", PacDataElementInternalUsageValues._P_LITERAL));
		block.getDRLines().add(drLine(segment, PacSQLRecordTypeValues._T_LITERAL, "EMPLOYEE", PacGeneratedTransactionTypeValues._C_LITERAL));

		SQLBlockBaseGenerationNew generation = generate(block, new ArrayList<String>());

		// With AGE and BONUS left out, EMPNO is the last column, so the closing parenthesis lands
		// on its line.
		assertEquals(List.of(" (EMPNO              CHAR        (00006))", ";"), lines(generation));
		// numeric display (code 2) and a usage the block type does not know (code 9)
		List<String> problems = new ArrayList<String>();
		for (Object problem : generation.getGenericProblems())
			problems.add(((GenerationProblem) problem).getText());
		// Each problem text is the element name, the segment name and a code, in column order;
		// EMPNO raises none.
		assertEquals(List.of("AGE EM00 2", "BONUS EM00 9"), problems);
	}

	@Test
	void blankExternalNameTakesTheStructureCodeWithoutItsFirstCharacter() {
		PacBlockBase block = block(PacBlockBaseGenerationOptionValues._C2_LITERAL);
		DataAggregate segment = segment("EM00", field("EMPNO", "X(6)", PacDataElementInternalUsageValues._D_LITERAL));
		// The Pac extension gives the segment the structure code TEMPLOYEE; the blank external
		// name below makes the generation use it, and the expected table name is EMPLOYEE.
		PacDataAggregate pacSegment = PacbaseFactory.eINSTANCE.createPacDataAggregate();
		pacSegment.setStructureCodeValue("TEMPLOYEE");
		segment.getExtensions().add(pacSegment);
		block.getDRLines().add(drLine(segment, PacSQLRecordTypeValues._T_LITERAL, "", PacGeneratedTransactionTypeValues._D_LITERAL));

		assertEquals(List.of("DROP TABLE ADMIN.EMPLOYEE", ";"), lines(generate(block, new ArrayList<String>())));
	}

	@Test
	void anErrorWhoseTextEndsAnotherErrorIsStillReported() {
		PacBlockBase block = block(PacBlockBaseGenerationOptionValues._C1_LITERAL);
		// "AGE EM00 2" is the tail of "XAGE EM00 2", so both entries must appear, in field order.
		DataAggregate segment = segment("EM00",
				field("XAGE", "9(3)", PacDataElementInternalUsageValues._D_LITERAL),
				field("AGE", "9(3)", PacDataElementInternalUsageValues._D_LITERAL));
		block.getDRLines().add(drLine(segment, PacSQLRecordTypeValues._T_LITERAL, "EMPLOYEE", PacGeneratedTransactionTypeValues._C_LITERAL));

		List<String> problems = new ArrayList<String>();
		for (Object problem : generate(block, new ArrayList<String>()).getGenericProblems())
			problems.add(((GenerationProblem) problem).getText());
		assertEquals(List.of("XAGE EM00 2", "AGE EM00 2"), problems);
	}

	@Test
	void aFailedGenerationGivesBackTheResolvingMode() {
		PacBlockBase block = block(PacBlockBaseGenerationOptionValues._C2_LITERAL);
		DataAggregate segment = segment("EM00", field("EMPNO", "X(6)", PacDataElementInternalUsageValues._D_LITERAL));
		// An A record type whose key line points at an element outside the segment makes the
		// generation throw.
		PacDRLine line = drLine(segment, PacSQLRecordTypeValues._A_LITERAL, "EMPLOYEE", PacGeneratedTransactionTypeValues._C_LITERAL);
		// a key on an element that the segment does not hold
		PacKLine key = PacbaseFactory.eINSTANCE.createPacKLine();
		// NOKEY's description belongs to a data call that is never added to any segment, so it is
		// not one of the segment's components.
		key.setDataElementDescription((DataElementDescription) field("NOKEY", "X(2)", PacDataElementInternalUsageValues._D_LITERAL).getDataDescription());
		line.getKLines().add(key);
		block.getDRLines().add(line);
		// The mode is read before the run so that, after the exception, the test can check the
		// generation put it back.
		int mode = PTEditorService.getResolvingMode();

		assertThrows(RuntimeException.class, () -> generate(block, new ArrayList<String>()));
		assertEquals(mode, PTEditorService.getResolvingMode());
	}

	/**
	 * Generates the block as its launcher does. The references that the generation registers
	 * (checked against the workspace's markers in the program) are noted in {@code referenced}.
	 */
	static SQLBlockBaseGenerationNew generate(PacBlockBase block, List<String> referenced) {
		// The override keeps each registered entity's name, in call order, in the caller's list.
		PacbaseLinksEntitiesService links = new PacbaseLinksEntitiesService(PATTERN) {
			@Override
			public void registerReference(RadicalEntity entity) {
				referenced.add(entity.getName());
			}
		};
		// The second constructor argument is null; the overridden getter hands the generation the
		// recording service above.
		return new SQLBlockBaseGenerationNew(block, null, PATTERN) {
			@Override
			public PacbaseLinksEntitiesService getPacLinksEntitiesService() {
				return links;
			}
		};
	}

	/** The generated lines, without the blanks that pad them to 80 columns. */
	static List<String> lines(SQLBlockBaseGenerationNew generation) {
		List<String> lines = new ArrayList<String>();
		// \R matches any line break; stripTrailing removes the blanks that pad each line to 80
		// columns. split drops trailing empty strings, so a final line break adds no empty entry.
		for (String line : generation.getGeneratedInfo().getText().toString().split("\\R"))
			lines.add(line.stripTrailing());
		return lines;
	}

	/** A resource set whose entities all count as resolved, as the generation's transient resolver does. */
	static class TransientResourceSet extends ResourceSetImpl implements IResolver {
		/**
		 * Every reference resolves to the entity already referenced, so a deleted entity is never
		 * substituted.
		 */
		public RadicalEntity resolveReference(RadicalEntity originalEntity, RadicalEntity deletedEntity) {
			return originalEntity;
		}

		public boolean isTransient() {
			return true;
		}
	}

	/** An SQL Server (Q2) block of the given generation option. */
	static PacBlockBase block(PacBlockBaseGenerationOptionValues option) {
		// The library's name, LIB, is the first reference the generation registers, ahead of the
		// segment.
		PacBlockBase block = PacbaseFactory.eINSTANCE.createPacBlockBase();
		block.setName("PAYDB");
		block.setBlockType(PacBlockBaseTypeValues._Q2_LITERAL);
		block.setGenerationOption(option);
		PacLibrary library = PacbaseFactory.eINSTANCE.createPacLibrary();
		library.setName("LIB");
		library.setCobolType(PacProgramVariantValues._X_LITERAL);
		block.setGenerationParameter(library);
		return block;
	}

	static PacDRLine drLine(DataAggregate segment, PacSQLRecordTypeValues recordType, String externalName, PacGeneratedTransactionTypeValues command) {
		PacDRLine line = PacbaseFactory.eINSTANCE.createPacDRLine();
		line.setSegment(segment);
		line.setSqlRecordType(recordType);
		line.setDataBaseObjectExternalName(externalName);
		line.setCommandGenerationType(command);
		return line;
	}

	static DataAggregate segment(String name, DataCall... fields) {
		DataAggregate segment = KernelFactory.eINSTANCE.createDataAggregate();
		segment.setName(name);
		DataAggregateDescription description = KernelFactory.eINSTANCE.createDataAggregateDescription();
		segment.setDataDescription(description);
		// Components are added in argument order, which fixes the order of the columns and of the
		// problems.
		for (DataCall field : fields)
			description.getComponents().add(field);
		// Each segment gets its own resource, named after the segment, in a new
		// TransientResourceSet; the resource is attached to the set before the segment goes into
		// it.
		Resource resource = new ResourceImpl(URI.createURI(name + ".dataaggregate"));
		new TransientResourceSet().getResources().add(resource);
		resource.getContents().add(segment);
		return segment;
	}

	static DataCall field(String name, String internalFormat, PacDataElementInternalUsageValues usage) {
		DataElementDescription description = KernelFactory.eINSTANCE.createDataElementDescription();
		description.setName(name);
		PacDataElementDescription pacDescription = PacbaseFactory.eINSTANCE.createPacDataElementDescription();
		pacDescription.setInternalFormat(internalFormat);
		pacDescription.setInternalUsage(usage);
		// The Pacbase format and usage travel as an extension of the kernel description; the
		// description itself stays outside any resource and is reachable only through the returned
		// call.
		description.getExtensions().add(pacDescription);
		DataCall call = KernelFactory.eINSTANCE.createDataCall();
		call.setDataDescription(description);
		return call;
	}
}
