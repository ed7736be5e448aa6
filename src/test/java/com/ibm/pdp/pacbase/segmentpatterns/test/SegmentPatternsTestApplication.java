package com.ibm.pdp.pacbase.segmentpatterns.test;

import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.PTResourceManager;
import com.ibm.pdp.framework.GenerationManager;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.interfaces.IGenResult;
import com.ibm.pdp.framework.interfaces.IGeneratedElement;
import com.ibm.pdp.framework.service.GenerationService;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacCopybook;
import com.ibm.pdp.mdl.pacbase.PacCopybookGenerationTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDATable;
import com.ibm.pdp.mdl.pacbase.PacDataAggregate;
import com.ibm.pdp.mdl.pacbase.PacDataUnit;
import com.ibm.pdp.mdl.pacbase.PacDataUnitTypeValues;
import com.ibm.pdp.mdl.pacbase.PacErrorLabel;
import com.ibm.pdp.mdl.pacbase.PacErrorLabelGenerationTypeValues;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.test.WorkbenchChecks;

import java.nio.charset.StandardCharsets;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;

/**
 * Test application of launch/workbench-test.sh for the copybook, error label and table segment
 * patterns. In a running workbench, a library, a table data unit and its segment, a copybook and an
 * error label, made with PacbaseFactory, are saved in a design project; each design is generated
 * through the generation service with its pattern (contributed to the framework's pattern
 * extension point), whose launcher runs the generator (the copybook and error label ones through
 * the stand-in scripts of stubs/script_linux) and whose output is written in the Cobol project. It
 * prints "segmentpatterns: N passed, M failed".
 */
public class SegmentPatternsTestApplication implements IApplication {

	private static final String LOCATION = "Local"; //$NON-NLS-1$
	private static final String PROJECT = "Design"; //$NON-NLS-1$
	private static final String COBOL = "Cobol"; //$NON-NLS-1$

	private final WorkbenchChecks checks = new WorkbenchChecks("segmentpatterns"); //$NON-NLS-1$

	private PacLibrary library;
	private DataUnit unit;

	@Override
	public Object start(IApplicationContext context) throws Exception {
		return checks.runInWorkbench(() -> {
			checks.check("designs", this::saveDesigns); //$NON-NLS-1$
			if (unit != null) {
				checks.check("copybook", this::generateCopybook); //$NON-NLS-1$
				checks.check("error label", this::generateErrorLabel); //$NON-NLS-1$
				checks.check("table segment", this::generateTableSegment); //$NON-NLS-1$
			}
		});
	}

	@Override
	public void stop() {
	}

	/** The library APP and the table data unit CU whose generation parameter it is. */
	private String saveDesigns() throws Exception {
		IProject cobol = ResourcesPlugin.getWorkspace().getRoot().getProject(COBOL);
		cobol.create(null);
		cobol.open(null);
		PacbaseFactory factory = PacbaseFactory.eINSTANCE;
		library = factory.createPacLibrary();
		library.setLabel("ORDER APPLICATION"); //$NON-NLS-1$
		save(library, "APP"); //$NON-NLS-1$
		DataUnit cu = KernelFactory.eINSTANCE.createDataUnit();
		cu.setLabel("CUSTOMER TABLE"); //$NON-NLS-1$
		PacDataUnit pacUnit = factory.createPacDataUnit();
		pacUnit.setGenerationParameter(library);
		pacUnit.setDataStructureType(PacDataUnitTypeValues._T_LITERAL);
		cu.getExtensions().add(pacUnit);
		save(cu, "CU"); //$NON-NLS-1$
		unit = cu;
		return null;
	}

