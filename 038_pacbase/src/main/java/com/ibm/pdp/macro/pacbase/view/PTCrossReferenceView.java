/*
 * Provides an Eclipse view that lists, for one macro document, each CP line calling that macro
 * inside the entities that reference it, and lets the user edit the call parameters, sort, filter,
 * export and replay past searches. A search result reaches setInput(Object), which fetches the
 * macro's references and passes them to setInput(Document, List, boolean). That method reads every
 * referencing entity in a progress dialog and collects matching lines into paramsTable through
 * SearchMacroParameterFor and SearchCPLinesFrom. It then recomputes the vision context and project
 * list, and handleVisionChange filters paramsTable into the tree viewer by retained project.
 * createPartControl must run first, because setInput and handleVisionChange use the vision group
 * and viewer it builds.
 */
package com.ibm.pdp.macro.pacbase.view;

import com.ibm.pdp.explorer.designpath.PTDesignPath;
import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.reference.PTReferenceItem;
import com.ibm.pdp.explorer.model.result.PTSearchRefResult;
import com.ibm.pdp.explorer.model.service.IPTReference;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.explorer.model.tool.PTProjectScope;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.explorer.plugin.IPTMenuContributor;
import com.ibm.pdp.explorer.plugin.IPTPreferences;
import com.ibm.pdp.explorer.view.IPTSerializableView;
import com.ibm.pdp.explorer.view.IPTTypeFilteredView;
import com.ibm.pdp.explorer.view.PTView;
import com.ibm.pdp.explorer.view.action.PTExportQueryAction;
import com.ibm.pdp.explorer.view.action.PTOpenAction;
import com.ibm.pdp.explorer.view.actiongroup.PTDisplayActionGroup;
import com.ibm.pdp.explorer.view.actiongroup.PTGenerateActionGroup;
import com.ibm.pdp.explorer.view.actiongroup.PTOpenActionGroup;
import com.ibm.pdp.explorer.view.actiongroup.PTReferenceFilterActionGroup;
import com.ibm.pdp.explorer.view.actiongroup.PTSearchRefActionGroup;
import com.ibm.pdp.explorer.view.actiongroup.PTSortActionGroup;
import com.ibm.pdp.explorer.view.tool.IPTVisionListener;
import com.ibm.pdp.explorer.view.tool.PTAttributeItem;
import com.ibm.pdp.explorer.view.tool.PTSerializerConfiguration;
import com.ibm.pdp.explorer.view.tool.PTViewerSorter;
import com.ibm.pdp.explorer.view.tool.PTVisionGroup;
import com.ibm.pdp.explorer.wizard.PTWizardLabel;
import com.ibm.pdp.macro.pacbase.action.EditParametersAction;
import com.ibm.pdp.macro.pacbase.action.PTModifyParameterAction;
import com.ibm.pdp.macro.pacbase.action.PacReplayAction;
import com.ibm.pdp.macro.pacbase.nls.PdpMacroPacbaseLabels;
import com.ibm.pdp.macro.pacbase.outline.OutlineCrossRefTableContentProvider;
import com.ibm.pdp.macro.pacbase.outline.OutlineCrossRefTableLabelProvider;
import com.ibm.pdp.macro.pacbase.view.tool.IMacroXRefFieldConstants;
import com.ibm.pdp.macro.pacbase.view.tool.MacroXRefSerializableItem;
import com.ibm.pdp.macro.pacbase.view.tool.MacroXRefSerializer;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.pacbase.PacCPLine;
import com.ibm.pdp.mdl.pacbase.PacCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacDialogCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacDialogFolder;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.mdl.pacbase.PacFolder;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.util.PacCommunicationMonitorWrapper;
import com.ibm.pdp.mdl.pacbase.util.PacDialogWrapper;
import com.ibm.pdp.mdl.pacbase.util.PacFolderWrapper;
import com.ibm.pdp.mdl.pacbase.util.PacProgramWrapper;
import com.ibm.pdp.mdl.pacbase.util.PacScreenWrapper;
import com.ibm.pdp.mdl.pacbase.util.PacServerWrapper;
import com.ibm.pdp.pac.explorer.action.PacHistoryDropdownAction;
import com.ibm.pdp.pac.explorer.model.PacCrossRefManager;
import com.ibm.pdp.util.Util;
import com.ibm.pdp.widgets.ui.celleditor.PDPGenericCellEditor;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IBaseLabelProvider;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.search.ui.ISearchResult;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.IWorkbenchActionConstants;
import org.eclipse.ui.PlatformUI;

/**
 * Outline table which show macro call lines of programs
 */
