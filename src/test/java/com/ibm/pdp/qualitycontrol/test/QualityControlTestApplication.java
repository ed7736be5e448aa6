package com.ibm.pdp.qualitycontrol.test;

import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelLabel;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.PTResourceManager;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.Keyword;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.meta.Reference;
import com.ibm.pdp.mdl.meta.io.MetadataAccess;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.product.tools.RppImportCCR;
import com.ibm.pdp.test.WorkbenchChecks;
import com.ibm.rsaz.analysis.core.history.AnalysisHistory;
import com.ibm.rsaz.analysis.core.manager.AnalysisProviderManager;
import com.ibm.rsaz.analysis.core.result.AbstractAnalysisResult;
import com.ibm.rsaz.analysis.core.result.ResourceAnalysisResult;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;

/**
 * Test application of launch/workbench-test.sh. In a running workbench, design entities saved in a
 * design project as the new-entity wizard saves them are reviewed by the analyzer with the rules
 * that the quality-control plug-ins register: the design rules, a custom rule that an earlier rpp
 * run imported into the workspace, a custom rule made from a design rule template, and the SDK's
 * sample design rules.
 * It prints "review: N passed, M failed".
 */
public class QualityControlTestApplication implements IApplication {

	private static final String LOCATION = "Local"; //$NON-NLS-1$
	private static final String PROJECT = "Design"; //$NON-NLS-1$
	private static final String RULES = "com.ibm.pdp.qualitycontrol.design.rules."; //$NON-NLS-1$
	private static final String SDK_RULES = "com.ibm.pdp.qualitycontrol.sdk.design.rules."; //$NON-NLS-1$

	private final WorkbenchChecks checks = new WorkbenchChecks("review"); //$NON-NLS-1$

	@Override
	public Object start(IApplicationContext context) throws Exception {
		return checks.runInWorkbench("org.eclipse.ui.resourcePerspective", false, this::runChecks); //$NON-NLS-1$
	}

	@Override
	public void stop() {
	}

