package com.ibm.pdp.explorer.test;

import com.ibm.pdp.explorer.editor.PTFlatEditor;
import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelLabel;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.PTResourceManager;
import com.ibm.pdp.explorer.model.pattern.PTDesignSearchPattern;
import com.ibm.pdp.explorer.model.query.PTDesignSearchQuery;
import com.ibm.pdp.explorer.model.query.PTSearchRefQuery;
import com.ibm.pdp.explorer.model.reference.PTReferenceItem;
import com.ibm.pdp.explorer.model.result.PTDesignSearchResult;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.explorer.perspective.PTPerspective;
import com.ibm.pdp.explorer.view.PTExplorerView;
import com.ibm.pdp.explorer.view.action.PTOpenAction;
import com.ibm.pdp.explorer.wizard.PTRadicalEntityWizard;
import com.ibm.pdp.mdl.kernel.editor.DataElementFlatEditor;
import com.ibm.pdp.mdl.kernel.editor.page.AllowedValuePage;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.meta.ArtifactState;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.MetaFactory;
import com.ibm.pdp.mdl.meta.Reference;
import com.ibm.pdp.mdl.meta.io.MetadataAccess;
import com.ibm.pdp.mdl.meta.io.MetadataStateAccess;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.application.WorkbenchAdvisor;

/**
 * Test application of launch/workbench-test.sh. In a running workbench, it does each job of the
 * design explorer through its own classes: the Design perspective with its explorer view, a design
 * location holding a design project where a data element and a data aggregate that calls it are
 * created as the new-entity wizard creates them (PTRadicalEntityWizard.performFinish), the design
 * search, the references of the aggregate, the artifact states of the metadata store, and the
 * element opened from the explorer in its design editor, and a data element made by the facet's
 * new-entity wizard. It prints
 * "explorer: N passed, M failed".
 */
public class ExplorerTestApplication implements IApplication {

	private static final String LOCATION = "Local"; //$NON-NLS-1$
	private static final String PROJECT = "Design"; //$NON-NLS-1$

	private int passed;
	private int failed;