public class PTCrossReferenceView extends PTView implements IPTSerializableView, IPTTypeFilteredView, IPTVisionListener, IMacroXRefFieldConstants, IPTPreferences {
	public static final String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2015, 2021.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	// Sorting
	private PTSortActionGroup _sortActionGroup;
	// Grouping
	private PTDisplayActionGroup _displayActionGroup;

	/**
	 * Action groups and actions are created once in createPartControl and reused each time the
	 * toolbar, action bar menu or context menu is filled.
	 */
	private PTReferenceFilterActionGroup _filterActionGroup;
	private PTOpenActionGroup _openActionGroup;
	private PTGenerateActionGroup _generateActionGroup;
	private PTSearchRefActionGroup _searchRefActionGroup;
	private PacReplayAction _replayAction;
	private PacHistoryDropdownAction _historyAction;

	/** the excluded types of this filtered view */
	private Set<String> _excludedTypes;

	/** attributes for vision filtering */
	private String _context = "";
	/**
	 * Current vision level, passed to the vision group at creation and replaced by
	 * handleVisionChange before it scopes the projects.
	 */
	private int _vision = 3;
	private PTVisionGroup _grpVision;
	/**
	 * Never assigned in the code shown; setInput(Object) reads its search result directly.
	 */
	private PTSearchRefResult _inputResult = null;

	public static final String _HELP_PLUGIN = "com.ibm.pdp.doc.cshelp";

	// Help context ids
	private String CONTEXT_ID_FOR_HELP = "Macro_x";

	// Cross reference table
	private List<ReferencedEntity> paramsTable;

	// Cross reference entities list
	private List<IPTReference> entitiesList;

	// Macro Document
	private Document _macroDocument;

	/**
	 * Walks the references and stops at the first one whose source path has an editor registered
	 * for it, returning false. It returns true only when none has one, including for an empty
	 * list. For example, with three references where the second is open in an editor, the loop
	 * ends after the second and the third is never checked.
	 */
	public static boolean IsModificationAuthorized(List<IPTReference> entitiesList) {
		boolean okToModify = true;
		Iterator<IPTReference> iteratorN = entitiesList.iterator();
		while (iteratorN.hasNext() && okToModify) {
			IPTReference obj = iteratorN.next();
			String ref = obj.getSourceId();
			IPath path = PTModelService.getPath(ref);
			okToModify = okToModify && !PTEditorService.hasRegisteredEditor(path, null);
		}
		return okToModify;
	}

	/**
	 * Keeps only the CP lines whose macro name equals nameOfMacroRef exactly, wrapping each with
	 * its owning entity. An entity type that SearchCPLinesFrom does not handle yields a null
	 * iterator, so an empty list is returned rather than null. Each branch returns the same list.
	 */
	public static List<ReferencedEntity> SearchMacroParameterFor(RadicalEntity re, String nameOfMacroRef) {
		Iterator<?> cpLinesIterator = SearchCPLinesFrom(re);
		List<ReferencedEntity> params = new ArrayList<>();
		if (cpLinesIterator != null) {
			while (cpLinesIterator.hasNext()) {
				Object obj = cpLinesIterator.next();
				if (obj instanceof PacCPLine) {
					PacCPLine cpLine = (PacCPLine) obj;
					// Assumes every CP line has a macro; the name comparison is case-sensitive.
					String nameOfMacro = cpLine.getMacro().getName();
					if (nameOfMacroRef.equals(nameOfMacro)) {
						params.add(new ReferencedEntity(re, cpLine));
					}
				}
			}
			return params;
		} else {
			return params;
		}
	}

	/**
	 * Chooses how to reach the CP lines from the entity's model classifier id. Six cases cast the
	 * entity and go through a matching wrapper, and three cast it and read its CP lines directly.
	 * Any other id returns null, which callers must check.
	 */
	public static Iterator<?> SearchCPLinesFrom(RadicalEntity re) {
		Iterator<?> cpLinesIterator = null;
		// Classifier ids of the entities holding CP lines
		switch (re.eClass().getClassifierID()) {
		case 39:
			PacProgramWrapper p1 = new PacProgramWrapper((PacProgram) re);
			cpLinesIterator = p1.getCPLines().iterator();
			break;
		case 70:
			PacScreenWrapper p2 = new PacScreenWrapper((PacScreen) re);
			cpLinesIterator = p2.getCPLines().iterator();
			break;
		case 72:
			PacDialogWrapper p3 = new PacDialogWrapper((PacDialog) re);
			cpLinesIterator = p3.getCPLines().iterator();
			break;
		case 101:
			PacServerWrapper p4 = new PacServerWrapper((PacServer) re);
			cpLinesIterator = p4.getCPLines().iterator();
			break;
		case 120:
			PacFolderWrapper p5 = new PacFolderWrapper((PacFolder) re);
			cpLinesIterator = p5.getCPLines().iterator();
			break;
		case 127:
			PacCommunicationMonitorWrapper p6 = new PacCommunicationMonitorWrapper((PacCommunicationMonitor) re);
			cpLinesIterator = p6.getCPLines().iterator();
			break;
		case 99:
			PacDialogServer p7 = (PacDialogServer) re;
			cpLinesIterator = p7.getCPLines().iterator();
			break;
		case 119:
			PacDialogFolder p8 = (PacDialogFolder) re;
			cpLinesIterator = p8.getCPLines().iterator();
			break;
		case 126:
			PacDialogCommunicationMonitor p9 = (PacDialogCommunicationMonitor) re;
			cpLinesIterator = p9.getCPLines().iterator();
			break;
		default:
			break;
		}
		return cpLinesIterator;
	}

