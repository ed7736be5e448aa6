/*
 * An Eclipse view that shows one search result as a tree of filtered locations, with toolbar, view
 * menu and context menu actions for stepping through, removing, replaying and exporting matches.
 * createPartControl reads the top-level, sort and display modes from preferences, then builds the
 * vision group, header label and tree viewer, wires the listeners and actions, and ends with
 * setupData. setInput takes a PTSearchResult, builds a project scope from its stream paths plus
 * the current context and vision, filters the locations and gives the filtered list to the tree.
 * handleVisionChange reapplies that filter whenever the vision group changes. dispose writes the
 * three modes back to preferences.
 */
package com.ibm.pdp.explorer.view;

import com.ibm.pdp.explorer.dialog.PTFilterMessageDialog;
import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTFolder;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.result.PTSearchResult;
import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.model.service.IPTFolder;
import com.ibm.pdp.explorer.model.service.IPTPackage;
import com.ibm.pdp.explorer.model.service.IPTProject;
import com.ibm.pdp.explorer.model.tool.PTFilterPattern;
import com.ibm.pdp.explorer.model.tool.PTProjectScope;
import com.ibm.pdp.explorer.plugin.IPTMenuContributor;
import com.ibm.pdp.explorer.plugin.IPTPreferences;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.action.PTCancelResultAction;
import com.ibm.pdp.explorer.view.action.PTExportQueryAction;
import com.ibm.pdp.explorer.view.action.PTHistoryDropdownAction;
import com.ibm.pdp.explorer.view.action.PTOpenAction;
import com.ibm.pdp.explorer.view.action.PTRemoveMatchesAction;
import com.ibm.pdp.explorer.view.action.PTReplayAction;
import com.ibm.pdp.explorer.view.action.PTShowMatchesAction;
import com.ibm.pdp.explorer.view.action.PTTreeViewerAction;
import com.ibm.pdp.explorer.view.actiongroup.PTDisplayActionGroup;
import com.ibm.pdp.explorer.view.actiongroup.PTOpenActionGroup;
import com.ibm.pdp.explorer.view.actiongroup.PTRemoveMatchesActionGroup;
import com.ibm.pdp.explorer.view.actiongroup.PTSearchRefActionGroup;
import com.ibm.pdp.explorer.view.actiongroup.PTShowMatchesActionGroup;
import com.ibm.pdp.explorer.view.actiongroup.PTSortActionGroup;
import com.ibm.pdp.explorer.view.actiongroup.PTTopLevelActionGroup;
import com.ibm.pdp.explorer.view.provider.PTElementContentProvider;
import com.ibm.pdp.explorer.view.provider.PTElementLabelProvider;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.explorer.view.tool.IPTVisibleLimitListener;
import com.ibm.pdp.explorer.view.tool.IPTVisionListener;
import com.ibm.pdp.explorer.view.tool.PTSerializableItem;
import com.ibm.pdp.explorer.view.tool.PTViewerSorter;
import com.ibm.pdp.explorer.view.tool.PTVisionGroup;
import com.ibm.pdp.util.Util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeViewerListener;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeExpansionEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.PartInitException;

/**
 * Search view
 */
public class PTSearchView extends PTView implements IPTSerializableView, IPTVisionListener, IPTVisibleLimitListener, IPTPreferences {

	public static final String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright Example Corp. 2010, 2015.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/**
	 * View id built from the class name plus "_ID"; findView and showView both look the view up by
	 * it.
	 */
	public static final String _VIEW_ID = PTSearchView.class.getName() + "_ID"; //$NON-NLS-1$

	//
	// Model
	private PTSearchResult _inputResult;
	/**
	 * Mirror of the vision group selection, copied into the project scope by setInput and
	 * handleVisionChange.
	 */
	private String _context;
	private int _vision;
	/**
	 * Stays null until the first search result is set; handleVisionChange skips filtering while it
	 * is null.
	 */
	private PTProjectScope _projectScope;

