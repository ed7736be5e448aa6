/*
 * Round-trips Pacbase and kernel entities through XMI files and checks the generated package
 * against its own constants. The first test builds a small graph in which a program, a screen and
 * a segment refer to one data element, and a CP line refers to a macro. It saves each root to its
 * own file and reloads the files into a second resource set. It then compares them structurally
 * and checks that references across files resolve to the other files. The second test walks the
 * Literals constants reflectively and then drives eSet/eGet on an instance of every concrete
 * class.
 */
package com.ibm.pdp.mdl.pacbase;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.util.Util;

import java.lang.reflect.Field;
import java.nio.file.Path;

import org.eclipse.emf.common.util.Enumerator;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PacbaseDesignXmiTest {

	/**
	 * JUnit creates a fresh directory for each test, and uri() resolves file names inside it.
	 */
	@TempDir
	Path dir;

	@Test
	void pacbaseEntitiesSavedAsXmiLoadBackUnchanged() throws Exception {
		// Loading XMI looks the package up by namespace URI, so the registry must hold this very
		// instance.
		assertSame(PacbasePackage.eINSTANCE, EPackage.Registry.INSTANCE.getEPackage(PacbasePackage.eNS_URI));
		PacbaseFactory pac = PacbaseFactory.eINSTANCE;
		KernelFactory kernel = KernelFactory.eINSTANCE;

		DataElement custNo = kernel.createDataElement();
		custNo.setName("CUSTNO");

		PacMacro macro = pac.createPacMacro();
		macro.setName("MAC001");
		macro.setSource("       MOVE $1 TO $2.");
		macro.setMergePriority(PacMergePriorityValues._H_LITERAL);

		PacProgram program = pac.createPacProgram();
		program.setName("PGM001");
		program.setVariante(PacProgramVariantValues._X_LITERAL);
		PacCPLine callLine = pac.createPacCPLine();
		callLine.setMacro(macro);
		callLine.setLineNumber(10);
		program.getCPLines().add(callLine);
		PacWLineDataElement workArea = pac.createPacWLineDataElement();
		// A W line's number is a String, while a CP line's number, set above, is an int.
		workArea.setLineNumber("100");
		workArea.setDataElement(custNo);
		program.getWLines().add(workArea);
		PacCDLineDataStructure cdLine = pac.createPacCDLineDataStructure();
		cdLine.setExternalName("CUSTFILE");
		cdLine.setBlockType(PacBlockTypeValues._C_LITERAL);
		program.getCDLines().add(cdLine);

		PacScreen screen = pac.createPacScreen();
		screen.setName("SCR001");
		PacCELineField field = pac.createPacCELineField();
		field.setDataElement(custNo);
		field.setLinePosition(3);
		field.setIndAttributePosition("2");
		screen.getCELines().add(field);
		PacCELineLabel label = pac.createPacCELineLabel();
		label.setLinePosition(1);
		screen.getCELines().add(label);

		DataAggregate segment = kernel.createDataAggregate();
		segment.setName("CU10");
		PacDataAggregate segmentExtension = pac.createPacDataAggregate();
		segmentExtension.setTableSize(5);
		segment.getExtensions().add(segmentExtension);
		DataAggregateDescription segmentDescription = kernel.createDataAggregateDescription();
		DataCall dataCall = kernel.createDataCall();
		dataCall.setDataDefinition(custNo);
		PacDataCall dataCallExtension = pac.createPacDataCall();
		// Picks the second literal by position, and the cast is needed because VALUES is not typed
		// as this enum.
		dataCallExtension.setClassControl((PacClassControlValues) PacClassControlValues.VALUES.get(1));
		dataCall.getExtensions().add(dataCallExtension);
		segmentDescription.getComponents().add(dataCall);
		segment.setDataDescription(segmentDescription);

		PacBlockBase blockBase = pac.createPacBlockBase();
		blockBase.setName("BB01");
		blockBase.setBlockType(PacBlockBaseTypeValues._QY_LITERAL);
		blockBase.setChangeGeneratedFile(true);

		PacText text = pac.createPacText();
		text.setName("TXT001");
		PacTextSection section = pac.createPacTextSection();
		section.setSectionCode("A");
		PacTextLine textLine = pac.createPacTextLine();
		textLine.setLineText("Customer file");
		section.getLines().add(textLine);
		text.getSections().add(section);

		// The arrays are parallel: files[i] receives entities[i] as its root. Each root in its own
		// resource turns the references between them into references across files.
		RadicalEntity[] entities = {custNo, macro, program, screen, segment, blockBase, text};
		String[] files = {"CUSTNO.dataelement", "MAC001.pacmacro", "PGM001.pacprogram", "SCR001.pacscreen", "CU10.dataaggregate", "BB01.pacblockbase", "TXT001.pactext"};
		ResourceSet saveSet = newResourceSet();
		for (int i = 0; i < entities.length; i++) {
			saveSet.createResource(uri(files[i])).getContents().add(entities[i]);
		}
		// Only the seven resources created above are in the set, and each is saved with default
		// options.
		for (Resource resource : saveSet.getResources()) {
			resource.save(null);
		}

		ResourceSet loadSet = newResourceSet();
		// The RPP-specific options are set only for loading; the save set uses none.
		Util.addRppSpecificEmfOptions(loadSet.getLoadOptions());
		// The loop starts at 1 and skips the data element at index 0, which is checked below
		// through the program's W line instead.
		for (int i = 1; i < entities.length; i++) {
			EObject loaded = loadSet.getResource(uri(files[i]), true).getContents().get(0);
			assertNotSame(entities[i], loaded);
			// EcoreUtil.equals compares attributes, contents and referenced objects. The file name
			// serves as the failure message.
			assertTrue(EcoreUtil.equals(entities[i], loaded), files[i]);
		}
		// The program's resource is already loaded by the loop, so false skips a second load.
		PacProgram loadedProgram = (PacProgram) loadSet.getResource(uri("PGM001.pacprogram"), false).getContents().get(0);
		DataElement loadedCustNo = ((PacWLineDataElement) loadedProgram.getWLines().get(0)).getDataElement();
		// The W line's data element must come from its own file, which shows that it was saved as
		// a reference and not copied into the program.
		assertEquals(uri("CUSTNO.dataelement"), loadedCustNo.eResource().getURI());
		assertEquals("CUSTNO", loadedCustNo.getName());
		assertEquals(uri("MAC001.pacmacro"), ((PacCPLine) loadedProgram.getCPLines().get(0)).getMacro().eResource().getURI());
	}

	@Test
	void featureIdsOfThePackageAgreeWithTheConstantsAndTheImplementations() throws Exception {
		PacbasePackage pkg = PacbasePackage.eINSTANCE;
		int features = 0;
		// Literals holds public static EClass, EStructuralFeature and EEnum constants. Each is
		// checked against the int constant of the same name in PacbasePackage.
		for (Field literal : PacbasePackage.Literals.class.getFields()) {
			Object meta = literal.get(null);
			if (meta instanceof EClass) {
				EClass eClass = (EClass) meta;
				assertEquals(PacbasePackage.class.getField(literal.getName()).getInt(null), eClass.getClassifierID(), literal.getName());
				// The <NAME>_FEATURE_COUNT constant must equal the class's feature count,
				// inherited features included.
				assertEquals(PacbasePackage.class.getField(literal.getName() + "_FEATURE_COUNT").getInt(null), eClass.getFeatureCount(), literal.getName());
			} else if (meta instanceof EStructuralFeature && literal.getName().contains("__")) {
				EStructuralFeature feature = (EStructuralFeature) meta;
				EClass owner = (EClass) PacbasePackage.Literals.class.getField(literal.getName().substring(0, literal.getName().indexOf("__"))).get(null);
				// getFeatureID gives the feature's index among all of the owner's features, and it
				// must equal the feature's int constant.
				assertEquals(PacbasePackage.class.getField(literal.getName()).getInt(null), owner.getFeatureID(feature), literal.getName());
				features++;
			} else if (meta instanceof EEnum) {
				assertEquals(PacbasePackage.class.getField(literal.getName()).getInt(null), ((EEnum) meta).getClassifierID(), literal.getName());
			}
		}
		// The count shows the reflective walk actually reached the feature constants, rather than
		// passing on an empty loop.
		assertTrue(features > 600);
		// the generated eGet/eSet switches of every class answer under the package's ids
		for (Object classifier : pkg.getEClassifiers()) {
			// Abstract classes cannot be created by the factory.
			if (!(classifier instanceof EClass) || ((EClass) classifier).isAbstract()) continue;
			EClass eClass = (EClass) classifier;
			EObject object = pkg.getPacbaseFactory().create(eClass);
			assertSame(eClass, object.eClass());
			for (Object each : eClass.getEAllAttributes()) {
				EAttribute attribute = (EAttribute) each;
				// Many-valued attributes are skipped because sample returns a single value.
				// Attributes from other packages are skipped because only this package's switches
				// are tested.
				if (attribute.isMany() || attribute.getEContainingClass().getEPackage() != pkg) continue;
				// The sample is derived from the current value so that eSet changes something;
				// setting the default back would prove nothing.
				Object value = sample(attribute, object.eGet(attribute));
				object.eSet(attribute, value);
				assertEquals(value, object.eGet(attribute), eClass.getName() + "." + attribute.getName());
			}
		}
	}

	/**
	 * Picks a value differing from current: a String "V" plus the attribute name, a negated
	 * boolean, an int plus 7 (0 becomes 7), or another enum literal. Any other type is taken to be
	 * an EEnum.
	 */
	private static Object sample(EAttribute attribute, Object current) {
		Class<?> type = attribute.getEAttributeType().getInstanceClass();
		if (type == String.class) return "V" + attribute.getName();
		if (type == boolean.class) return !Boolean.TRUE.equals(current);
		if (type == int.class) return Integer.valueOf(((Integer) current).intValue() + 7);
		EEnum eEnum = (EEnum) attribute.getEAttributeType();
		Enumerator last = eEnum.getELiterals().get(eEnum.getELiterals().size() - 1).getInstance();
		// Returns the last literal, or the first when the last is already the current value.
		return last == current ? eEnum.getELiterals().get(0).getInstance() : last;
	}

	private ResourceSet newResourceSet() {
		ResourceSet resourceSet = new ResourceSetImpl();
		// "*" maps every extension, .pacprogram and .dataelement alike, to the XMI resource
		// factory.
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		return resourceSet;
	}

	private URI uri(String fileName) {
		// The same file name always gives an equal URI, which the eResource URI checks in the
		// first test rely on.
		return URI.createFileURI(dir.resolve(fileName).toString());
	}
}