	/** unique IDENTIFIER for the <code>OutlineTable</code> view */
	public static final String _VIEW_ID = PTCrossReferenceView.class.getName() + "_ID";

	/* exports */

	/**
	 * Modify parameter action
	 */
	private PTModifyParameterAction _modifyParameterAction;

	/**
	 * Edit parameters action
	 */
	private EditParametersAction _editParameterAction;

	/**
	 * Export query action
	 */
	private PTExportQueryAction _exportQueryAction;

	/**
	 * @see com.ibm.pdp.explorer.view.PTView#createPartControl(Composite)
	 */
	@Override
	public void createPartControl(Composite parent) {
		// Help is attached to the parent before super.createPartControl runs, and the same help
		// context is set again later through setHelp.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, getContextId());
		super.createPartControl(parent);

		// Build a new layout for the view
		GridLayout gridLayout = new GridLayout();
		gridLayout.marginWidth = 1;
		gridLayout.marginHeight = 1;
		gridLayout.verticalSpacing = 1;
		gridLayout.horizontalSpacing = 1;
		parent.setLayout(gridLayout);

		/* Build the filters */
		_sortMode = 1;
		// Defaults used when no preference is stored; the stored sort and display preferences
		// override them just below.
		_displayMode = 5;

		// Load the preferences
		_sortMode = _prefs.getInt("_PREF_REFERENCE_VIEW_SORT", _sortMode);
		_displayMode = _prefs.getInt("_PREF_REFERENCE_VIEW_DISPLAY", _displayMode);
		// The excluded types
		String[] excludedTypes = _prefs.get("_PREF_REFERENCE_VIEW_EXCLUDED_TYPES", "").split(",");
		for (String excludedType : excludedTypes) {
			if (excludedType.trim().length() > 0) {
				getExcludedTypes().add(excludedType);
			}
		}

		// The vision group sits above the tree and reports context or vision changes back through
		// handleVisionChange, since this view registers itself as its listener.
		_grpVision = new PTVisionGroup(parent, SWT.NONE);
		_grpVision.setContext(_context);
		_grpVision.setVision(_vision);
		_grpVision.addListener(this);

		/* Build the viewer */
		_trvViewer = new PTCrossReferenceTreeViewer(parent, this, SWT.SINGLE | SWT.BORDER | SWT.FULL_SELECTION);
		// The content provider receives the same set instance that the filter action group later
		// edits through getExcludedTypes.
		_trvViewer.setContentProvider(new OutlineCrossRefTableContentProvider(getExcludedTypes(), _trvViewer));
		_trvViewer.setLabelProvider(new OutlineCrossRefTableLabelProvider(_displayMode));
		_trvViewer.setSorter(new PTViewerSorter(_sortMode));

		GridData data = new GridData(GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL | GridData.FILL_HORIZONTAL | GridData.FILL_VERTICAL);
		data.grabExcessVerticalSpace = true;
		data.minimumHeight = 50;
		data.minimumWidth = 50;
		data.widthHint = 300;
		data.heightHint = 300;

		_trvViewer.getTree().setLayoutData(data);

		// Make the sort actions
		int[] sortModes = new int[] { 1, 3 };
		_sortActionGroup = new PTSortActionGroup(this, sortModes);
		// Make the display actions
		int[] displayModes = new int[] { 4 };
		_displayActionGroup = new PTDisplayActionGroup(this, displayModes);

		_filterActionGroup = new PTReferenceFilterActionGroup(this);
		/* Exports */
		// Edit parameter actions
		_modifyParameterAction = new PTModifyParameterAction(this);
		_editParameterAction = new EditParametersAction(this);
		// Export query
		_exportQueryAction = new PTExportQueryAction(this);
		//Replay actions
		_replayAction = new PacReplayAction(this);
		_historyAction = new PacHistoryDropdownAction(this);
		// open Parent entities
		_openActionGroup = new PTOpenActionGroup(this);
		_generateActionGroup = new PTGenerateActionGroup();
		// search ref of selected Macro
		_searchRefActionGroup = new PTSearchRefActionGroup(this);

		IToolBarManager toolBarManager = getViewSite().getActionBars().getToolBarManager();
		fillToolBarMenu(toolBarManager);
		// Fill the action bar menu
		IMenuManager barMenuMgr = getViewSite().getActionBars().getMenuManager();
		// With remove-all-when-shown, the menu is emptied before each showing and the listener
		// refills it, so menu content always reflects the current excluded types. The direct fill
		// just before gives it content before the first showing.
		barMenuMgr.setRemoveAllWhenShown(true);
		fillActionBarMenu(barMenuMgr);
		barMenuMgr.addMenuListener(new IMenuListener() {
			@Override
			public void menuAboutToShow(IMenuManager menu) {
				fillActionBarMenu(menu);
			}
		});

		// Setup the filters, selections depending on their contents
		setupData();

		// Define the view's help
		setHelp(parent);

		// A double-click or F3 on a ReferencedEntity row opens it through a new PTOpenAction built
		// on this view, which is expected to read the view's current selection.
		_trvViewer.addDoubleClickListener(new IDoubleClickListener() {
			@Override
			public void doubleClick(DoubleClickEvent event) {
				IStructuredSelection selection = (IStructuredSelection) event.getSelection();
				Object object = selection.getFirstElement();
				if (object instanceof ReferencedEntity) {
					PTOpenAction openAction = new PTOpenAction(PTCrossReferenceView.this);
					openAction.run();
				}
			}
		});
		// Tool tip listener
		_trvViewer.getControl().addListener(SWT.Dispose, _tooltipListener);
		_trvViewer.getControl().addListener(SWT.KeyDown, _tooltipListener);
		_trvViewer.getControl().addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent event) {
				if (event.keyCode == SWT.F3) {
					PTOpenAction openAction = new PTOpenAction(PTCrossReferenceView.this);
					openAction.run();
				}
			}
		});

		MenuManager menuMgr = new MenuManager();
		menuMgr.setRemoveAllWhenShown(true);
		// The context menu is rebuilt on each showing: first this view's own entries, then each
		// registered menu contributor's entries under this view's id. Any contributor exception is
		// rethrown and stops the menu build.
		menuMgr.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager menu) {
				fillContextMenu(menu);
				
				try {
					for (IPTMenuContributor menuContributor : PTModelManager.getMenuContributors()) {
						menuContributor.menuAboutToShow(_VIEW_ID, getTreeViewer(), menu);
					}
				} catch (Exception exception) {
					throw Util.rethrow(exception);
				}
				 
			}
		});
		Menu menu = menuMgr.createContextMenu(_trvViewer.getTree());
		_trvViewer.getTree().setMenu(menu);

		// setupData runs a second time here, after the context menu is attached, checking the sort
		// and display radios again and refreshing the viewer.
		setupData();

	}

	/**
	 * @see com.ibm.pdp.explorer.view.PTView#setFocus()
	 */
	@Override
	public void setFocus() {
		// Nothing to do

	}

	/**
	 * Sets the view input.
	 * @param macroDocument The macro document
	 * @param inputObject The references to the macro
	 * @param hasChanged Whether the context has to be recomputed
	 */
	public void setInput(Document macroDocument, List<IPTReference> inputObject, boolean hasChanged) {
		// The references, the macro document and a fresh empty paramsTable are stored before the
		// scan, so rebuildViewContent can later replay the same input.
		entitiesList = inputObject;

		_macroDocument = macroDocument;

		paramsTable = new ArrayList<ReferencedEntity>();

		// Runs in the progress dialog with one unit of work per reference. Each reference's source
		// id becomes a path, the entity is loaded, and its matching CP lines are appended to
		// paramsTable. On cancel the loop ends after the current reference and the partial table
		// is kept.
		IRunnableWithProgress operation = new IRunnableWithProgress() {
			public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
				monitor.beginTask(NLS.bind(PdpMacroPacbaseLabels.READ_CROSSREF, _macroDocument.getName()), entitiesList.size());
				for (IPTReference reference : entitiesList) {
					IPath path = PTModelService.getPath(reference.getSourceId());
					monitor.subTask(NLS.bind(PdpMacroPacbaseLabels.READ_CROSSREF_CONTENT, reference.getSourceId()));

					RadicalEntity re = PTModelService.getResource(path);

					paramsTable.addAll(SearchMacroParameterFor(re, _macroDocument.getName())); // Build parameter table

					monitor.worked(1);
					if (monitor.isCanceled())
						break;
				}
			}
		};
		PTWizardLabel.getString(PTWizardLabel._REBUILD_ERROR_LABEL);
		try {
			ProgressMonitorDialog progressDialog = new ProgressMonitorDialog(getShell());
			// Forked and cancelable; any failure, including InvocationTargetException from the
			// operation, is rethrown through Util.rethrow, so the rest of setInput does not run.
			progressDialog.run(true, true, operation);
		} catch (Exception exception) {
			throw Util.rethrow(exception);
		}

		// The context is recomputed from the macro document when it is empty or when the caller
		// marks the input as changed; otherwise the user's current context is kept.
		if (_context.equals(null) || _context.trim().length() < 1 || hasChanged) {
			_context = ReferencedEntity.getContext(_macroDocument);
		}

		// Collects every workspace project whose nature shares the macro's project location,
		// sorted by name in a TreeSet, as the choices for the vision group. For example, with
		// projects A and B at the macro's location and C elsewhere, the list is A, B.
		Set<String> projects = new TreeSet<String>();
		Set<String> locations = new HashSet<String>();
		PTNature nature = PTNature.getNature(macroDocument.getProject());
		locations.add(nature.getLocation());
		for (IProject project : ResourcesPlugin.getWorkspace().getRoot().getProjects()) {
			nature = PTNature.getNature(project.getName());
			if (nature != null && locations.contains(nature.getLocation())) {
				projects.add(project.getName());
			}
		}
		_grpVision.setList(projects);
		_grpVision.setContext(_context);

		// Set part name
		setPartName(getTitle());
		setTitleToolTip(getPartName());
	}

	/**
	 * This method rebuilds the entire view content.
	 */

	public void rebuildViewContent() {
		// Replays the stored document and references with hasChanged false, rescanning all
		// entities while keeping the current context.
		setInput(_macroDocument, entitiesList, false);
	}

	/**
	 * Current changes are saved only when going from authorized to not authorized; every other
	 * transition passes through. The edit toggle and the viewer's flag are then both set to the
	 * requested value.
	 */
	public void setModification(boolean modificationAuthorized) {

		if (modificationAuthorized || !((PTCrossReferenceTreeViewer) _trvViewer).isModificationAuthorized()) {
			// OK
		} else {
			// The user decide that the modification is not authorized. Before going to the
			// read only state, the current changes have to be saved if any
			saveCurrentChanges();
		}

		_editParameterAction.setChecked(modificationAuthorized);
		((PTCrossReferenceTreeViewer) _trvViewer).setModificationAuthorized(modificationAuthorized);
	}

	public void saveCurrentChanges() {
		
	// Returns at once when no input has been set yet, because paramsTable is still null.
	List<ReferencedEntity> allCalledEntities = getParamsTable();
	if(allCalledEntities == null){ return ; }

		// Any open cell edit is committed first, so its value counts as a modification in the loop
		// below.
		applyCurrentChange();

		boolean rebuildViewContent = false;
		// Asks once per modified entity until the user answers yes. A yes runs the modify action a
		// single time and stops asking. For example, with two modified rows, No then Yes gives two
		// prompts and one run. The view is rebuilt whenever any modified row was found, whatever
		// the answers.
		for (int i = 0; i < allCalledEntities.size(); i++) {
			ReferencedEntity calledEntity = allCalledEntities.get(i);
			if (calledEntity.isModified()) {
				rebuildViewContent = true;
			
				// Propose to apply the pending changes
				MessageBox messageBox = new MessageBox(getShell(), SWT.ICON_QUESTION | SWT.YES | SWT.NO);
				messageBox.setMessage(PdpMacroPacbaseLabels._REF_CROSSREF_PENDING_CHANGES);
				messageBox.setText(getTitle());
				int response = messageBox.open();
				if (response == SWT.YES) {
					_modifyParameterAction.run();
					break;
				}
			}
		}
		if (rebuildViewContent) {
			rebuildViewContent();
		}

	}

	/**
	 * Return title of the cross referencetion view
	 * @return String
	 */
	public String getTitle() {
		// For name M, project P and package pk, this gives the title label followed by ": M
		// [P/pk]". An empty package drops the "/pk", and without a document only the label is
		// returned.
		StringBuilder buffer = new StringBuilder(PdpMacroPacbaseLabels._REF_CROSSREF_TITLE);
		if (_macroDocument != null) {
			buffer.append(": ").append(_macroDocument.getName()).append("  [").append(_macroDocument.getProject());
			if (_macroDocument.getPackage().length() > 0) {
				buffer.append("/").append(_macroDocument.getPackage());
			}
			buffer.append("]");
		}
		return buffer.toString();
	}

	/**
	 * Return the paramsTable
	 * @return the paramsTable
	 */
	public List<ReferencedEntity> getParamsTable() {
		return paramsTable;
	}

	public String getMacroName() {
		return _macroDocument.getName();
	}

	/**
	 * Fill the tool bar menu
	 * @param toolBarManager Tool bar manager
	 */
	private void fillToolBarMenu(IToolBarManager toolBarManager) {

		/* Exports */
		toolBarManager.add(_replayAction);
		toolBarManager.add(_historyAction);
		toolBarManager.add(_editParameterAction);
		toolBarManager.add(_modifyParameterAction);
		toolBarManager.add(_exportQueryAction);

	}

	/**
	 * @return Returns the entitiesList.
	 */
	public List<IPTReference> getEntitiesList() {
		return entitiesList;
	}

	// For serialization //
	/**
	 * {@inheritDoc}
	 */
	public PTSerializerConfiguration getSerializerConfiguration() {
		// Declares 26 exportable columns: six fixed ones, then the 20 parameter keys, each key
		// serving as its own id and label.
		PTAttributeItem[] allAttributes = { 
				new PTAttributeItem("Project"), 
				new PTAttributeItem("Package"), 
				new PTAttributeItem("Name"),
				new PTAttributeItem("Class"),
				new PTAttributeItem("LineNumber", PdpMacroPacbaseLabels._LINE_NUMBER),
				new PTAttributeItem("Comment", PdpMacroPacbaseLabels._COMMENT), 
				new PTAttributeItem(_PARAM_KEYS[0], _PARAM_KEYS[0]), 
				new PTAttributeItem(_PARAM_KEYS[1], _PARAM_KEYS[1]), 
				new PTAttributeItem(_PARAM_KEYS[2], _PARAM_KEYS[2]),
				new PTAttributeItem(_PARAM_KEYS[3], _PARAM_KEYS[3]),
				new PTAttributeItem(_PARAM_KEYS[4], _PARAM_KEYS[4]),
				new PTAttributeItem(_PARAM_KEYS[5], _PARAM_KEYS[5]),
				new PTAttributeItem(_PARAM_KEYS[6], _PARAM_KEYS[6]),
				new PTAttributeItem(_PARAM_KEYS[7], _PARAM_KEYS[7]),
				new PTAttributeItem(_PARAM_KEYS[8], _PARAM_KEYS[8]),
				new PTAttributeItem(_PARAM_KEYS[9], _PARAM_KEYS[9]),
				new PTAttributeItem(_PARAM_KEYS[10], _PARAM_KEYS[10]), 
				new PTAttributeItem(_PARAM_KEYS[11], _PARAM_KEYS[11]), 
				new PTAttributeItem(_PARAM_KEYS[12], _PARAM_KEYS[12]),
				new PTAttributeItem(_PARAM_KEYS[13], _PARAM_KEYS[13]),
				new PTAttributeItem(_PARAM_KEYS[14], _PARAM_KEYS[14]),
				new PTAttributeItem(_PARAM_KEYS[15], _PARAM_KEYS[15]),
				new PTAttributeItem(_PARAM_KEYS[16], _PARAM_KEYS[16]),
				new PTAttributeItem(_PARAM_KEYS[17], _PARAM_KEYS[17]), 
				new PTAttributeItem(_PARAM_KEYS[18], _PARAM_KEYS[18]), 
				new PTAttributeItem(_PARAM_KEYS[19], _PARAM_KEYS[19])}; 
		
		// The default export selection holds 25 columns: it omits Package and lists Class before
		// Name. The view id serves as the preference key for remembering the user's choice.
		String[] defAttributeIds = { "Project", "Class", "Name", "LineNumber", "Comment", 
				_PARAM_KEYS[0], _PARAM_KEYS[1], _PARAM_KEYS[2], _PARAM_KEYS[3], _PARAM_KEYS[4],
				_PARAM_KEYS[5], _PARAM_KEYS[6], _PARAM_KEYS[7], _PARAM_KEYS[8], _PARAM_KEYS[9],
				_PARAM_KEYS[10], _PARAM_KEYS[11], _PARAM_KEYS[12], _PARAM_KEYS[13], _PARAM_KEYS[14],
				_PARAM_KEYS[15], _PARAM_KEYS[16], _PARAM_KEYS[17], _PARAM_KEYS[18], _PARAM_KEYS[19]}; 
		String prefKey = _VIEW_ID;
		return new PTSerializerConfiguration(allAttributes, defAttributeIds, prefKey);
	}

	/**
	 * {@inheritDoc}
	 */
	public void serialize(List<PTAttributeItem> preferredAttributes, String outputFile) {

		// Nothing is written when no input has been set.
		if (paramsTable == null) {
			return;
		}

		// Exports the whole paramsTable, not just the rows left after vision filtering, one
		// serializable item per referenced entity.
		List<MacroXRefSerializableItem> serializables = new ArrayList<MacroXRefSerializableItem>();
		for (ReferencedEntity macroXRef : paramsTable) {
			MacroXRefSerializableItem serializable = new MacroXRefSerializableItem(macroXRef);
			serializables.add(serializable);
		}

		MacroXRefSerializer.processSerialization(serializables, preferredAttributes, outputFile);
	}

	/**
	 * Fill the context menu
	 */
	private void fillContextMenu(IMenuManager menu) {
		// Open actions are added only when the first selected item is a ReferencedEntity, and
		// generate actions only for a single selection. Search-ref and the named separators appear
		// for any non-empty selection, while the additions separator is always added.
		IStructuredSelection selection = getStructuredSelection();
		if (selection.size() > 0) {
			Object firstSelected = selection.getFirstElement();
			if (firstSelected instanceof ReferencedEntity) {
				// Add the Open and Open... actions
				menu.add(new Separator(PTOpenActionGroup._SEPARATOR));
				_openActionGroup.activateOpenWith();
				_openActionGroup.fillContextMenu(menu);
			}

			if (selection.size() == 1) {

				// Add the Generate actions
				menu.add(new Separator(PTGenerateActionGroup._SEPARATOR));
				_generateActionGroup.fillContextMenu(menu, getStructuredSelection());
			}
			
			// Add the Search ref from
			menu.add(new Separator(PTSearchRefActionGroup._SEPARATOR));
			_searchRefActionGroup.fillContextMenu(menu);
			
			// Additions for RPP views
			menu.add(new Separator("rpp.additions"));
			menu.add(new Separator("rpp.additions.end")); //$NON-NLS-1$
		} // End of if (selection.size() > 0)

		// Other plug-ins can contribute their actions here
		menu.add(new Separator(IWorkbenchActionConstants.MB_ADDITIONS));

	}

	/**
	*  Sets an input object
	*/
	public void setInput(Object _entry) {
		// Only search results are handled; any other input is ignored. The result is cast to
		// PTSearchRefResult, its macro document's references are fetched, and hasChanged true
		// forces the context to be recomputed from the new macro.
		if (_entry instanceof ISearchResult) {
			ISearchResult searchResult = (ISearchResult) _entry;
			PTReferenceItem selectedMacro = ((PTSearchRefResult) searchResult).getReferenceItem();
			Document macroH = selectedMacro.getDocument();
			List<IPTReference> superReferences = PTModelService.getReferences(macroH.getId(), 1);
			setInput(macroH, superReferences, true);
		}
	}

	/**
	 * 
	 * Return the macro Document
	 * 
	 */
	public Document getDocument() {
		return _macroDocument;
	}
	

	/**
	 *  Refresh the viewer.
	 */
	public void refresh() {
		// The viewer is refreshed and its columns are packed only once an input exists; the title
		// and tooltip are always updated.
		if (entitiesList != null) {
			// Refresh the viewer
			_trvViewer.refresh();
			// Pack the columns
			for (int i = 0; i < _trvViewer.getTree().getColumnCount(); i++) {
				_trvViewer.getTree().getColumn(i).pack();
			}
		}

	/* Set tab title */
		// Set part name
		setPartName(getTitle());
		setTitleToolTip(getPartName());
	}

	/**
	 * Returns the context id for the help support.
	 * @return the context id for the help support
	 */
	protected String getContextId() {
		// Builds the help id from the help plug-in id, a dot and the view's context suffix.
		return (new StringBuilder(_HELP_PLUGIN + ".")).append(CONTEXT_ID_FOR_HELP).toString();
	}

	/**
	 * Sets the help contexts for the viewer.
	 * @param composite
	 */
	public void setHelp(Composite composite) {
		PlatformUI.getWorkbench().getHelpSystem().setHelp(composite, this.getContextId());
	}

	/**
	 *  @see com.ibm.pdp.explorer.view.tool.IPTLocationListener#locationSelected(PTLocation)
	 */
	@Override
	public void locationSelected(PTLocation location) {

	}

	/**
	 * Action to be performed when a resource is changed (non-Javadoc)
	 * @see com.ibm.pdp.explorer.view.PTView#resourceChanged(org.eclipse.core.resources.IResourceDelta)
	 */
	@Override
	public void resourceChanged(IResourceDelta deltaEvent) {
	}

	/**
	 * Fill the action bar menu
	 * @param menu Menu
	 */
	private void fillActionBarMenu(IMenuManager menu) {
		// Called on each showing of the action bar menu, so the filter entries reflect the current
		// excluded types set.
		_sortActionGroup.fillMenu(menu);
		_displayActionGroup.fillMenu(menu);
		menu.add(new Separator());
		_filterActionGroup.fillMenu(menu, getExcludedTypes());
	}

	/**
	 * Return the attribute excludedTypes.
	 * @return the excludedTypes
	 */
	public Set<String> getExcludedTypes() {
		// Created lazily so the preference loading and the content provider share one instance,
		// even though the field is never initialized in its declaration.
		if (_excludedTypes == null) {
			_excludedTypes = new HashSet<String>();
		}
		return _excludedTypes;
	}

	/**
	 *  Set up the data.
	 */
	private void setupData() {
		// Select the radio buttons based on the sort and display modes
		_sortActionGroup.check(_sortMode);
		_displayActionGroup.check(_displayMode);
		refresh();
	}

	/**
	 * Sets the display mode.
	 * @param displayMode The display mode to set
	 */
	public void setDisplayMode(int displayMode) {
		// The new mode goes to the existing label provider; the viewer is not refreshed here.
		_displayMode = displayMode;

		IBaseLabelProvider subProvider = _trvViewer.getLabelProvider();
		((OutlineCrossRefTableLabelProvider) subProvider).setDisplayMode(_displayMode);

	}

	/** 
	 * {@inheritDoc}
	 */
	public void handleContextFocusGained() {
	}

	/**
	 * {@inheritDoc}
	 */
	public void handleVisionChange(String context, int vision) {
		// The context and vision are stored before any checks, so later scans use them even when
		// filtering is skipped.
		_context = context;
		_vision = vision;
		// Filtering runs only when an input exists, the tree is not disposed, the context has a
		// nature, and that nature's location is known and opened; otherwise the viewer is left
		// unchanged.
		if (entitiesList != null) {
			if (!_trvViewer.getControl().isDisposed()) {
				PTNature nature = PTNature.getNature(context);
				if (nature != null) {
					PTLocation location = PTModelManager.getLocation(nature.getLocation());
					if (location != null && location.isOpened()) {
						getShell().setCursor(getShell().getDisplay().getSystemCursor(SWT.CURSOR_WAIT));
						try {
							List<ReferencedEntity> entities = new ArrayList<ReferencedEntity>();
							String streamID = "_LOCAL_STREAM";
							PTDesignPath designPath = location.getDesignPath(false);
							// The project scope is built for the local stream from the location's
							// design paths, then narrowed by the current vision and context to the
							// set of retained project names.
							PTProjectScope projectScope = new PTProjectScope(streamID, nature.getLocation(), designPath.getElementaryPaths());
							projectScope.setVision(_vision);
							projectScope.setContext(getContext());
							Set<String> projects = projectScope.getRetainedProjects(streamID, location.getName());
						
							// Keeps only rows whose context is a retained project, and this
							// filtered list becomes the tree input. paramsTable itself stays
							// whole, so another vision change can widen the view again.
							for (ReferencedEntity referencedEntity : paramsTable) {
								if (projects.contains(referencedEntity.getContext())) {
									entities.add(referencedEntity);
								}
							}
							_trvViewer.setInput(entities);
							refresh();
						} finally {
							// The wait cursor is reset in finally, so a failure during filtering
							// cannot leave it showing.
							getShell().setCursor(null);
						}
					}
				}
			}
		}
	}

	public boolean isInEditMode() {
		// Edit mode is read from the toggle state of the edit-parameters action, which
		// setModification keeps in step with the viewer.
		return _editParameterAction.isChecked();
	}
	
	public void applyCurrentChange() {
		// The first activated cell editor's value is pushed through the cell modifier, then
		// editing is cancelled, which closes the editor without committing it a second time.
		if (getTreeViewer().isCellEditorActive()) {
			// Apply the last changes 
			for (CellEditor editor : getTreeViewer().getCellEditors()) {
				PDPGenericCellEditor abstractCellEditor = (PDPGenericCellEditor) editor;
				if (editor != null && editor.isActivated()) {
					getTreeViewer().getCellModifier().modify(abstractCellEditor.getElement(), abstractCellEditor.getProperty(), abstractCellEditor.getValue());
					break;
				}
			}
			getTreeViewer().cancelEditing();
		}
	}

	
	public List<?> getHistoryEntries() {		
		// The replay history comes from the shared cross-reference manager, not from this view.
		return PacCrossRefManager.getSearchCrossRefResults();
	}
	
	public String getContext() {
		return _context;
	}
	
}
