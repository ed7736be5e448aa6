package com.ibm.pdp.explorer.test;

import com.ibm.pdp.explorer.dialog.PTPasteDialog;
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
import com.ibm.pdp.explorer.model.tool.PTProjectScope;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.explorer.perspective.PTPerspective;
import com.ibm.pdp.explorer.view.PTDesignSearchView;
import com.ibm.pdp.explorer.view.PTExplorerView;
import com.ibm.pdp.explorer.view.PTKeywordView;
import com.ibm.pdp.explorer.view.PTReferenceView;
import com.ibm.pdp.explorer.view.action.PTCopyAction;
import com.ibm.pdp.explorer.view.action.PTHistoryDropdownAction;
import com.ibm.pdp.explorer.view.action.PTOpenAction;
import com.ibm.pdp.explorer.view.context.PTStatusLineItem;
import com.ibm.pdp.explorer.view.tool.PTFilterGroup;
import com.ibm.pdp.explorer.wizard.PTRadicalEntityWizard;
import com.ibm.pdp.explorer.view.tool.PTRebuildItem;
import com.ibm.pdp.explorer.plugin.IPTActionPolicy;
import com.ibm.pdp.explorer.plugin.IPTFacetContributor;
import com.ibm.pdp.explorer.plugin.PTImport;
import com.ibm.pdp.explorer.wizard.PTExportQueryWizard;
import com.ibm.pdp.explorer.wizard.PTExportWizard;
import com.ibm.pdp.explorer.wizard.PTImportWizard;
import com.ibm.pdp.explorer.wizard.PTLocationWizard;
import com.ibm.pdp.explorer.wizard.PTRebuildWizard;
import com.ibm.pdp.explorer.wizard.PTWizardLabel;
import com.ibm.pdp.explorer.wizard.page.PTExportWizardPage;
import com.ibm.pdp.preferences.service.PTPreferencesService;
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
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacMacro;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.pac.explorer.action.PacSearchInReplayAction;
import com.ibm.pdp.pac.explorer.page.PacDesignAdvancedSearchPage;
import com.ibm.pdp.pac.explorer.pattern.PacDesignAdvancedSearchPattern;
import com.ibm.pdp.pac.explorer.query.PacDesignAdvancedSearchQuery;
import com.ibm.pdp.pac.explorer.result.PacDesignAdvancedSearchResult;
import com.ibm.pdp.pac.explorer.pattern.PacSearchInPattern;
import com.ibm.pdp.pac.explorer.query.PacSearchInQuery;
import com.ibm.pdp.pac.explorer.result.PacSearchInResult;
import com.ibm.pdp.pac.explorer.view.PacSearchInView;
import com.ibm.pdp.test.WorkbenchChecks;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.ILogListener;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IMenuCreator;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.search.ui.ISearchPage;
import org.eclipse.search.ui.ISearchPageContainer;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.FileTransfer;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Test application of launch/workbench-test.sh. In a running workbench, it does each job of the
 * design explorer through its own classes: the Design perspective with its explorer view, a design
 * location holding a design project where a data element and a data aggregate that calls it are
 * created as the new-entity wizard creates them (PTRadicalEntityWizard.performFinish), the design
 * search, the references of the aggregate, the artifact states of the metadata store, and the
 * element opened from the explorer in its design editor, and a data element made by the facet's
 * new-entity wizard; the status line and the filter of a design view. It prints
 * "explorer: N passed, M failed".
 */
public class ExplorerTestApplication implements IApplication {

	private static final String LOCATION = "Local"; //$NON-NLS-1$
	private static final String PROJECT = "Design"; //$NON-NLS-1$

	private final WorkbenchChecks checks = new WorkbenchChecks("explorer"); //$NON-NLS-1$

	@Override
	public Object start(IApplicationContext context) throws Exception {
		return checks.runInWorkbench(this::runChecks);
	}

	@Override
	public void stop() {
	}

	private DataElement element;
	private DataAggregate aggregate;

	private void runChecks() {
		checks.check("perspective", this::openPerspective); //$NON-NLS-1$
		checks.check("indexing", this::indexDesign); //$NON-NLS-1$
		if (element == null) {
			return;
		}
		checks.check("search", this::searchDesign); //$NON-NLS-1$
		checks.check("references", this::searchReferences); //$NON-NLS-1$
		checks.check("reference view", this::showReferenceView); //$NON-NLS-1$
		checks.check("status line", this::showStatusLine); //$NON-NLS-1$
		checks.check("keyword filter", this::filterKeywords); //$NON-NLS-1$
		checks.check("states", this::roundTripStates); //$NON-NLS-1$
		checks.check("editor", this::openEditor); //$NON-NLS-1$
		checks.check("paste", this::paste); //$NON-NLS-1$
		checks.check("copy", this::copy); //$NON-NLS-1$
		checks.check("wizard", this::createThroughWizard); //$NON-NLS-1$
		checks.check("rename", this::rename); //$NON-NLS-1$
		checks.check("move", this::move); //$NON-NLS-1$
		checks.check("delete", this::delete); //$NON-NLS-1$
		checks.check("location", this::newLocation); //$NON-NLS-1$
		checks.check("export and import", this::exportAndImport); //$NON-NLS-1$
		checks.check("rebuild", this::rebuild); //$NON-NLS-1$
		checks.check("search in", this::searchIn); //$NON-NLS-1$
		checks.check("advanced search", this::advancedSearch); //$NON-NLS-1$
		checks.check("export query", this::exportQuery); //$NON-NLS-1$
		checks.check("history", this::openHistory); //$NON-NLS-1$
		checks.check("unused entities", this::unusedEntities); //$NON-NLS-1$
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
		create(location, custNo, PROJECT, "CUSTNO"); //$NON-NLS-1$
		create(location, customer, PROJECT, "CUSTOMER"); //$NON-NLS-1$
		waitForIndexing();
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
		// Indexing the saved entity again leaves one entry for it in its folder.
		location.addContents(custNo);
		long entries = location.getByFolder(location.getWrapper(designId).getDocument().getType()).stream()
				.filter(wrapper -> designId.equals(PTElement.getDesignId(wrapper.getDocument()))).count();
		if (entries != 1) {
			return "indexing " + designId + " again leaves " + entries + " entries in its folder"; //$NON-NLS-1$ //$NON-NLS-2$
		}
		element = custNo;
		aggregate = customer;
		return null;
	}