	//
	private PTVisionGroup _grpVision;
	/**
	 * Shows the label of the current result, or empty text when there is no input.
	 */
	private Label _lblHeader;

	//
	// Model managers
	//
	private PTTopLevelActionGroup _topLevelActionGroup;
	/**
	 * Menu groups whose check state setupData sets from the inherited mode fields.
	 */
	private PTSortActionGroup _sortActionGroup;
	private PTDisplayActionGroup _displayActionGroup;

	//
	// View actions
	// 1) Tool bar
	private PTShowMatchesAction _showNextAction;
	/**
	 * The next and previous instances differ only by the constructor argument 0 or 1; the key
	 * listener calls run on both, and they are created later in createPartControl.
	 */
	private PTShowMatchesAction _showPreviousAction;
	private PTRemoveMatchesAction _removeSelectedAction;
	/**
	 * Argument 0 removes the selected matches and 1 removes all, as the field names and the Delete
	 * key handling indicate.
	 */
	private PTRemoveMatchesAction _removeAllAction;
	private PTTreeViewerAction _expandAction;
	/**
	 * Expand uses argument 4 and collapse uses 2 on the same tree viewer.
	 */
	private PTTreeViewerAction _collapseAction;
	private PTReplayAction _replayAction;
	private PTCancelResultAction _cancelAction;
	private PTHistoryDropdownAction _historyAction;
	private PTExportQueryAction _exportQueryAction;
	// 2) Context menu
	private PTOpenActionGroup _openActionGroup;
	private PTShowMatchesActionGroup _showActionGroup;
	private PTRemoveMatchesActionGroup _removeActionGroup;
	private PTSearchRefActionGroup _searchRefActionGroup;

	/**
	 * Constructor
	 */
	public PTSearchView() {

		_inputResult = null;
		_context = ""; //$NON-NLS-1$
		// The vision starts at 1 and the context empty; both are handed to the vision group when
		// the part is created.
		_vision = 1;
		_projectScope = null;
	}

	/**
	 * Get active view from search perspective
	 * 
	 * @return PTSearchView The active view or null
	 */
	public static PTSearchView getFromActivePerspective() {

		// Returns null when the view is not open in the active page or the part found is not a
		// PTSearchView.
		IViewPart view = PTExplorerPlugin.getActivePage().findView(_VIEW_ID);
		if (view instanceof PTSearchView) {
			return (PTSearchView) view;
		}

		return null;
	}

	/**
	 * (Re) open view in active perspective
	 * 
	 * @return PTSearchView The view
	 */
	public static PTSearchView openInActivePerspective() {

		try {
			// showView opens the view or brings it forward; the checked PartInitException is
			// rethrown through Util.rethrow.
			return (PTSearchView) PTExplorerPlugin.getActivePage().showView(_VIEW_ID);
		} catch (PartInitException e) {
			throw Util.rethrow(e);
		}
	}

	/**
	 * Get input result
	 * 
	 * @return PTSearchResults
	 */
	public Object getInput() {
		// Null when no search result is set.
		return _inputResult;
	}