	/** A DC1 copybook of the data unit: GCD35 turns its KY records into the .cpy file. */
	private String generateCopybook() throws Exception {
		PacCopybook copybook = PacbaseFactory.eINSTANCE.createPacCopybook();
		copybook.setGenerationParameter(library);
		copybook.setDataStructure(unit);
		copybook.setGenerationType(PacCopybookGenerationTypeValues._DC1_LITERAL);
		copybook.setExternalName("CPYCU"); //$NON-NLS-1$
		// a label and a data structure code: the design markers refuse a copybook without them
		copybook.setLabel("CUSTOMER COPYBOOK"); //$NON-NLS-1$
		copybook.setDatastructureCode("CU"); //$NON-NLS-1$
		copybook.setCobolProject(COBOL);
		save(copybook, "CPYCU"); //$NON-NLS-1$
		String text = generate(copybook, "com.ibm.pdp.pacbase.copybook"); //$NON-NLS-1$
		// the stand-in lists the KY records the visitor wrote: the data unit's parameter lines
		return text.contains("01CU           A       1") && text.contains("PIATYP=DC1,DSCODE=CU,EXTNAM=CPYCU") ? null : "unexpected copybook: " + text; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/** A batch error label of the data unit: GEO35 turns its W300 records into the .txt file. */
	private String generateErrorLabel() throws Exception {
		PacErrorLabel errorLabel = PacbaseFactory.eINSTANCE.createPacErrorLabel();
		errorLabel.setGenerationType(PacErrorLabelGenerationTypeValues._B_LITERAL);
		errorLabel.setGenerationParameter(library);
		errorLabel.setDataStructure(unit);
		errorLabel.setExternalName("ERRCU"); //$NON-NLS-1$
		errorLabel.setDestinationProject(COBOL);
		save(errorLabel, "ERRCU"); //$NON-NLS-1$
		String text = generate(errorLabel, "com.ibm.pdp.pacbase.errorlabel"); //$NON-NLS-1$
		// the library's label, then the data unit's, each keyed by the application
		return text.startsWith("APP           000      ORDER APPLICATION\r\nAPPACU        000      CUSTOMER TABLE") ? null : "unexpected error labels: " + text; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** The segment CU10 of the table data unit: its table lines are written in the .txt file. */
	private String generateTableSegment() throws Exception {
		DataAggregate segment = KernelFactory.eINSTANCE.createDataAggregate();
		segment.setLabel("CUSTOMER CATEGORIES"); //$NON-NLS-1$
		segment.setDataDescription(KernelFactory.eINSTANCE.createDataAggregateDescription());
		PacDataAggregate pacSegment = PacbaseFactory.eINSTANCE.createPacDataAggregate();
		PacDATable table = PacbaseFactory.eINSTANCE.createPacDATable();
		table.setTableNumber("010"); //$NON-NLS-1$
		table.setGenerateProject(COBOL);
		pacSegment.setTableAttributes(table);
		segment.getExtensions().add(pacSegment);
		save(segment, "CU10"); //$NON-NLS-1$
		String text = generate(segment, "com.ibm.pdp.pacbase.tablesegment"); //$NON-NLS-1$
		// the library's line, the data unit's, then the segment's with its table number and label
		return text.contains("CUCUSTOMER TABLE") && text.contains("CU10       010") && text.contains("CUSTOMER CATEGORIES") ? null : "unexpected table: " + text; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}

	/** Generates the design with the pattern and returns the text written in its output file. */
	private static String generate(RadicalEntity design, String pattern) throws Exception {
		IGenResult result = GenerationService.generate(design.getDesignId(PROJECT), pattern, new NullProgressMonitor());
		if (result == null || result.getGenStatus().getState() != 0) {
			return "the generation failed: " + (result == null ? null : result.getGenStatus().getMessages().next().getText()); //$NON-NLS-1$
		}
		IGeneratedElement element = result.getGeneratedElements().next();
		IFile file = PdpTool.getFile(GenerationManager.getFullPathFromLogicalGeneratedPath(element.getGenerarationOutput().getResource()));
		if (!file.exists()) {
			return "nothing written at " + file.getFullPath(); //$NON-NLS-1$
		}
		return new String(file.getContents().readAllBytes(), StandardCharsets.UTF_8);
	}

	/** Saves the entity in the design project as the new-entity wizard does. */
	private static void save(RadicalEntity entity, String name) throws Exception {
		PTLocation location = PTModelManager.openLocation(LOCATION);
		PTModelManager.setSelectedLocation(location, true);
		entity.setProject(PROJECT);
		entity.setPackage(""); //$NON-NLS-1$
		entity.setName(name);
		entity.setLocation(location.getName());
		PTModelManager.enableResourceChangeListeners(false);
		try {
			PTResourceManager.buildDesignProject(PROJECT, location.getName(), ""); //$NON-NLS-1$
			location.getDesignPath(true);
			entity.setMasterStateId(entity.getStateId());
			entity.save();
		} finally {
			PTModelManager.enableResourceChangeListeners(true);
		}
		location.addContents(entity);
		PTModelManager.fireResourceChange(false);
	}
}