	/**
	 * The workspace reports the saved files once the listener is back, and the explorer indexes
	 * them again in its delayed job, which rewrites their references: the results a user sees are
	 * those after it (a wait of 2 s, before that job is scheduled, failed 1 run in 10).
	 */
	private static void waitForIndexing() throws InterruptedException {
		String indexing = PTModelLabel.getString(PTModelLabel._INDEXING_JOB);
		WorkbenchChecks.settle(5000, indexing);
	}

	/** PTRadicalEntityWizard.performFinish for an entity of the wizard's page fields. */
	private static void create(PTLocation location, RadicalEntity entity, String project, String name) throws Exception {
		entity.setProject(project);
		entity.setPackage(""); //$NON-NLS-1$
		entity.setName(name);
		entity.setLocation(location.getName());
		PTModelManager.enableResourceChangeListeners(false);
		try {
			PTResourceManager.buildDesignProject(project, location.getName(), ""); //$NON-NLS-1$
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
		MetadataAccess.getMetadataAccess().writeDocument(scope, location.getWrapper(entity.getDesignId(project)).getDocument());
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
		// Once its folder of matches is removed, the result, as the search view filters it, has no
		// row and no next match to show.
		lastResult.filterLocations(new PTProjectScope(lastResult.getByStreamPaths()));
		lastResult.removeMatches(new StructuredSelection(lastResult.getLocations().get(0).internGetFolder(type)), false);
		if (!lastResult.getFilteredElementRows().isEmpty()) {
			return "the table still shows the matches of the removed folder"; //$NON-NLS-1$
		}
		try {
			if (lastResult.getMatchPath(1, (a, b) -> 0, null, true) != null) {
				return "the next match of an emptied result is not null"; //$NON-NLS-1$
			}
		} catch (StackOverflowError e) {
			return "the next match of an emptied result is sought without end"; //$NON-NLS-1$
		}
		if (search("CUSTNAME", type) != 0) { //$NON-NLS-1$
			return "another name finds CUSTNO"; //$NON-NLS-1$
		}
		return null;
	}

	private PTDesignSearchResult lastResult;

	private int search(String expression, String type) {
		PTDesignSearchPattern pattern = new PTDesignSearchPattern(null);
		pattern._expression = expression;
		pattern._checkedTypes.add(type);
		PTDesignSearchQuery query = new PTDesignSearchQuery(pattern);
		query.run(new NullProgressMonitor());
		PTDesignSearchResult result = (PTDesignSearchResult) query.getSearchResult();
		lastResult = result;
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
		// running the search at once would see: the search is run again while it settles (30 s; 10 s
		// missed it on a loaded machine)
		// the documents that the search and the read above took from the store are held by nothing
		System.gc();
		Display display = Display.getCurrent();
		for (int attempt = 0; attempt < 60; attempt++) {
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

	/** The reference view opens on its sub-references, and the selection it publishes is that of the tree it shows. */
	private String showReferenceView() throws Exception {
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		PTReferenceView view = (PTReferenceView) page.showView(PTReferenceView._VIEW_ID);
		boolean shown = view.getSite().getSelectionProvider() == view.getTreeViewer();
		page.hideView(view);
		return shown ? null : "the view publishes the selection of its hidden tree"; //$NON-NLS-1$
	}

	/** The status line of a design view opened while a location is selected names that location. */
	private String showStatusLine() throws Exception {
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		PTKeywordView view = (PTKeywordView) page.showView(PTKeywordView._VIEW_ID);
		try {
			Display display = Display.getCurrent();
			while (display.readAndDispatch()) {
			}
			Control field = find(view.getSite().getShell(), PTStatusLineItem._LOCATION_ID);
			if (field == null) {
				return "the status line has no location field"; //$NON-NLS-1$
			}
			String text = ((CLabel) field).getText();
			return LOCATION.equals(text) ? null : "the location field shows '" + text + "'"; //$NON-NLS-1$ //$NON-NLS-2$
		} finally {
			page.hideView(view);
		}
	}

	/** The visible control under the parent that the contribution item of the id fills. */
	private static Control find(Composite parent, String id) {
		for (Control child : parent.getChildren()) {
			if (child.getData() instanceof IContributionItem && id.equals(((IContributionItem) child.getData()).getId()) && child.isVisible()) {
				return child;
			}
			Control found = child instanceof Composite ? find((Composite) child, id) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** The keyword view's number of keywords shown takes any run of digits typed in it. */
	private String filterKeywords() throws Exception {
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		PTKeywordView view = (PTKeywordView) page.showView(PTKeywordView._VIEW_ID);
		try {
			Composite group = null;
			for (Control child : view.getTreeViewer().getControl().getParent().getChildren()) {
				if (child instanceof PTFilterGroup) {
					group = (Composite) child;
				}
			}
			// the criterion comes first, the number of keywords shown last
			Text number = null;
			for (Control child : group.getChildren()) {
				if (child instanceof Text) {
					number = (Text) child;
				}
			}
			// the workbench logs what a listener throws on the event loop
			List<IStatus> errors = new ArrayList<IStatus>();
			ILogListener log = (status, plugin) -> {
				if (status.getSeverity() == IStatus.ERROR) {
					errors.add(status);
				}
			};
			Platform.addLogListener(log);
			try {
				number.setText("12345678901"); //$NON-NLS-1$
				// the filter's delayed change is delivered before the view closes
				Display display = Display.getCurrent();
				for (long start = System.currentTimeMillis(); System.currentTimeMillis() - start < 1000;) {
					while (display.readAndDispatch()) {
					}
					Thread.sleep(50);
				}
			} finally {
				Platform.removeLogListener(log);
			}
			return errors.isEmpty() ? null : "typing 11 digits fails: " + errors.get(0).getException(); //$NON-NLS-1$
		} finally {
			page.hideView(view);
		}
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

	/** The paste dialog proposes a free name for the copy, which OK takes as it stands. */
	private String paste() throws Exception {
		Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
		PTElement copied = PTModelManager.getLocation(LOCATION).getWrapper(element.getDesignId(PROJECT));
		Document document = copied.getDocument();
		// the kernel facet's names, unlike Pacbase's, may be longer than 6 characters
		IPTFacetContributor facet = PTModelManager.getFacet(PTModelManager._KERNEL_FACET).getContributor(document.getType());
		class PasteDialog extends PTPasteDialog {
			PasteDialog() {
				super(shell, facet, document, PTResourceManager.loadResource(document));
			}

			boolean accepts() {
				return getButton(IDialogConstants.OK_ID).isEnabled();
			}
		}
		PasteDialog dialog = new PasteDialog();
		dialog.setBlockOnOpen(false);
		dialog.open();
		boolean accepts = dialog.accepts();
		dialog.close();
		return accepts ? null : "OK is disabled on the proposed name"; //$NON-NLS-1$
	}

	/**
	 * The copy command's action, on two macros of which the Pacbase policy refuses to copy the
	 * migrated user macro, puts the other one alone on the clipboard.
	 */
	private String copy() throws Exception {
		PTLocation location = PTModelManager.getLocation(LOCATION);
		List<Object> selected = new ArrayList<Object>();
		for (String name : new String[] { "CPYMAC", "\u00a3\u00a3USER" }) { //$NON-NLS-1$ //$NON-NLS-2$
			PacMacro macro = PacbaseFactory.eINSTANCE.createPacMacro();
			create(location, macro, PROJECT, name);
			selected.add(location.getWrapper(macro.getDesignId(PROJECT)));
		}
		if (PTModelManager.getCurrentPolicy().acceptAction(IPTActionPolicy.PTActionKind.Copy, ((PTElement) selected.get(1)).getDocument().getId())) {
			return "the policy accepts to copy \u00a3\u00a3USER"; //$NON-NLS-1$
		}
		Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
		Clipboard clipboard = new Clipboard(shell.getDisplay());
		try {
			PTCopyAction action = new PTCopyAction(shell, clipboard, "com.ibm.pdp.command.copy"); //$NON-NLS-1$
			action.selectionChanged(new StructuredSelection(selected));
			if (!action.isEnabled()) {
				return "the copy action is disabled"; //$NON-NLS-1$
			}
			action.run();
			String[] files = (String[]) clipboard.getContents(FileTransfer.getInstance());
			Object names = clipboard.getContents(TextTransfer.getInstance());
			if (files == null || files.length != 1 || !String.valueOf(names).startsWith("CPYMAC")) { //$NON-NLS-1$
				return "the clipboard holds " + names; //$NON-NLS-1$
			}
		} finally {
			clipboard.dispose();
		}
		return null;
	}

	/** The kernel facet's new-entity wizard saves and indexes a data element, with its description. */
	private String createThroughWizard() throws Exception {
		PTFacet facet = PTModelManager.getFacet(PTModelManager._KERNEL_FACET);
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

	private static final String ORDERS = LOCATION + ".Orders"; //$NON-NLS-1$
	private static final String IMPORTED = "Imported"; //$NON-NLS-1$

	private String orderNumberId;
	private String orderId;

	/** A data element called by an aggregate, made for the refactoring checks. */
	private static DataAggregate createCalled(PTLocation location, String project, String elementName, String aggregateName) throws Exception {
		KernelFactory factory = KernelPackage.eINSTANCE.getKernelFactory();
		DataElement called = factory.createDataElement();
		called.setDataDescription(factory.createDataElementDescription());
		DataAggregate caller = factory.createDataAggregate();
		DataAggregateDescription description = factory.createDataAggregateDescription();
		DataCall call = factory.createDataCall();
		call.setDataDefinition(called);
		description.getComponents().add(call);
		caller.setDataDescription(description);
		create(location, called, project, elementName);
		create(location, caller, project, aggregateName);
		return caller;
	}

	private static String contents(String designId) throws Exception {
		try (java.io.InputStream in = ResourcesPlugin.getWorkspace().getRoot().getFile(PTElement.getPath(designId)).getContents()) {
			return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
		}
	}

	private static boolean referenced(String sourceId, String targetId) {
		for (Reference reference : MetadataAccess.getMetadataAccess().readReferences("public", sourceId, MetadataAccess._SUB_REF)) { //$NON-NLS-1$
			if (reference.getTargetId().equals(targetId) || reference.getTargetId().equals(PTElement.getVirtualId(targetId))) {
				return true;
			}
		}
		return false;
	}

	/** The rename dialog's path: the action policy renames the element and updates the aggregate that calls it. */
	private String rename() throws Exception {
		PTLocation location = PTModelManager.getLocation(LOCATION);
		DataAggregate order = createCalled(location, ORDERS, "ORDNO", "ORDER"); //$NON-NLS-1$ //$NON-NLS-2$
		orderId = order.getDesignId(ORDERS);
		String oldId = PTElement.getDesignId(ORDERS, "", "ORDNO", "", "dataelement"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		if (!referenced(orderId, oldId)) {
			return "ORDER does not reference ORDNO before the rename"; //$NON-NLS-1$
		}
		// the dialog accepts the new name before its OK button runs the rename
		if (PTModelManager.getCurrentPolicy().acceptRename(oldId, "ORDNUM") != null) { //$NON-NLS-1$
			return "the policy refuses to rename ORDNO to ORDNUM"; //$NON-NLS-1$
		}
		PTModelManager.getCurrentPolicy().processRename(oldId, "ORDNUM", true, new NullProgressMonitor()); //$NON-NLS-1$
		orderNumberId = PTElement.getDesignId(ORDERS, "", "ORDNUM", "", "dataelement"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		if (location.getElement(orderNumberId) == null || location.getElement(oldId) != null) {
			return "the explorer model does not hold the renamed element"; //$NON-NLS-1$
		}
		if (!ResourcesPlugin.getWorkspace().getRoot().getFile(PTElement.getPath(orderNumberId)).exists()) {
			return "no file for " + orderNumberId; //$NON-NLS-1$
		}
		String text = contents(orderId);
		if (!text.contains("ORDNUM") || text.contains("ORDNO")) { //$NON-NLS-1$ //$NON-NLS-2$
			return "the file of ORDER still calls ORDNO"; //$NON-NLS-1$
		}
		return referenced(orderId, orderNumberId) ? null : "the references of ORDER do not name ORDNUM"; //$NON-NLS-1$
	}

	/** The move dialog's path: the action policy moves the element to another package, and its caller follows. */
	private String move() throws Exception {
		if (orderNumberId == null) {
			return "nothing renamed to move"; //$NON-NLS-1$
		}
		Set<String> moved = PTModelManager.getCurrentPolicy().processMove(Set.of(orderNumberId), ORDERS, "moved", new NullProgressMonitor()); //$NON-NLS-1$
		String movedId = PTElement.getDesignId(ORDERS, "moved", "ORDNUM", "", "dataelement"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		if (!moved.contains(orderNumberId)) {
			return "the policy did not move " + orderNumberId; //$NON-NLS-1$
		}
		if (ResourcesPlugin.getWorkspace().getRoot().getFile(PTElement.getPath(orderNumberId)).exists()
				|| !ResourcesPlugin.getWorkspace().getRoot().getFile(PTElement.getPath(movedId)).exists()) {
			return "the file did not move to " + movedId; //$NON-NLS-1$
		}
		if (PTModelManager.getLocation(LOCATION).getElement(movedId) == null) {
			return "the explorer model does not hold " + movedId; //$NON-NLS-1$
		}
		orderNumberId = movedId;
		return referenced(orderId, movedId) ? null : "the references of ORDER do not follow the move"; //$NON-NLS-1$
	}

	/** The delete action's path: with the admin control on, the policy refuses an element in use and reports its user; deletion removes file, model and metadata. */
	private String delete() throws Exception {
		if (orderNumberId == null) {
			return "nothing moved to delete"; //$NON-NLS-1$
		}
		IEclipsePreferences admin = InstanceScope.INSTANCE.getNode("com.ibm.pdp.admin.preferences_ID"); //$NON-NLS-1$
		String key = PTPreferencesService.getPreferenceKey("kernel", "design.deleteActionControl"); //$NON-NLS-1$ //$NON-NLS-2$
		IPTActionPolicy policy = PTModelManager.getCurrentPolicy();
		if (!policy.getChangedArtifactIds(orderNumberId, null).contains(orderId)) {
			return "the impact of deleting ORDNUM does not name ORDER"; //$NON-NLS-1$
		}
		admin.putBoolean(key, true);
		try {
			if (policy.acceptAction(IPTActionPolicy.PTActionKind.Delete, orderNumberId)) {
				return "the controlled delete accepts an element in use"; //$NON-NLS-1$
			}
			if (!policy.acceptAction(IPTActionPolicy.PTActionKind.Delete, orderId)) {
				return "the controlled delete refuses an element nothing uses"; //$NON-NLS-1$
			}
		} finally {
			admin.remove(key);
		}
		PTModelManager.getCurrentPolicy().processDelete(new HashSet<String>(Set.of(orderNumberId)), IPTActionPolicy.PTArtifactKind.Design, new NullProgressMonitor());
		if (ResourcesPlugin.getWorkspace().getRoot().getFile(PTElement.getPath(orderNumberId)).exists()) {
			return "the file of " + orderNumberId + " is still there"; //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (PTModelManager.getLocation(LOCATION).getElements().get(orderNumberId) != null) {
			return "the explorer model still holds " + orderNumberId; //$NON-NLS-1$
		}
		return MetadataAccess.getMetadataAccess().readDocument(orderNumberId) == null ? null : "the metadata store still holds " + orderNumberId; //$NON-NLS-1$
	}

	/** The new-location action's wizard: a location is saved, opened and selected. */
	private String newLocation() throws Exception {
		PTLocationWizard wizard = new PTLocationWizard(null);
		WizardDialog dialog = new WizardDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), wizard);
		dialog.create();
		wizard._locationPage._txtName.setText(IMPORTED);
		boolean finished = wizard.canFinish() && wizard.performFinish();
		dialog.close();
		PTLocation created = PTModelManager.getLocation(IMPORTED);
		PTModelManager.setSelectedLocation(PTModelManager.getLocation(LOCATION), true);
		if (!finished || created == null || !created.isOpened()) {
			return "the wizard does not open the location " + IMPORTED; //$NON-NLS-1$
		}
		// a second location of the same name is refused
		wizard = new PTLocationWizard(null);
		dialog = new WizardDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), wizard);
		dialog.create();
		wizard._locationPage._txtName.setText(IMPORTED);
		boolean again = wizard.canFinish();
		dialog.close();
		return again ? "the wizard accepts an existing location name" : null; //$NON-NLS-1$
	}

	/** The export action's wizard writes a data element to an XMI file; the import wizard reads it into a project of the new location. */
	private String exportAndImport() throws Exception {
		PTLocation location = PTModelManager.getLocation(LOCATION);
		String stock = LOCATION + ".Stock"; //$NON-NLS-1$
		KernelFactory factory = KernelPackage.eINSTANCE.getKernelFactory();
		DataElement stockNo = factory.createDataElement();
		stockNo.setDataDescription(factory.createDataElementDescription());
		create(location, stockNo, stock, "STOCKNO"); //$NON-NLS-1$
		PTElement exported = location.getWrapper(stockNo.getDesignId(stock));
		java.io.File file = java.io.File.createTempFile("export", ".xmi"); //$NON-NLS-1$ //$NON-NLS-2$
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		PTExplorerView view = (PTExplorerView) page.findView(PTExplorerView._VIEW_ID);
		PTExportWizard export = new PTExportWizard(view, location);
		WizardDialog dialog = new WizardDialog(view.getShell(), export);
		dialog.create();
		PTExportWizardPage exportPage = (PTExportWizardPage) export.getStartingPage();
		exportPage._cbtrvElements.expandAll();
		exportPage._cbtrvElements.setCheckedElements(new Object[] { exported });
		exportPage._txtDestination.setText(file.getPath());
		boolean finished = export.canFinish() && export.performFinish();
		dialog.close();
		if (!finished) {
			return "the export wizard does not finish"; //$NON-NLS-1$
		}
		waitForJob(PTWizardLabel.getString(PTWizardLabel._EXPORT_JOB));
		String xmi = new String(java.nio.file.Files.readAllBytes(file.toPath()), java.nio.charset.StandardCharsets.UTF_8);
		if (!xmi.contains(PTImport.getTopDelimiter(exported.getDocument().getId()).toString())) {
			return "the XMI file holds no section for " + exported.getDocument().getId(); //$NON-NLS-1$
		}
		// the import wizard's page starts from its preferences and the location selected in the
		// explorer; IMPORT_FOR_JUNIT renames the location prefix of the project, so the element
		// comes into Imported.Stock
		PTModelManager.setSelectedLocation(PTModelManager.getLocation(IMPORTED), true);
		IEclipsePreferences prefs = InstanceScope.INSTANCE.getNode("com.ibm.pdp.explorer"); //$NON-NLS-1$
		prefs.put("_PREF_IMPORT_FILE_EXTENSION", "*.xmi"); //$NON-NLS-1$ //$NON-NLS-2$
		prefs.put("_PREF_IMPORT_FROM_FILE_NAME", file.getPath()); //$NON-NLS-1$
		prefs.put("_PREF_IMPORT_INTO_LOCATION_NAME", IMPORTED); //$NON-NLS-1$
		System.setProperty("IMPORT_FOR_JUNIT", "true"); //$NON-NLS-1$ //$NON-NLS-2$
		try {
			PTImportWizard importWizard = new PTImportWizard();
			dialog = new WizardDialog(view.getShell(), importWizard);
			dialog.create();
			finished = importWizard.canFinish() && importWizard.performFinish();
			dialog.close();
		} finally {
			System.clearProperty("IMPORT_FOR_JUNIT"); //$NON-NLS-1$
			PTModelManager.setSelectedLocation(location, true);
			file.delete();
		}
		if (!finished) {
			return "the import wizard does not finish"; //$NON-NLS-1$
		}
		String imported = IMPORTED + ".Stock"; //$NON-NLS-1$
		if (!ResourcesPlugin.getWorkspace().getRoot().getFile(PTElement.getPath(stockNo.getDesignId(imported))).exists()) {
			return "no file " + stockNo.getDesignId(imported) + " imported"; //$NON-NLS-1$ //$NON-NLS-2$
		}
		PTNature nature = PTNature.getNature(imported);
		return nature != null && IMPORTED.equals(nature.getLocation()) ? null : "the imported project is not in " + IMPORTED; //$NON-NLS-1$
	}

	private static void waitForJob(String name) throws InterruptedException {
		WorkbenchChecks.settle(0, name);
	}

	/** The rebuild action's wizard empties and rebuilds the index of a location; the design search finds its element again. */
	private String rebuild() throws Exception {
		String designId = element.getDesignId(PROJECT);
		PTRebuildWizard wizard = new PTRebuildWizard();
		WizardDialog dialog = new WizardDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), wizard);
		dialog.create();
		for (Object item : (List<?>) wizard._locationPage._cbtvLocations.getInput()) {
			wizard._locationPage._cbtvLocations.setChecked(item, LOCATION.equals(((PTRebuildItem) item).getLocationName()));
		}
		boolean finished = wizard.canFinish() && wizard.performFinish();
		dialog.close();
		if (!finished) {
			return "the rebuild wizard does not finish"; //$NON-NLS-1$
		}
		if (MetadataAccess.getMetadataAccess().readDocument(designId) == null) {
			return "the rebuilt index does not hold " + designId; //$NON-NLS-1$
		}
		if (!referenced(aggregate.getDesignId(PROJECT), designId)) {
			return "the rebuilt index lost the references of CUSTOMER"; //$NON-NLS-1$
		}
		String type = PTModelManager.getLocation(LOCATION).getWrapper(designId).getDocument().getType();
		return search("CUST?O", type) == 1 ? null : "the search does not find CUSTNO after the rebuild"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** Held while the check runs: the metadata factory caches documents weakly. */
	private Document generated;

	/**
	 * The Pacbase Search In action's query finds the generated program that uses the data element,
	 * as the generation indexes it, and not through another file expression; its view shows it and
	 * its replay runs it again.
	 */
	private String searchIn() throws Exception {
		String elementId = element.getDesignId(PROJECT);
		String programId = PTElement.getDesignId(PROJECT, "cobol", "PGM01", "", "cbl"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		generated = MetaFactory.eINSTANCE.getDocument(programId, true);
		MetadataAccess store = MetadataAccess.getMetadataAccess();
		store.writeDocument(Set.of("public", "generatedResource"), generated); //$NON-NLS-1$ //$NON-NLS-2$
		Reference entryPoint = MetaFactory.eINSTANCE.createReference();
		entryPoint.setSourceId(programId);
		entryPoint.setTargetId(aggregate.getDesignId(PROJECT));
		entryPoint.setRelation("_1_entrypoint"); //$NON-NLS-1$
		store.writeReferences(Set.of("public", "entrypoint"), List.of(entryPoint)); //$NON-NLS-1$ //$NON-NLS-2$
		Reference usage = MetaFactory.eINSTANCE.createReference();
		usage.setSourceId(programId);
		usage.setTargetId(PTElement.getVirtualId(elementId));
		usage.setRelation("usage"); //$NON-NLS-1$
		store.writeReferences(Set.of("public", "usage"), List.of(usage)); //$NON-NLS-1$ //$NON-NLS-2$
		Document document = PTModelManager.getLocation(LOCATION).getWrapper(elementId).getDocument();
		PacSearchInPattern other = new PacSearchInPattern(document);
		other._expression = "PGM02*"; //$NON-NLS-1$
		PacSearchInQuery otherQuery = new PacSearchInQuery(other);
		otherQuery.run(new NullProgressMonitor());
		if (!((PacSearchInResult) otherQuery.getSearchResult()).getFiles().isEmpty()) {
			return "another file expression finds PGM01"; //$NON-NLS-1$
		}
		PacSearchInPattern pattern = new PacSearchInPattern(document);
		pattern._expression = "pgm0?.*"; //$NON-NLS-1$
		PacSearchInQuery query = new PacSearchInQuery(pattern);
		query.run(new NullProgressMonitor());
		PacSearchInResult result = (PacSearchInResult) query.getSearchResult();
		if (result.getFiles().size() != 1 || !"PGM01.cbl".equals(result.getFiles().get(0).getName()) || result.getMatches() != 1) { //$NON-NLS-1$
			return "the search in finds " + result.getFiles(); //$NON-NLS-1$
		}
		PacSearchInView view = PacSearchInView.openInActivePerspective();
		view.setInput(result);
		TreeItem[] projects = view.getTreeViewer().getTree().getItems();
		if (projects.length != 1 || !PROJECT.equals(projects[0].getText())) {
			return "the search in view does not show the project " + PROJECT; //$NON-NLS-1$
		}
		store.deleteReferences(Set.of(programId));
		new PacSearchInReplayAction(view).run();
		if (!result.getFiles().isEmpty()) {
			return "the replay still finds the usage deleted"; //$NON-NLS-1$
		}
		// A program generated with no package into a project with no generation root lies directly
		// under the project.
		String rootProgramId = PTElement.getDesignId("Cobol", "", "ROOT01", "", "cbl"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		generated = MetaFactory.eINSTANCE.getDocument(rootProgramId, true);
		store.writeDocument(Set.of("public", "generatedResource"), generated); //$NON-NLS-1$ //$NON-NLS-2$
		Reference rootEntryPoint = MetaFactory.eINSTANCE.createReference();
		rootEntryPoint.setSourceId(rootProgramId);
		rootEntryPoint.setTargetId(aggregate.getDesignId(PROJECT));
		rootEntryPoint.setRelation("_1_entrypoint"); //$NON-NLS-1$
		store.writeReferences(Set.of("public", "entrypoint"), List.of(rootEntryPoint)); //$NON-NLS-1$ //$NON-NLS-2$
		Reference rootUsage = MetaFactory.eINSTANCE.createReference();
		rootUsage.setSourceId(rootProgramId);
		rootUsage.setTargetId(PTElement.getVirtualId(elementId));
		rootUsage.setRelation("usage"); //$NON-NLS-1$
		store.writeReferences(Set.of("public", "usage"), List.of(rootUsage)); //$NON-NLS-1$ //$NON-NLS-2$
		pattern._expression = "root01.*"; //$NON-NLS-1$
		query.run(new NullProgressMonitor());
		return result.getFiles().size() == 1 && result.getProjects().get("Cobol").getChildren().containsKey("ROOT01.cbl") ? null //$NON-NLS-1$ //$NON-NLS-2$
				: "the search in finds " + result.getFiles() + " for a file at the root of its project"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	private static final String PACBASE = LOCATION + ".Pacbase"; //$NON-NLS-1$

	/** Held for the export of its result. */
	private PacDesignAdvancedSearchResult advancedResult;

	/** A data element with a Pacbase description of the given format. */
	private static DataElement pacbaseElement(PTLocation location, String name, String format) throws Exception {
		KernelFactory factory = KernelPackage.eINSTANCE.getKernelFactory();
		DataElement dataElement = factory.createDataElement();
		dataElement.setDataDescription(factory.createDataElementDescription());
		PacDataElementDescription pacDescription = PacbaseFactory.eINSTANCE.createPacDataElementDescription();
		pacDescription.setInternalFormat(format);
		dataElement.getDataDescription().getExtensions().add(pacDescription);
		create(location, dataElement, PACBASE, name);
		return dataElement;
	}

	/** The query of the advanced search page, as the page fills it, for a pattern of the data elements of the Pacbase project. */
	private static PacDesignAdvancedSearchQuery advancedSearch(String patternId, String expression) {
		PacDesignAdvancedSearchPattern pattern = new PacDesignAdvancedSearchPattern(PTModelManager.getLocation(LOCATION));
		pattern._designType = "dataelement"; //$NON-NLS-1$
		pattern.setSearchPatternId(patternId);
		pattern._searchPatternKind = "STRING"; //$NON-NLS-1$
		pattern._expression = expression;
		pattern._checkedProjects.add(PACBASE);
		PacDesignAdvancedSearchQuery query = new PacDesignAdvancedSearchQuery(pattern);
		query.run(new NullProgressMonitor());
		return query;
	}

	private static List<String> names(PacDesignAdvancedSearchQuery query) {
		List<String> names = new ArrayList<String>();
		for (PTLocation location : ((PacDesignAdvancedSearchResult) query.getSearchResult()).getLocations()) {
			for (PTElement found : location.getElements().values()) {
				names.add(found.getDocument().getName());
			}
		}
		return names;
	}

	/**
	 * The advanced search page opens from its registration on the search dialog; its query finds a
	 * data element by a Pacbase format written another way (99999 for 9(5)), not one of another
	 * format, and gives the format column.
	 */
	private String advancedSearch() throws Exception {
		ISearchPage page = null;
		for (IConfigurationElement registered : Platform.getExtensionRegistry().getConfigurationElementsFor("org.eclipse.search.searchPages")) { //$NON-NLS-1$
			if (PacDesignAdvancedSearchPage._PAGE_ID.equals(registered.getAttribute("id"))) { //$NON-NLS-1$
				page = (ISearchPage) registered.createExecutableExtension("class"); //$NON-NLS-1$
				page.setContainer((ISearchPageContainer) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
						new Class<?>[] { ISearchPageContainer.class }, (proxy, method, args) -> method.getReturnType() == boolean.class ? Boolean.FALSE
								: method.getReturnType() == int.class ? Integer.valueOf(0) : null));
				Shell shell = new Shell(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell());
				try {
					page.createControl(shell);
				} finally {
					shell.dispose();
				}
			}
		}
		if (!(page instanceof PacDesignAdvancedSearchPage)) {
			return "the search dialog has no advanced design search page"; //$NON-NLS-1$
		}
		PTLocation location = PTModelManager.getLocation(LOCATION);
		pacbaseElement(location, "QTY", "9(5)"); //$NON-NLS-1$ //$NON-NLS-2$
		pacbaseElement(location, "TITLE", "X(20)"); //$NON-NLS-1$ //$NON-NLS-2$
		PacDesignAdvancedSearchQuery query = advancedSearch("com.ibm.pdp.pac.search.pattern.PacDataElementByFormat", "99999"); //$NON-NLS-1$ //$NON-NLS-2$
		if (!List.of("QTY").equals(names(query))) { //$NON-NLS-1$
			return "the format 99999 finds " + names(query); //$NON-NLS-1$
		}
		// Once its only match is removed, another run's result, as the search view filters it, has
		// no next match to show.
		PacDesignAdvancedSearchResult emptied = (PacDesignAdvancedSearchResult) advancedSearch("com.ibm.pdp.pac.search.pattern.PacDataElementByFormat", "99999").getSearchResult(); //$NON-NLS-1$ //$NON-NLS-2$
		emptied.filterLocations(new PTProjectScope(emptied.getByStreamPaths()));
		emptied.removeMatches(new StructuredSelection(emptied.getLocations().get(0).getElements().values().iterator().next()), false);
		try {
			if (emptied.getMatchPath(1, (a, b) -> 0, null, true) != null) {
				return "the next match of an emptied advanced result is not null"; //$NON-NLS-1$
			}
		} catch (StackOverflowError e) {
			return "the next match of an emptied advanced result is sought without end"; //$NON-NLS-1$
		}
		advancedResult = (PacDesignAdvancedSearchResult) query.getSearchResult();
		PTElement found = advancedResult.getLocations().get(0).getElements().values().iterator().next();
		return "9(5)".equals(found.getDocument().getProperty("dataElement.format").getValue()) ? null : "the format column is not 9(5)"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/** The design search view's export wizard writes the advanced search result, with its format column, to a CSV file. */
	private String exportQuery() throws Exception {
		if (advancedResult == null) {
			return "no advanced search result to export"; //$NON-NLS-1$
		}
		// the design preference page's facet switch, which the view's navigation follows
		PTModelManager.setFacetEnabled(PTModelManager.getPreferredFacet(), true);
		PTDesignSearchView view = PTDesignSearchView.openInActivePerspective();
		view.setInput(advancedResult);
		java.io.File file = java.io.File.createTempFile("query", ".csv"); //$NON-NLS-1$ //$NON-NLS-2$
		InstanceScope.INSTANCE.getNode("com.ibm.pdp.explorer").put("_PREF_QUERY_OUTPUT", file.getPath()); //$NON-NLS-1$ //$NON-NLS-2$
		PTExportQueryWizard wizard = new PTExportQueryWizard(view);
		WizardDialog dialog = new WizardDialog(view.getSite().getShell(), wizard);
		dialog.create();
		boolean finished = wizard.canFinish() && wizard.performFinish();
		dialog.close();
		String csv = new String(java.nio.file.Files.readAllBytes(file.toPath()));
		file.delete();
		if (!finished) {
			return "the export query wizard does not finish"; //$NON-NLS-1$
		}
		return csv.contains("QTY") && csv.contains("9(5)") && csv.contains("Format") ? null : "the file holds " + csv; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}

	/** Each opening of the design search view's history dropdown replaces the menu that the one before built. */
	private String openHistory() throws Exception {
		PTDesignSearchView view = PTDesignSearchView.openInActivePerspective();
		ToolBarManager toolBar = (ToolBarManager) view.getViewSite().getActionBars().getToolBarManager();
		for (IContributionItem item : toolBar.getItems()) {
			if (item instanceof ActionContributionItem && ((ActionContributionItem) item).getAction() instanceof PTHistoryDropdownAction) {
				// the drop-down arrow asks the action's menu creator for the menu, as the tool bar does
				IMenuCreator dropdown = ((ActionContributionItem) item).getAction().getMenuCreator();
				Menu first = dropdown.getMenu(toolBar.getControl());
				dropdown.getMenu(toolBar.getControl());
				return first.isDisposed() ? null : "the menu that the history dropdown built before is kept"; //$NON-NLS-1$
			}
		}
		return "the design search view shows no history dropdown"; //$NON-NLS-1$
	}

	/** The unused entities pattern lists a data element that nothing references, and not one an aggregate calls. */
	private String unusedEntities() throws Exception {
		PTLocation location = PTModelManager.getLocation(LOCATION);
		DataElement called = pacbaseElement(location, "PRICE", "9(7)V99"); //$NON-NLS-1$ //$NON-NLS-2$
		KernelFactory factory = KernelPackage.eINSTANCE.getKernelFactory();
		DataAggregate caller = factory.createDataAggregate();
		DataAggregateDescription description = factory.createDataAggregateDescription();
		DataCall call = factory.createDataCall();
		call.setDataDefinition(called);
		description.getComponents().add(call);
		caller.setDataDescription(description);
		create(location, caller, PACBASE, "ARTICLE"); //$NON-NLS-1$
		pacbaseElement(location, "WEIGHT", "9(3)"); //$NON-NLS-1$ //$NON-NLS-2$
		waitForIndexing();
		List<String> names = names(advancedSearch("com.ibm.pdp.pac.search.pattern.PacUnusedEntities.dataelement", "*")); //$NON-NLS-1$ //$NON-NLS-2$
		return names.contains("WEIGHT") && !names.contains("PRICE") ? null : "the unused data elements are " + names; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}
}