	private void runChecks() {
		checks.check("design", this::saveDesign); //$NON-NLS-1$
		checks.check("design review", () -> review(RULES, "MandatoryKeyword MandatoryLabel NoUndefinedDataElement", //$NON-NLS-1$ //$NON-NLS-2$
				"[MandatoryKeyword CU.dataunit, MandatoryKeyword CU10.dataaggregate, MandatoryKeyword CUSTNO.dataelement, " //$NON-NLS-1$
						+ "MandatoryLabel CUSTNO.dataelement, NoUndefinedDataElement CU10.dataaggregate]")); //$NON-NLS-1$
		// imported by launch/smoke.sh's `rpp --importCCR` of the bundle's ccr/export before this session
		checks.check("custom rule imported by an earlier rpp run", () -> review("earlier.", "comments", "[comments PGM001.pacprogram]")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		checks.check("custom rule from a design template", this::reviewWithACustomRule); //$NON-NLS-1$
		checks.check("SDK sample design rules", () -> review(SDK_RULES, "MandatoryKeyword MandatoryLabel", //$NON-NLS-1$ //$NON-NLS-2$
				"[MandatoryKeyword CU.dataunit, MandatoryKeyword CU10.dataaggregate, MandatoryKeyword CUSTNO.dataelement, "
						+ "MandatoryLabel CUSTNO.dataelement]")); //$NON-NLS-1$
	}

	/**
	 * A data element without keyword nor label; a labelled segment without keyword that calls it
	 * and has an undefined data element; a labelled segment with a keyword that calls it. Saving
	 * the segments also saves their data unit CU, which has no keyword. A program with a keyword, a
	 * label and two comment lines.
	 */
	private String saveDesign() throws Exception {
		PTLocation location = PTModelManager.openLocation(LOCATION);
		PTModelManager.setSelectedLocation(location, true);
		KernelFactory kernel = KernelFactory.eINSTANCE;
		DataElement element = kernel.createDataElement();
		element.setDataDescription(kernel.createDataElementDescription());
		DataAggregate withUndefined = segment(element, "customer"); //$NON-NLS-1$
		DataCall undefined = kernel.createDataCall();
		undefined.setDataDescription(kernel.createDataElementDescription());
		undefined.getExtensions().add(PacbaseFactory.eINSTANCE.createPacDataCall());
		((DataAggregateDescription) withUndefined.getDataDescription()).getComponents().add(undefined);
		DataAggregate withKeyword = segment(element, "order"); //$NON-NLS-1$
		Keyword keyword = kernel.createKeyword();
		keyword.setName("ORDERS"); //$NON-NLS-1$
		withKeyword.getKeywords().add(keyword);
		create(location, element, "CUSTNO"); //$NON-NLS-1$
		create(location, withUndefined, "CU10"); //$NON-NLS-1$
		create(location, withKeyword, "CU20"); //$NON-NLS-1$
		PacProgram program = PacbaseFactory.eINSTANCE.createPacProgram();
		program.setLabel("billing"); //$NON-NLS-1$
		Keyword billing = kernel.createKeyword();
		billing.setName("BILLING"); //$NON-NLS-1$
		program.getKeywords().add(billing);
		for (String comment : new String[] { "first", "second" }) { //$NON-NLS-1$ //$NON-NLS-2$
			PacGLine line = PacbaseFactory.eINSTANCE.createPacGLine();
			line.setLineType("C"); //$NON-NLS-1$
			line.setDescription(comment);
			program.getGCLines().add(line);
		}
		create(location, program, "PGM001"); //$NON-NLS-1$
		WorkbenchChecks.settle(5000, PTModelLabel.getString(PTModelLabel._INDEXING_JOB));
		return null;
	}

	private static DataAggregate segment(DataElement element, String label) {
		KernelFactory kernel = KernelFactory.eINSTANCE;
		DataAggregate segment = kernel.createDataAggregate();
		segment.setLabel(label);
		segment.getExtensions().add(PacbaseFactory.eINSTANCE.createPacDataAggregate());
		DataAggregateDescription description = kernel.createDataAggregateDescription();
		DataCall call = kernel.createDataCall();
		call.setDataDefinition(element);
		call.getExtensions().add(PacbaseFactory.eINSTANCE.createPacDataCall());
		description.getComponents().add(call);
		segment.setDataDescription(description);
		return segment;
	}

	private static void create(PTLocation location, RadicalEntity entity, String name) throws Exception {
		WorkbenchChecks.settle(0, PTModelLabel.getString(PTModelLabel._INDEXING_JOB));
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
		List<Reference> references = location.addContents(entity);
		Set<String> scope = new HashSet<String>();
		scope.add("public"); //$NON-NLS-1$
		scope.add("design"); //$NON-NLS-1$
		MetadataAccess.getMetadataAccess().writeDocument(scope, location.getWrapper(entity.getDesignId(PROJECT)).getDocument());
		MetadataAccess.getMetadataAccess().writeReferences(scope, references);
		PTModelManager.fireResourceChange(false);
	}

	/**
	 * A rule archive (.ccr) holding a custom category and a custom rule of the comment-count template
	 * (at most one comment line) is imported as `rpp --importCCR` does: its entries land in the
	 * analyzer's state folder and are loaded; the program with two comment lines violates the rule.
	 */
	private String reviewWithACustomRule() throws Exception {
		File archive = File.createTempFile("custom", ".ccr"); //$NON-NLS-1$ //$NON-NLS-2$
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(archive))) {
			zip.putNextEntry(new ZipEntry("export/categories/custom.category")); //$NON-NLS-1$
			zip.write(("id=custom.category\nlabel=Custom\n" //$NON-NLS-1$
					+ "category=com.ibm.pdp.qualitycontrol.design.category.allentities\n").getBytes(StandardCharsets.UTF_8)); //$NON-NLS-1$
			zip.putNextEntry(new ZipEntry("export/rules/custom.rule")); //$NON-NLS-1$
			zip.write(("id=custom.comments\nlabel=At most %deviation% comment\n" //$NON-NLS-1$
					+ "template=com.ibm.pdp.qualitycontrol.design.rules.templates.CheckNumberOfComments\n" //$NON-NLS-1$
					+ "category=custom.category\nseverity=1\ndeviation=1\n").getBytes(StandardCharsets.UTF_8)); //$NON-NLS-1$
		}
		if (!RppImportCCR.importRule(archive.getPath(), Logger.getLogger("review"))) { //$NON-NLS-1$
			return "the import of the rule archive failed"; //$NON-NLS-1$
		}
		return review("custom.", "comments", "[comments PGM001.pacprogram]"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/** Runs the named rules over the design project; the violations kept, as "rule file", must be the expected ones. */
	private static String review(String prefix, String rules, String expected) {
		Set<String> ruleIds = new HashSet<String>();
		for (String rule : rules.split(" ")) { //$NON-NLS-1$
			ruleIds.add(prefix + rule);
		}
		List<IResource> scope = Arrays.asList((IResource) ResourcesPlugin.getWorkspace().getRoot().getProject(PROJECT));
		AnalysisHistory history = AnalysisProviderManager.getInstance().analyze(scope, ruleIds, new NullProgressMonitor());
		Set<String> found = new TreeSet<String>();
		for (AbstractAnalysisResult result : history.getResults()) {
			found.add(result.getOwner().getId().substring(prefix.length()) + " " //$NON-NLS-1$
					+ ((ResourceAnalysisResult) result).getResource().getName());
		}
		return expected.equals(found.toString()) ? null : "the violations are " + found; //$NON-NLS-1$
	}
}