	/**
	 * Get search result history
	 * 
	 * @return List<PTSearchResult>
	 */
	public List<?> getHistoryEntries() {
		// History lives in the model manager, so it is shared and not owned by this view.
		return PTModelManager.getSearchResults();
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.explorer.view.PTView#getContextId()
	 */
	protected String getContextId() {
		return "com.ibm.pdp.doc.cshelp.Search_view"; //$NON-NLS-1$
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.part.WorkbenchPart#createPartControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createPartControl(Composite parent) {

		// The inherited fields _prefs, _trvViewer and the mode fields used below come from PTView.
		super.createPartControl(parent);

		GridLayout gridLayout = new GridLayout();
		gridLayout.marginWidth = 1;
		gridLayout.marginHeight = 1;
		gridLayout.verticalSpacing = 1;
		gridLayout.horizontalSpacing = 1;
		parent.setLayout(gridLayout);

		//
		_topLevelMode = 3;
		_sortMode = 1;
		_displayMode = 5;

		// Only top-level values 1, 2 and 3 are accepted; any other stored value falls back to 3.
		// Sort and display values are taken as stored.
		_topLevelMode = _prefs.getInt("_PREF_SEARCH_VIEW_TOP_LEVEL", _topLevelMode); //$NON-NLS-1$
		if ((_topLevelMode != 1) && (_topLevelMode != 2)
				&& (_topLevelMode != 3)) {
			_topLevelMode = 3;
		}
		_sortMode = _prefs.getInt("_PREF_SEARCH_VIEW_SORT", _sortMode); //$NON-NLS-1$
		_displayMode = _prefs.getInt("_PREF_SEARCH_VIEW_DISPLAY", _displayMode); //$NON-NLS-1$

		//
		_grpVision = new PTVisionGroup(parent, SWT.NONE);
		// Registering this view as listener routes vision changes to handleVisionChange.
		_grpVision.setContext(_context);
		_grpVision.setVision(_vision);
		_grpVision.addListener(this);

		//
		_lblHeader = PTWidgetTool.createLabel(parent, ""); //$NON-NLS-1$

		//
		_trvViewer = PTWidgetTool.createTreeViewer(parent, true);
		_trvViewer.setUseHashlookup(true);
		// Each provider gets its own mode, and setSortMode also pushes the sort mode into the
		// content provider so it matches the sorter.
		_trvViewer.setContentProvider(new PTElementContentProvider(_topLevelMode, false));
		_trvViewer.setLabelProvider(new PTElementLabelProvider(_displayMode));
		_trvViewer.setSorter(new PTViewerSorter(_sortMode));
		setSortMode(_sortMode);
		// An empty list gives the tree an input before any search result arrives.
		_trvViewer.setInput(new ArrayList<PTLocation>());

		_trvViewer.addTreeListener(new ITreeViewerListener() {

			public void treeCollapsed(TreeExpansionEvent event) {
			}

			// Alerts when an expanded folder holds more elements than the filter shows. This
			// happens only if a positive visible number, the show-alert flag and the limit are all
			// set. Example: with numberVisible 50 and a folder of 120 elements, the dialog opens
			// with 120.
			public void treeExpanded(TreeExpansionEvent event) {

				PTFilterPattern filterPattern = PTModelManager.getInstance().getFilterPattern();

				int numberVisible = filterPattern.getNumberVisible();
				if ((event.getElement() instanceof PTFolder) && (numberVisible > 0)
						&& filterPattern.getShowAlert()) {

					PTFolder folder = (PTFolder) event.getElement();
					final int number = folder.getElements().size();
					if (filterPattern.getLimitEnabled() && (number > numberVisible)) {
						// asyncExec opens the modal dialog after the expansion event has finished.
						getShell().getDisplay().asyncExec(new Runnable() {
							@SuppressWarnings("synthetic-access")
							public void run() {
								PTFilterMessageDialog alertDialog = new PTFilterMessageDialog(getShell(), number,
										_prefs);
								alertDialog.open();
								// The answer is saved only on OK. The inverse of the no-prompt
								// choice goes to both the filter pattern and preferences, so
								// checking no-prompt turns the alert off.
								if (alertDialog.getReturnCode() == 0) { // OK
									boolean showAlert = !alertDialog.getNoPrompt();
									filterPattern.setShowAlert(showAlert);
									_prefs.putBoolean("_PREF_FILTER_SHOW_ALERT", showAlert); //$NON-NLS-1$
								}
							}
						});
					}
				}
			}
		});
		_trvViewer.addDoubleClickListener(new IDoubleClickListener() {
			public void doubleClick(DoubleClickEvent event) {
				// A PTElement opens through PTOpenAction on the current selection; any other node
				// has its expansion toggled.
				IStructuredSelection selection = (IStructuredSelection) event.getSelection();
				Object object = selection.getFirstElement();
				if (object instanceof PTElement) {
					PTOpenAction openAction = new PTOpenAction(PTSearchView.this);
					openAction.run();
				} else {
					PTTreeViewerAction action = new PTTreeViewerAction(_trvViewer);
					action.switchState(object);
				}
			}

		});
		_trvViewer.getControl().addKeyListener(new KeyAdapter() {
			@SuppressWarnings("synthetic-access")
			public void keyPressed(KeyEvent event) {
				// stateMask is compared for equality, so Ctrl+. and Ctrl+Shift+. go to the next
				// match and Ctrl+, to the previous. Delete and F3 apply only when neither
				// combination is pressed.
				if (event.stateMask == SWT.CTRL) {
					if (event.character == '.') {
						_showNextAction.run();
					} else if (event.character == ',') {
						_showPreviousAction.run();
					}
				} else if (event.stateMask == (SWT.CTRL | SWT.SHIFT)) {
					if (event.character == '.') {
						_showNextAction.run();
					}
				} else if (event.keyCode == SWT.DEL) {
					_removeSelectedAction.run();
				} else if (event.keyCode == SWT.F3) {
					PTOpenAction openAction = new PTOpenAction(PTSearchView.this);
					openAction.run();
				}
			}
		});
		// The inherited status bar manager follows the tree selection.
		_trvViewer.addSelectionChangedListener(_statusBarManager);

		//
		// Model
		int[] actions = new int[] { 1, 2, 3 };
		// Action id arrays are handed to the groups: 1 to 3 for top level and sort, 4, 8 and 16
		// for display.
		_topLevelActionGroup = new PTTopLevelActionGroup(this, actions);

		actions = new int[] { 1, 2, 3 };
		_sortActionGroup = new PTSortActionGroup(this, actions);

		actions = new int[] { 4, 8, 16 };
		_displayActionGroup = new PTDisplayActionGroup(this, actions);

		//
		// Create actions:
		_showNextAction = new PTShowMatchesAction(this, 0);
		_showPreviousAction = new PTShowMatchesAction(this, 1);
		_removeSelectedAction = new PTRemoveMatchesAction(this, 0);
		_removeAllAction = new PTRemoveMatchesAction(this, 1);
		_expandAction = new PTTreeViewerAction(_trvViewer, 4);
		_collapseAction = new PTTreeViewerAction(_trvViewer, 2);
		_replayAction = new PTReplayAction(this);
		_cancelAction = new PTCancelResultAction(this);
		_historyAction = new PTHistoryDropdownAction(this);
		_exportQueryAction = new PTExportQueryAction(this);
		_openActionGroup = new PTOpenActionGroup(this);
		_showActionGroup = new PTShowMatchesActionGroup(this);
		_removeActionGroup = new PTRemoveMatchesActionGroup(this);
		_searchRefActionGroup = new PTSearchRefActionGroup(this);

		//
		// Register tool bar, view menu and context menu
		IToolBarManager toolBarManager = getViewSite().getActionBars().getToolBarManager();
		// The toolbar is filled once; the menus below are rebuilt on every show.
		fillToolBarMenu(toolBarManager);

		IMenuManager barMenuMgr = getViewSite().getActionBars().getMenuManager();
		// With remove-all-when-shown, the listener refills the view menu each time it opens; the
		// direct fill covers the first build.
		barMenuMgr.setRemoveAllWhenShown(true);
		fillActionBarMenu(barMenuMgr);
		barMenuMgr.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager menu) {
				fillActionBarMenu(menu);
			}
		});

		MenuManager menuMgr = new MenuManager();
		menuMgr.setRemoveAllWhenShown(true);
		// The context menu is cleared and refilled on each show. Every registered menu contributor
		// then gets the view id, tree viewer and menu, and any exception is rethrown unchecked.
		menuMgr.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager menu) {
				fillContextMenu(menu);
				try {
					for (IPTMenuContributor menuContributor : PTModelManager.getMenuContributors()) {
						menuContributor.menuAboutToShow(_VIEW_ID, getTreeViewer(), menu);
					}
				} catch (Exception e) {
					throw Util.rethrow(e);
				}
			}
		});

		Menu menu = menuMgr.createContextMenu(_trvViewer.getTree());
		_trvViewer.getTree().setMenu(menu);
		// Registration with the site lets workbench extensions add to this menu, and the tree
		// becomes the site's selection provider.
		getSite().registerContextMenu(menuMgr, _trvViewer);
		getSite().setSelectionProvider(_trvViewer);

		//
		PTViewManager.getInstance().addVisibleLimitListener(this);

		//
		setupData();
	}

	/**
	 * Set up data in widgets
	 */
	private void setupData() {

		// Runs last in createPartControl because the groups, tree and header must already exist
		// before the checks and refresh.
		_topLevelActionGroup.check(_topLevelMode);
		_sortActionGroup.check(_sortMode);
		_displayActionGroup.check(_displayMode);

		refresh();
	}

	/**
	 * Update the given input with the {@link PTSearchResult} selected in table
	 * 
	 * @param inputObject
	 */
	public void setInput(Object inputObject) {

		// Any input that is not a PTSearchResult, null included, clears the result and gives the
		// tree an empty list.
		List<PTLocation> inputList = new ArrayList<PTLocation>();
		if (inputObject instanceof PTSearchResult) {
			_inputResult = (PTSearchResult) inputObject;

			// The scope needs the context and vision set before filterLocations, or the filtered
			// list would not match the vision group.
			_projectScope = new PTProjectScope(_inputResult.getByStreamPaths());
			_projectScope.setContext(_context);
			_projectScope.setVision(_vision);
			_inputResult.filterLocations(_projectScope);

			inputList = _inputResult.getFilteredLocations();

			// Update vision list found in current search result
			// And remove context extension
			Set<String> projects = new TreeSet<String>();
			// Collects project names only from opened locations; the TreeSet sorts them and drops
			// duplicates. The vision group's context is reset to empty, while _context keeps its
			// value.
			for (PTLocation location : _inputResult.getLocations()) {
				if (location.isOpened()) {
					projects.addAll(location.getProjects().keySet());
				}
			}
			_grpVision.setContext(""); //$NON-NLS-1$
			_grpVision.setList(projects);
		} else {
			_inputResult = null;
		}

		_trvViewer.setInput(inputList);
		// Expansion comes before refresh so the first match is selected in the rebuilt tree.
		expandFirst();
		refresh();
	}

	/**
	 * Expand the first folder and select its first match
	 */
	private void expandFirst() {

		if (_inputResult == null)
			return;

		PTViewerSorter viewerSorter = (PTViewerSorter) getTreeViewer().getSorter();
		// The match path follows the current top-level mode and the sorter's order. At least a
		// folder and a match are needed: the folder is expanded one level and the match selected.
		// Otherwise nothing changes.
		Object[] matchPath = _inputResult.getMatchPath(getTopLevelMode(), viewerSorter.getComparator(), null, true);
		if ((matchPath != null) && (matchPath.length >= 2)) {
			Object folder = matchPath[0];
			Object match = matchPath[1];
			getTreeViewer().expandToLevel(folder, 1);
			setStructuredSelection(new StructuredSelection(match));
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.explorer.view.PTView#refresh()
	 */
	public void refresh() {

		// Without a result only the header is cleared; the tree keeps whatever input it was last
		// given.
		if (_inputResult != null) {
			_trvViewer.refresh();
			_lblHeader.setText(_inputResult.getLabel());
		} else {
			_lblHeader.setText(""); //$NON-NLS-1$
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.explorer.view.PTView#setSortMode(int)
	 */
	public void setSortMode(int sortMode) {

		// The sorter mode is handled by the base class and the content provider mode here, so the
		// two stay in step.
		super.setSortMode(sortMode);

		PTElementContentProvider contentProvider = (PTElementContentProvider) _trvViewer.getContentProvider();
		contentProvider.setSortMode(sortMode);
	}

	/* 
	 ************************************** MENU *******************************
	 */

	/**
	 * Set up tool bar menu
	 */
	private void fillToolBarMenu(IToolBarManager toolBarManager) {
		//
		toolBarManager.add(_showNextAction);
		// Toolbar order: navigation, removal, expand and collapse, then replay, cancel, history
		// and export.
		toolBarManager.add(_showPreviousAction);

		// Remove
		toolBarManager.add(new Separator());
		toolBarManager.add(_removeSelectedAction);
		toolBarManager.add(_removeAllAction);

		//
		toolBarManager.add(new Separator());
		toolBarManager.add(_expandAction);
		toolBarManager.add(_collapseAction);

		// Replay
		toolBarManager.add(new Separator());
		toolBarManager.add(_replayAction);
		toolBarManager.add(_cancelAction);
		toolBarManager.add(_historyAction);

		// Export query
		toolBarManager.add(_exportQueryAction);
	}

	/**
	 * Set up view menu
	 * 
	 * @param menu
	 */
	private void fillActionBarMenu(IMenuManager menu) {
		//
		_topLevelActionGroup.fillMenu(menu);

		//
		menu.add(new Separator(PTSortActionGroup._SEPARATOR));
		// The sort items follow a separator named by the group so that contributions can target
		// that spot.
		_sortActionGroup.fillMenu(menu);

		//
		_displayActionGroup.fillMenu(menu);
	}

	/**
	 * Set up pop up menu
	 * 
	 * @param menu
	 */
	private void fillContextMenu(IMenuManager menu) {

		//
		IStructuredSelection selection = getStructuredSelection();
		// Items appear only for a non-empty selection, but the "additions" separator is always
		// added so contributors still have a slot.
		if (selection.size() > 0) {

			// Open
			Object firstSelected = selection.getFirstElement();
			// Open items depend on the first selected object only; other selected items do not
			// matter.
			if (firstSelected instanceof PTElement) {
				menu.add(new Separator(PTOpenActionGroup._SEPARATOR));
				_openActionGroup.activateOpenWith();
				_openActionGroup.fillContextMenu(menu);
			}

			// Show
			menu.add(new Separator(PTShowMatchesActionGroup._SEPARATOR));
			_showActionGroup.fillContextMenu(menu);

			// Remove
			menu.add(new Separator(PTRemoveMatchesActionGroup._SEPARATOR));
			_removeActionGroup.fillContextMenu(menu);

			// Extension point
			menu.add(new Separator("rpp.additions")); //$NON-NLS-1$
			// This pair of separators marks out a slot for contributed items between the remove
			// and search-reference groups.
			menu.add(new Separator("rpp.additions.end")); //$NON-NLS-1$

			//
			menu.add(new Separator(PTSearchRefActionGroup._SEPARATOR));
			_searchRefActionGroup.fillContextMenu(menu);
		}

		//
		menu.add(new Separator("additions")); //$NON-NLS-1$
	}

	/* 
	 ********************************************* CHANGE *****************************
	 */

	/**
	 * Handle resource changed event.
	 * <p>
	 * A removed project clears the whole tree. A removed file refreshes the
	 * tree.
	 * <p>
	 * 
	 * @param delta
	 *            The resource delta.
	 */
	public void resourceChanged(IResourceDelta delta) {
		// Only REMOVED deltas are handled. A project clears the view through setInput(null); a
		// resource with the FILE bit and without the FOLDER bit only refreshes the tree.
		int kind = delta.getKind();
		IResource resource = delta.getResource();

		// Handle removed resources
		if (kind == IResourceDelta.REMOVED) {
			if ((resource.getType() & IResource.PROJECT) != 0) {
				setInput(null);
			} else if (((resource.getType() & IResource.FOLDER) == 0)
					&& ((resource.getType() & IResource.FILE) != 0)) {
				refresh();
			}
		}
	}

	/* 
	 ********************************************* EDIT *****************************
	 */

	/**
	 * Get serializable items
	 * 
	 * @return List<PTSerializableItem>
	 */
	public List<PTSerializableItem> getSerializables() {

		// Returns an empty list when no result is set.
		List<PTSerializableItem> serializables = new ArrayList<PTSerializableItem>();
		if (_inputResult == null)
			return serializables;

		for (PTLocation location : _inputResult.getFilteredLocations()) {

			// Walks the filtered locations in the current top-level mode: 1 by folders, 3 by
			// projects, 2 by packages. Any other value adds nothing.
			if (getTopLevelMode() == 1) {
				Iterator<IPTFolder> folders = location.folders();
				while (folders.hasNext()) {
					IPTFolder folder = folders.next();
					Iterator<IPTElement> elements = folder.elements();
					addElements(elements, serializables);
				}
			} else if (getTopLevelMode() == 3) {
				Iterator<IPTProject> projects = location.projects();
				while (projects.hasNext()) {
					IPTProject project = projects.next();
					Iterator<IPTElement> elements = project.elements();
					addElements(elements, serializables);
				}
			} else if (getTopLevelMode() == 2) {
				Iterator<IPTPackage> packages = location.packages();
				while (packages.hasNext()) {
					IPTPackage pkg = packages.next();
					Iterator<IPTElement> elements = pkg.elements();
					addElements(elements, serializables);
				}
			}
		}

		return serializables;
	}

	/**
	 * Add elements to a list
	 * 
	 * @param elements
	 *            Iterator<IPTElement> The iterator
	 * @param serializables
	 *            List<PTSerializableItem> The resulting list
	 */
	private void addElements(Iterator<IPTElement> elements, List<PTSerializableItem> serializables) {

		while (elements.hasNext()) {
			IPTElement element = elements.next();
			// Each item wraps the element's document, one item per element yielded.
			PTSerializableItem serializable = new PTSerializableItem(element.getDocument());
			serializables.add(serializable);
		}
	}

	/* 
	 ******************************** VISIBILITY ******************************
	 */

	/* (non-Javadoc)
	 * @see com.ibm.pdp.explorer.view.PTView#handleContextFocusGained()
	 */
	public void handleContextFocusGained() {
	}

	/**
	 * @see IPTVisionListener
	 */
	public void handleVisionChange(String context, int vision) {

		// The fields are updated even with no result, so the next setInput uses the new context
		// and vision.
		_context = context;
		_vision = vision;

		if ((_projectScope != null) && (_inputResult != null)) {
			_projectScope.setContext(_context);
			_projectScope.setVision(_vision);

			// Rebuild tree
			Cursor waitCursor = new Cursor(getShell().getDisplay(), SWT.CURSOR_WAIT);
			getShell().setCursor(waitCursor);
			_inputResult.filterLocations(_projectScope);
			getShell().setCursor(null);
			waitCursor.dispose();

			//
			List<PTLocation> inputList = _inputResult.getFilteredLocations();
			_trvViewer.setInput(inputList);
			_trvViewer.expandToLevel(2);
		}
	}

	/**
	 * @see IPTVisibleLimitListener
	 */
	public void handleVisibleLimitChange(boolean limitEnabled, int numberVisible) {
		// A change to the visible limit only refreshes the tree and header.
		refresh();
	}

	/* 
	 ********************************** DISPOSE *****************************
	 */

	/* (non-Javadoc)
	 * @see org.eclipse.ui.part.WorkbenchPart#dispose()
	 */
	public void dispose() {

		// The listener is removed and the modes are stored before the base class disposes the
		// part.
		PTViewManager.getInstance().removeListener(this);

		//
		_prefs.putInt("_PREF_SEARCH_VIEW_TOP_LEVEL", _topLevelMode); //$NON-NLS-1$
		_prefs.putInt("_PREF_SEARCH_VIEW_SORT", _sortMode); //$NON-NLS-1$
		_prefs.putInt("_PREF_SEARCH_VIEW_DISPLAY", _displayMode); //$NON-NLS-1$

		super.dispose();
	}

	/**
	 * @see IPTMenuContributor
	 */
	public String getContributorId() {

		// The site id serves as this contributor's id.
		return getSite().getId();
	}
}