	@Override
	public Object start(IApplicationContext context) throws Exception {
		Display display = PlatformUI.createDisplay();
		PlatformUI.createAndRunWorkbench(display, new WorkbenchAdvisor() {
			@Override
			public String getInitialWindowPerspectiveId() {
				return "org.eclipse.ui.resourcePerspective"; //$NON-NLS-1$
			}

			@Override
			public void postStartup() {
				display.asyncExec(() -> {
					runChecks();
					PlatformUI.getWorkbench().close();
				});
			}
		});
		display.dispose();
		System.out.println("explorer: " + passed + " passed, " + failed + " failed"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		System.setProperty("eclipse.exitdata", ""); //$NON-NLS-1$ //$NON-NLS-2$
		return passed > 0 && failed == 0 ? EXIT_OK : Integer.valueOf(1);
	}

	@Override
	public void stop() {
	}

	private interface Check {
		String run() throws Exception;
	}

	private void check(String job, Check check) {
		String problem;
		try {
			problem = check.run();
		} catch (Exception | LinkageError e) {
			e.printStackTrace();
			problem = e.toString();
		}
		if (problem == null) {
			passed++;
			System.out.println("explorer: PASS " + job); //$NON-NLS-1$
		} else {
			failed++;
			System.out.println("explorer: FAIL " + job + ": " + problem); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	private DataElement element;
	private DataAggregate aggregate;

	private void runChecks() {
		check("perspective", this::openPerspective); //$NON-NLS-1$
		check("indexing", this::indexDesign); //$NON-NLS-1$
		if (element == null) {
			return;
		}
		check("search", this::searchDesign); //$NON-NLS-1$
		check("references", this::searchReferences); //$NON-NLS-1$
		check("states", this::roundTripStates); //$NON-NLS-1$
		check("editor", this::openEditor); //$NON-NLS-1$
		check("wizard", this::createThroughWizard); //$NON-NLS-1$
	}

	/** The Design perspective opens with the design explorer. */
	private String openPerspective() throws Exception {
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		IWorkbenchPage page = PlatformUI.getWorkbench().showPerspective(PTPerspective._ID, window);
		if (!PTPerspective._ID.equals(page.getPerspective().getId())) {
			return "the active perspective is " + page.getPerspective().getId(); //$NON-NLS-1$
		}
		if (!(page.findView(PTExplorerView._VIEW_ID) instanceof PTExplorerView)) {
			return "the perspective shows no design explorer"; //$NON-NLS-1$
		}
		return null;
	}

	/** A location, a design project in it and two design files saved and indexed as the new-entity wizard does. */
	private String indexDesign() throws Exception {
		// a location opens with the folders of the preferred facet; without it, it shows an error dialog
		if (PTModelManager.getFacet(PTModelManager.getPreferredFacet()) == null) {
			return "no facet " + PTModelManager.getPreferredFacet() + " is contributed"; //$NON-NLS-1$ //$NON-NLS-2$
		}
		PTLocation location = PTModelManager.openLocation(LOCATION);
		PTModelManager.setSelectedLocation(location, true);
		KernelFactory factory = KernelPackage.eINSTANCE.getKernelFactory();
		DataElement custNo = factory.createDataElement();
		custNo.setDataDescription(factory.createDataElementDescription());
		DataAggregate customer = factory.createDataAggregate();
		DataAggregateDescription description = factory.createDataAggregateDescription();
		DataCall call = factory.createDataCall();
		call.setDataDefinition(custNo);
		description.getComponents().add(call);
		customer.setDataDescription(description);
		create(location, custNo, "CUSTNO"); //$NON-NLS-1$
		create(location, customer, "CUSTOMER"); //$NON-NLS-1$
		// the workspace reports the saved files once the listener is back, and the explorer indexes
		// them again in its delayed job, which rewrites their references: the results a user sees
		// are those after it (a wait of 2 s, before that job is scheduled, failed 1 run in 10)
		String indexing = PTModelLabel.getString(PTModelLabel._INDEXING_JOB);
		Display display = Display.getCurrent();
		long start = System.currentTimeMillis();
		boolean pending;
		do {
			while (display.readAndDispatch()) {
			}
			Thread.sleep(100);
			pending = System.currentTimeMillis() - start < 5000;
			for (Job job : Job.getJobManager().find(null)) {
				pending |= indexing.equals(job.getName());
			}
		} while (pending && System.currentTimeMillis() - start < 60000);
		if (PTNature.getNature(PROJECT) == null || !LOCATION.equals(PTNature.getNature(PROJECT).getLocation())) {
			return "the project has no design nature in " + LOCATION; //$NON-NLS-1$
		}
		String designId = custNo.getDesignId(PROJECT);
		if (PTModelManager.getLocation(LOCATION).getElement(designId) == null) {
			return "the explorer model does not hold " + designId; //$NON-NLS-1$
		}
		if (PTModelService.getLocation(LOCATION).getElement(designId) == null) {
			return "the model service does not find " + designId; //$NON-NLS-1$
		}
		Document stored = MetadataAccess.getMetadataAccess().readDocument(designId);
		if (stored == null || !"CUSTNO".equals(stored.getName()) || !PROJECT.equals(stored.getProject())) { //$NON-NLS-1$
			return "the metadata store does not hold " + designId; //$NON-NLS-1$
		}
		element = custNo;
		aggregate = customer;
		return null;
	}

	/** PTRadicalEntityWizard.performFinish for an entity of the wizard's page fields. */
	private static void create(PTLocation location, RadicalEntity entity, String name) throws Exception {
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

	/** The design search page's query finds the element by a wildcard name, and not by another name. */
	private String searchDesign() throws Exception {
		String designId = element.getDesignId(PROJECT);
		String type = PTModelManager.getLocation(LOCATION).getWrapper(designId).getDocument().getType();
		if (search("CUST?O", type) != 1 || search("cust*", type) != 1) { //$NON-NLS-1$ //$NON-NLS-2$
			return "the wildcard names do not find CUSTNO"; //$NON-NLS-1$
		}
		if (search("CUSTNAME", type) != 0) { //$NON-NLS-1$
			return "another name finds CUSTNO"; //$NON-NLS-1$
		}
		return null;
	}

	private int search(String expression, String type) {
		PTDesignSearchPattern pattern = new PTDesignSearchPattern(null);
		pattern._expression = expression;
		pattern._checkedTypes.add(type);
		PTDesignSearchQuery query = new PTDesignSearchQuery(pattern);
		query.run(new NullProgressMonitor());
		PTDesignSearchResult result = (PTDesignSearchResult) query.getSearchResult();
		if (query.getMatches() == 1 && result.getLocations().get(0).getElement(element.getDesignId(PROJECT)) == null) {
			return -1;
		}
		return query.getMatches();
	}

	/** The references of the aggregate, as the reference search action reads them, name the element. */
	private String searchReferences() throws Exception {
		String aggregateId = aggregate.getDesignId(PROJECT);
		String elementId = element.getDesignId(PROJECT);
		boolean stored = false;
		for (Reference reference : MetadataAccess.getMetadataAccess().readReferences("public", aggregateId, MetadataAccess._SUB_REF)) { //$NON-NLS-1$
			stored |= reference.getTargetId().equals(elementId) || reference.getTargetId().equals(PTElement.getVirtualId(elementId));
		}
		if (!stored) {
			return "the metadata store holds no reference from " + aggregateId + " to " + elementId; //$NON-NLS-1$ //$NON-NLS-2$
		}
		// the explorer may still be indexing the workspace's report of the saved files, as a user
		// running the search at once would see: the search is run again while it settles (10 s)
		Display display = Display.getCurrent();
		for (int attempt = 0; attempt < 20; attempt++) {
			Document document = PTModelManager.getLocation(LOCATION).getWrapper(aggregateId).getDocument();
			PTSearchRefQuery query = new PTSearchRefQuery(PTReferenceItem.getContext(document), document);
			query.setDirection(0);
			query.run(new NullProgressMonitor());
			for (PTReferenceItem item : query.getReferenceItem().getReferences()) {
				if (item.getDocument().getId().equals(elementId)) {
					return null;
				}
			}
			while (display.readAndDispatch()) {
			}
			Thread.sleep(500);
		}
		return "the reference search of " + aggregateId + " does not show " + elementId; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** An artifact state written to the metadata store reads back by its key, and is gone once deleted. */
	private String roundTripStates() throws Exception {
		MetadataStateAccess states = MetadataStateAccess.getMetadataStateAccess();
		ArtifactState state = MetaFactory.eINSTANCE.createArtifactState();
		String artifactId = element.getDesignId(PROJECT);
		state.setArtifactId(artifactId);
		state.setPatternId("pattern"); //$NON-NLS-1$
		state.setVersionId("1"); //$NON-NLS-1$
		state.setRank(1);
		state.setStateId(element.getStateId());
		states.writeArtifactState(state);
		ArtifactState read = states.readArtifactState(artifactId, "pattern", "1", 1); //$NON-NLS-1$ //$NON-NLS-2$
		if (read == null || !element.getStateId().equals(read.getStateId())) {
			return "the state written does not read back"; //$NON-NLS-1$
		}
		if (states.readArtifactState(artifactId, "pattern", "1", 2) != null) { //$NON-NLS-1$ //$NON-NLS-2$
			return "another rank reads the state"; //$NON-NLS-1$
		}
		states.deleteArtifactState(read);
		if (states.readArtifactState(artifactId, "pattern", "1", 1) != null) { //$NON-NLS-1$ //$NON-NLS-2$
			return "the state deleted still reads back"; //$NON-NLS-1$
		}
		return null;
	}

	/** The explorer's open action opens the element in the kernel editor of its type, with its pages. */
	private String openEditor() throws Exception {
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		PTExplorerView view = (PTExplorerView) page.findView(PTExplorerView._VIEW_ID);
		PTElement found = (PTElement) PTModelManager.getLocation(LOCATION).getElement(element.getDesignId(PROJECT));
		PTFlatEditor editor = new PTOpenAction(view).openEditor(found);
		if (!(editor instanceof DataElementFlatEditor)) {
			return "the element opens in " + editor; //$NON-NLS-1$
		}
		// the allowed values come after the overview
		editor.setPage(AllowedValuePage._PAGE_ID);
		if (editor.getCurrentPage() == 0) {
			return "the editor has no allowed values page"; //$NON-NLS-1$
		}
		return page.closeEditor(editor, false) ? null : "the editor does not close"; //$NON-NLS-1$
	}

	/** The kernel facet's new-entity wizard saves and indexes a data element, with its description. */
	private String createThroughWizard() throws Exception {
		PTFacet facet = PTModelManager.getFacet(PTModelManager.getPreferredFacet());
		PTRadicalEntityWizard wizard = facet.getContributor("dataelement").getWizard(KernelPackage.eINSTANCE.getKernelFactory().createDataElement()); //$NON-NLS-1$
		WizardDialog dialog = new WizardDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), wizard);
		dialog.create();
		wizard._entityPage._cbbProjectName.setText(PROJECT);
		wizard._entityPage._txtName.setText("CUSTNAME"); //$NON-NLS-1$
		wizard._entityPage._ckbOpenEditor.setSelection(false);
		boolean finished = wizard.canFinish() && wizard.performFinish();
		dialog.close();
		if (!finished) {
			return "the wizard does not finish"; //$NON-NLS-1$
		}
		Document created = ((PTElement) wizard.getData()).getDocument();
		if (!"CUSTNAME".equals(created.getName()) || MetadataAccess.getMetadataAccess().readDocument(created.getId()) == null) { //$NON-NLS-1$
			return "the metadata store does not hold " + created.getId(); //$NON-NLS-1$
		}
		return null;
	}
}
