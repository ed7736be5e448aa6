package com.ibm.pdp.server.view;

import com.ibm.pdp.explorer.dialog.PTFilterMessageDialog;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.model.service.IPTFolder;
import com.ibm.pdp.explorer.model.service.IPTPackage;
import com.ibm.pdp.explorer.model.service.IPTProject;
import com.ibm.pdp.explorer.model.tool.PTFilterPattern;
import com.ibm.pdp.explorer.model.tool.PTProjectScope;
import com.ibm.pdp.explorer.plugin.IPTMenuContributor;
import com.ibm.pdp.explorer.plugin.IPTPreferences;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.IPTSerializableView;
import com.ibm.pdp.explorer.view.PTView;
import com.ibm.pdp.explorer.view.PTViewManager;
import com.ibm.pdp.explorer.view.action.PTCancelResultAction;
import com.ibm.pdp.explorer.view.action.PTExportQueryAction;
import com.ibm.pdp.explorer.view.action.PTRemoveMatchesAction;
import com.ibm.pdp.explorer.view.action.PTShowMatchesAction;
import com.ibm.pdp.explorer.view.action.PTTreeViewerAction;
import com.ibm.pdp.explorer.view.actiongroup.PTDisplayActionGroup;
import com.ibm.pdp.explorer.view.actiongroup.PTRemoveMatchesActionGroup;
import com.ibm.pdp.explorer.view.actiongroup.PTSearchRefActionGroup;
import com.ibm.pdp.explorer.view.actiongroup.PTShowMatchesActionGroup;
import com.ibm.pdp.explorer.view.actiongroup.PTSortActionGroup;
import com.ibm.pdp.explorer.view.actiongroup.PTTopLevelActionGroup;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.explorer.view.tool.IPTVisibleLimitListener;
import com.ibm.pdp.explorer.view.tool.IPTVisionListener;
import com.ibm.pdp.explorer.view.tool.PTAttributeItem;
import com.ibm.pdp.explorer.view.tool.PTSerializableItem;
import com.ibm.pdp.explorer.view.tool.PTSerializer;
import com.ibm.pdp.explorer.view.tool.PTSerializerConfiguration;
import com.ibm.pdp.explorer.view.tool.PTViewerComparator;
import com.ibm.pdp.explorer.view.tool.PTVisionGroup;
import com.ibm.pdp.mdl.meta.path.PTPath;
import com.ibm.pdp.server.model.PTServerElement;
import com.ibm.pdp.server.model.PTServerFolder;
import com.ibm.pdp.server.model.PTServerLocation;
import com.ibm.pdp.server.model.PTServerProject;
import com.ibm.pdp.server.plugin.IPTServerPreferences;
import com.ibm.pdp.server.result.IPTServerDesignSearchResult;
import com.ibm.pdp.server.result.PTServerDesignSearchResult;
import com.ibm.pdp.server.view.action.PTProjectLoadAction;
import com.ibm.pdp.server.view.action.PTRecursiveSparseLoadAction;
import com.ibm.pdp.server.view.action.PTServerHistoryDropdownAction;
import com.ibm.pdp.server.view.action.PTServerOpenAction;
import com.ibm.pdp.server.view.action.PTServerPropertyAction;
import com.ibm.pdp.server.view.action.PTServerReplayAction;
import com.ibm.pdp.server.view.action.PTServerTestAction;
import com.ibm.pdp.server.view.action.PTSparseLoadAction;
import com.ibm.pdp.server.view.actiongroup.PTServerOpenActionGroup;
import com.ibm.pdp.server.view.actiongroup.PTTeamActionGroup;
import com.ibm.pdp.server.view.provider.PTServerElementContentProvider;
import com.ibm.pdp.server.view.provider.PTServerElementLabelProvider;
import com.ibm.pdp.util.Util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeViewerListener;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeExpansionEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchActionConstants;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.contexts.IContextService;

/**
 * A view to show the results of a Server Repository Search
 */
public class PTServerDesignSearchView extends PTView implements IPTSerializableView, IPTVisionListener, IPTVisibleLimitListener, IPTPreferences, IPTServerPreferences {
	
	/**
	 * The copyright
	 */
	public static final String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2010, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	
	/**
	 * The ID of this view
	 */
	public static final String _VIEW_ID = PTServerDesignSearchView.class.getName() + "_ID";
	
	/** 
	 * The results of the search or null
	 */
	private IPTServerDesignSearchResult _inputResult = null;
	
	/**
	 * The application context
	 */
	private String _context = "";
	
	/**
	 * The selected vision
	 */
	private int _vision = 1;
	
	/**
	 * The scope to use to filter project by vision
	 */
	private PTProjectScope _projectScope = null;
		
	/**
	 * The vision group
	 */
	private PTVisionGroup _grpVision;
		
	/** 
	 * The header label for the results, just below the context/vision group
	 */
	private Label _lblHeader;
	
	/**
	 * The Top Level Action group
	 */
	private PTTopLevelActionGroup _topLevelActionGroup;
	
	/**
	 * The Sort Action group
	 */
	private PTSortActionGroup _sortActionGroup;
	
	/**
	 * The Display Action group
	 */
	private PTDisplayActionGroup _displayActionGroup;
	
	/**
	 * The action to show the Next match
	 */
	private PTShowMatchesAction _showNextAction;
	
	/**
	 * The action to show the Previous match
	 */
	private PTShowMatchesAction _showPreviousAction;
	
	/**
	 * The action to remove the selected matches
	 */
	private PTRemoveMatchesAction _removeSelectedAction;
	
	/**
	 * The action to remove all matches
	 */
	private PTRemoveMatchesAction _removeAllAction;
	
	/**
	 * The action to expand ALL
	 */
	private PTTreeViewerAction _expandAction;
	
	/**
	 * The action to collapse ALL
	 */
	private PTTreeViewerAction _collapseAction;
	
	/**
	 * The action to replay server search
	 */
	private PTServerReplayAction _replayAction;
	
	/**
	 * The action to cancel results
	 */
	private PTCancelResultAction _cancelAction;
	
	/**
	 * The action to dropdown the list of history
	 */
	private PTServerHistoryDropdownAction _historyAction;
	
	/**
	 * The action to export the query
	 */
	private PTExportQueryAction _exportQueryAction;
	
	/**
	 * The Open action group
	 */
	private PTServerOpenActionGroup _openActionGroup;
		
	/**
	 * The Team action group
	 */
	private PTTeamActionGroup _teamActionGroup;
	
	/**
	 * The Sparse Load actions
	 */
	private PTSparseLoadAction _sparseLoadAction;
	private PTRecursiveSparseLoadAction _recursiveSparseLoadAction;
	private PTProjectLoadAction _projectLoadAction;
	
	/**
	 * The Show Matches action group
	 */
	private PTShowMatchesActionGroup _showActionGroup;
	
	/**
	 * The Removes Matches action group
	 */
	private PTRemoveMatchesActionGroup _removeActionGroup;
	
	/**
	 * The Search References action group
	 */
	private PTSearchRefActionGroup _searchRefActionGroup;
	
	/**
	 * The property action
	 */
	private PTServerPropertyAction _propertyAction;
	
	/*
	 * Mode used to determine whether we are testing (true) or not (false)
	 */
	private boolean _test = false;

	/**
	 * The test action
	 */
	private PTServerTestAction _testAction;
	
	/**
	 * @return the opened instance in the active Perspective
	 * Can return null
	 */
	public static PTServerDesignSearchView getFromActivePerspective() {
		// findView yields null when the view is not open in the active page, and the instanceof
		// check then returns null.
		IViewPart view = PTExplorerPlugin.getActivePage().findView(_VIEW_ID);
		if (view instanceof PTServerDesignSearchView) {
			return (PTServerDesignSearchView) view;
		}
		return null;
	}
	
	/**
	 * Opens a new PTServerDesignSearchView in the active Perspective
	 * @return the newly opened PTServerDesignSearchView
	 */
	public static PTServerDesignSearchView openInActivePerspective() {
		try {
			// showView opens the view or brings an open one to the front. A PartInitException is
			// passed to Util.rethrow and thrown from here, never returned as null.
			return (PTServerDesignSearchView) PTExplorerPlugin.getActivePage().showView(_VIEW_ID);
		} catch (PartInitException e) {
			throw Util.rethrow(e);
		}
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.pdp.explorer.view.PTView#getInput()
	 */
	@Override
	public Object getInput() {
		return _inputResult;
	}
		
	/**
	 * @return the server design search results kept as history
	 */
	public List<?> getHistoryEntries() {
		return PTModelManager.getServerDesignSearchResults();
	}
	
	/**
	 * @return the context help id of this view
	 */
	protected String getContextId() {
		return "com.ibm.pdp.server.doc.cshelp.RTC_search_view";
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.pdp.explorer.view.PTView#createPartControl(Composite)
	 */
	@Override
	public void createPartControl(Composite parent) {
		super.createPartControl(parent);

		GridLayout gridLayout = new GridLayout ();
		gridLayout.marginWidth = 1; // margin width specifies the number of pixels of horizontal margin that will be placed along the left and right edges of the layout. The default value is 5.
		gridLayout.marginHeight = 1; // margin height specifies the number of pixels of vertical margin that will be placed along the top and bottom edges of the layout. The default value is 5.
		gridLayout.verticalSpacing = 1; // vertical spacing specifies the number of pixels of vertical spacing between the cells of the composite. The default value is 5.
		gridLayout.horizontalSpacing = 1; // horizontal spacing specifies the number of pixels of horizontal spacing between the cells of the composite. The default value is 5.
		parent.setLayout(gridLayout);
		
		// These are the defaults, used when no preference has been stored yet.
		_topLevelMode = 3;
		_sortMode = 1;
		_displayMode = 5;

		// Retrieve configurations from the preferences
		_topLevelMode = _prefs.getInt("_PREF_SERVER_SEARCH_VIEW_TOP_LEVEL", _topLevelMode);
		// Only the top-level mode is range-checked, against the modes 1 to 3 offered by the action
		// group. A stored value outside that range falls back to 3. Sort and display modes are
		// used as stored.
		if (_topLevelMode != 1 && _topLevelMode != 2 && _topLevelMode != 3) {
			_topLevelMode = 3;
		}
		_sortMode = _prefs.getInt("_PREF_SERVER_SEARCH_VIEW_SORT", _sortMode);
		_displayMode = _prefs.getInt("_PREF_SERVER_SEARCH_VIEW_DISPLAY", _displayMode);
		
		// Create the vision control
		_grpVision = new PTVisionGroup(parent, SWT.NONE);
		_grpVision.setContext(_context);
		_grpVision.setVision(_vision);
		_grpVision.addListener(this);

		_lblHeader = PTWidgetTool.createLabel(parent, "");
				
		// Create the tree viewer
		_trvViewer = PTWidgetTool.createTreeViewer(parent, true);
		// Hash lookup makes the viewer find items by element through hashing, so elements in the
		// tree need consistent equals and hashCode.
		_trvViewer.setUseHashlookup(true);
		_trvViewer.setContentProvider(new PTServerElementContentProvider(_topLevelMode,false));
		_trvViewer.setLabelProvider(new PTServerElementLabelProvider(_displayMode));
		_trvViewer.setComparator(new PTViewerComparator(_sortMode));
		// setSortMode casts the content provider to PTServerElementContentProvider and calls it,
		// so it must run after setContentProvider above; called earlier, the provider would still
		// be unset.
		setSortMode(_sortMode);
		// An empty list is the initial input, so the tree stays empty until a search result is
		// set.
		_trvViewer.setInput(new ArrayList());
		_trvViewer.addTreeListener(new ITreeViewerListener() {
			/* (non-Javadoc)
			 * @see org.eclipse.jface.viewers.ITreeViewerListener#treeExpanded(org.eclipse.jface.viewers.TreeExpansionEvent)
			 */
			@Override
			public void treeExpanded(TreeExpansionEvent event) {
				// A node was expanded by the user. If it is a folder, and limitation is enabled 
				// and number of elements greater than maximum number of elements, then alerts the 
				// user about the number of visible elements exceeding the limitation
				// unless the user asked previously to not be alerted.
				PTFilterPattern filterPattern = PTModelManager.getInstance().getFilterPattern();
				int numberVisible = filterPattern.getNumberVisible();
				// The alert applies only to folders, and only when a positive visible count is set
				// and alerts are still wanted. For example, with a limit of 100, expanding a
				// folder of 150 elements opens the dialog, while a folder of 80 does not.
				if (event.getElement() instanceof PTServerFolder && numberVisible > 0 && filterPattern.getShowAlert()) {
					final PTServerFolder folder = (PTServerFolder) event.getElement();
					final int number = folder.getElements().size();
					if (filterPattern.getLimitEnabled() && number > numberVisible) {
						// Open the alert dialog asynchronously
						getShell().getDisplay().asyncExec(new Runnable() {
							public void run() {
								PTFilterMessageDialog alertDialog = new PTFilterMessageDialog(getShell(), number, _prefs);
								alertDialog.open();
								// Only OK persists the "do not prompt" choice. It is written both
								// to the shared filter pattern and to the preferences, so it takes
								// effect now and in later sessions.
								if (alertDialog.getReturnCode() == IDialogConstants.OK_ID) {
									boolean showAlert = ! alertDialog.getNoPrompt();
									filterPattern.setShowAlert(showAlert);
									_prefs.putBoolean("_PREF_FILTER_SHOW_ALERT", showAlert);
								}
							}
						});
					}
				}
			}
			/* (non-Javadoc)
			 * @see org.eclipse.jface.viewers.ITreeViewerListener#treeCollapsed(org.eclipse.jface.viewers.TreeExpansionEvent)
			 */
			@Override
			public void treeCollapsed(TreeExpansionEvent event) {}
		});

		_trvViewer.addDoubleClickListener(new IDoubleClickListener() {
			public void doubleClick(DoubleClickEvent event) {
				IStructuredSelection selection = (IStructuredSelection) event.getSelection();
				Object object = selection.getFirstElement();
				// Server elements are opened. Any other node, such as a folder, project or
				// location, has its expansion toggled instead.
				if (object instanceof PTServerElement) {
					PTServerOpenAction openAction = new PTServerOpenAction(PTServerDesignSearchView.this);
					openAction.run();
				} else {
					PTTreeViewerAction action = new PTTreeViewerAction(_trvViewer);
					action.switchState(object);
				}
			}
		});

		_trvViewer.getControl().addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent event) {
				// The modifier checks compare stateMask for equality, so only the exact
				// combination matches. Ctrl+'.' or Ctrl+Shift+'.' shows the next match and
				// Ctrl+',' the previous one. Delete and F3 are tested only when neither
				// combination is held, so Ctrl+Delete does nothing.
				if (event.stateMask == SWT.CTRL) {
					// CTRL key
					if (event.character == '.') {
						_showNextAction.run();
					} else if (event.character == ',') {
						_showPreviousAction.run();
					}
				} else if (event.stateMask == (SWT.CTRL | SWT.SHIFT)) {
					// CTRL-Shift key
					if (event.character == '.') {
						_showNextAction.run();
					}
				} else if (event.keyCode == SWT.DEL) {
					_removeSelectedAction .run();
				} else if (event.keyCode == SWT.F3) {
					PTServerOpenAction openAction = new PTServerOpenAction(PTServerDesignSearchView.this);
					openAction.run();
				}
			}
		});
		
		_trvViewer.addSelectionChangedListener(_statusBarManager);

		// Create the action groups
		int[] topLevelModes         = new int[]{1, 2, 3};
		_topLevelActionGroup        = new PTTopLevelActionGroup(this, topLevelModes);
		int[] sortModes             = new int[]{1, 2, 3};
		_sortActionGroup            = new PTSortActionGroup(this, sortModes);
		int[] displayModes          = new int[]{2, 4, 8, 16};
		_displayActionGroup         = new PTDisplayActionGroup(this, displayModes); 

		_showNextAction             = new PTShowMatchesAction(this, 0);
		_showPreviousAction         = new PTShowMatchesAction(this, 1);
		_removeSelectedAction       = new PTRemoveMatchesAction(this, 0);
		_removeAllAction            = new PTRemoveMatchesAction(this, 1);
		_expandAction               = new PTTreeViewerAction(_trvViewer, 4);
		_collapseAction             = new PTTreeViewerAction(_trvViewer, 2);
		_replayAction               = new PTServerReplayAction(this);
		_cancelAction               = new PTCancelResultAction(this);
		_historyAction              = new PTServerHistoryDropdownAction(this);	
		_exportQueryAction          = new PTExportQueryAction(this);
		
		_openActionGroup            = new PTServerOpenActionGroup(this);
		_teamActionGroup            = new PTTeamActionGroup(this);
		
		_sparseLoadAction           = new PTSparseLoadAction(this);
		_recursiveSparseLoadAction  = new PTRecursiveSparseLoadAction(this);
		_projectLoadAction          = new PTProjectLoadAction(this);
		_showActionGroup            = new PTShowMatchesActionGroup(this);
		_removeActionGroup          = new PTRemoveMatchesActionGroup(this);

		_searchRefActionGroup       = new PTSearchRefActionGroup(this);
		// The property and test actions exist only in test mode. Every use of them below is
		// guarded by _test, so they are never touched while the fields are null.
		if (_test) {
			_propertyAction = new PTServerPropertyAction(this);
		}
		
		if (_test) {
			_testAction = new PTServerTestAction(this);
		}
		
		// Build the tool bar and the menu
		IToolBarManager tbMgr = getViewSite().getActionBars().getToolBarManager();
		fillToolBarMenu(tbMgr);
		
		IMenuManager mgr = getViewSite().getActionBars().getMenuManager();
		// With remove-all-when-shown, the menu is emptied each time it opens and the listener
		// rebuilds it. The direct call on the next line fills it before the first showing.
		mgr.setRemoveAllWhenShown(true);
		fillActionBarMenu(mgr);		
		mgr.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager menuMgr) {
				fillActionBarMenu(menuMgr);
			}
		});
		
		MenuManager menuMgr = new MenuManager();
		// The context menu is rebuilt from the current selection on every opening. Registered
		// contributors add their items after the view's own items, and any exception they throw is
		// rethrown.
		menuMgr.setRemoveAllWhenShown(true);
		menuMgr.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager menuMgr) {
				fillContextMenu(menuMgr);
				try {
					for (IPTMenuContributor menuContributor : PTModelManager.getMenuContributors()) {
						menuContributor.menuAboutToShow(_VIEW_ID, getTreeViewer(), menuMgr);
					}					
				} catch (Exception e) {
					throw Util.rethrow(e);
				}
			}
		});
		Menu menu = menuMgr.createContextMenu(_trvViewer.getTree());
		_trvViewer.getTree().setMenu(menu);
		// Registering the menu with the site lets other plug-ins contribute items into the
		// MB_ADDITIONS group added in fillContextMenu.
		getSite().registerContextMenu(menuMgr, _trvViewer);
		
		// Registers the view as an ISelectionProvider, when this provider
		// fire a change, other views display the same resource.
		getSite().setSelectionProvider(_trvViewer);
		
		// Register for visible limit changes
		PTViewManager.getInstance().addVisibleLimitListener(this);
		
		if (_test) {
			// Add context to Context Service
			IContextService contextService = getSite().getService(IContextService.class);
			if (contextService != null) {
				contextService.activateContext("com.ibm.pdp.server.search.context");
			}
		}
		
		// Apply the modes and refresh the view
		setupData();
	}
	
	/**
	 * Set up data in View after creation
	 */
	private void setupData() {
		// Checking the groups makes the menus show the modes restored from the preferences.
		_topLevelActionGroup.check(_topLevelMode);
		_sortActionGroup.check(_sortMode);
		_displayActionGroup.check(_displayMode);
		refresh();
	}

	/**
	 * Set the input given the {@link PTServerDesignSearchResult} result.
	 * The input for each {@link PTServerLocation} is limited to the defined
	 * {@link PTProjectScope}.
	 * @param inputObject The result of a search query
	 */
	@Override
	public void setInput(Object inputObject) {
		// Any input that is not a server design search result (basic, saved pattern or Pacbase
		// advanced), including null, clears _inputResult and shows an empty tree.
		Collection<PTServerLocation> inputList = new ArrayList<PTServerLocation>();
		if (inputObject instanceof IPTServerDesignSearchResult) {
			_inputResult = (IPTServerDesignSearchResult) inputObject;
			
			// Fill scope for loaded project
			_projectScope = new PTProjectScope(_inputResult.getByStreamPaths());
			_projectScope.setContext(_context);
			_projectScope.setVision(_vision);
			_inputResult.filterLocations(_projectScope);
			inputList = _inputResult.getFilteredLocations().values();
			
			// Fill the vision group selection with the results projects
			Set<String> projects = new TreeSet<String>();
			
			// As _inputResult.getByStreamPaths() can reference disconnected Locations,
			// we have to fill the list of projects from the connected locations (_inputResult.getLocations()) only
			Set<String> locations = new HashSet<String>();
			// The project list is built only from connected locations. A stream entry whose
			// location key is missing from getLocations() adds no projects. The TreeSet keeps the
			// names sorted and free of duplicates.
			for (PTServerLocation location : _inputResult.getLocations().values()) {
				locations.add(location.getName());
			}
			for (Map<String, Map<String, PTPath>> streams : _inputResult.getByStreamPaths().values()) {
				for (Map.Entry<String, Map<String, PTPath>> locationEntry : streams.entrySet()) {
					if (locations.contains(locationEntry.getKey())) {
						projects.addAll(locationEntry.getValue().keySet());
					}					
				}				
			}
			_grpVision.setContext(""); // No application scope for the RTC projects
			_grpVision.setList(projects);
			
			// Fill scope for non loaded project
			PTProjectScope projectScope = new PTProjectScope(_inputResult.getByStreamPaths());
			projectScope.setContext(_context);
			projectScope.setVision(1); // Select among non loaded project
			_projectLoadAction.setProjectScope(projectScope);
			
		} else {
			_inputResult = null;
		}
		
		// The order matters here: the input must be set before expandFirst can expand and select
		// tree items, and refresh then updates the header and tooltip for the new result.
		_trvViewer.setInput(inputList);
		expandFirst();
		refresh();
	}
	
	/**
	 * Expand the first match: the match is displayed and selected in the tree.
	 */
	private void expandFirst() {
		if (_inputResult == null) {
			return;
		}

		PTViewerComparator viewerSorter = (PTViewerComparator) getTreeViewer().getComparator();
		// The match path uses the current top-level mode and the sorter's comparator, so the first
		// match is the first one as displayed. Index 0 is the folder and index 1 is the match.
		Object[] matchPath = _inputResult.getMatchPath(getTopLevelMode(), viewerSorter.getComparator(), null, true);
		if (matchPath != null) {
			if (matchPath.length < 2) {
				// Error: the matchPath should at least contain 2 objects: the folder and match
				return;
			}

			Object folder = matchPath[0];
			Object match = matchPath[1];

			// Only one level below the folder is expanded, which is enough to make the match
			// visible before it is selected.
			getTreeViewer().expandToLevel(folder, 1);
			setStructuredSelection(new StructuredSelection(match));
		}
	}
	
	/**
	 * Refreshes the elements according to the given scope
	 */
	public void refresh() {
		if (_inputResult != null) {
			_trvViewer.refresh();
			_lblHeader.setText(_inputResult.getLabel());
		} else {
			_lblHeader.setText("");
		}
		// The tooltip is the part name, followed by ": " and the search pattern's label when a
		// result is shown, e.g. "Search: MYPATTERN".
		setTitleToolTip(getToolTip());
	}
	
	private String getToolTip() {
		StringBuilder buffer = new StringBuilder(getPartName());
		if (_inputResult != null) {
			buffer.append(": ").append(_inputResult.getSearchPattern().getLabel());
		}
		return buffer.toString();
	}
		
	/**
	 * Set the sort mode
	 * 
	 * @param sortMode the sort mode
	 */
	@Override
	public void setSortMode(int sortMode) {
		// The base class is updated first, then the content provider, which must already be
		// installed on the viewer.
		super.setSortMode(sortMode);
		
		// Update the content provider
		PTServerElementContentProvider contentProvider = (PTServerElementContentProvider) _trvViewer.getContentProvider();
		contentProvider.setSortMode(sortMode);
	}
		
	/**
	 * Fill the tool bar menu 
	 * 
	 * @param tbMgr The tool bar
	 */
	private void fillToolBarMenu(IToolBarManager tbMgr) {	
		tbMgr.add(_showNextAction);
		tbMgr.add(_showPreviousAction);

		tbMgr.add(new Separator());
		tbMgr.add(_removeSelectedAction);
		tbMgr.add(_removeAllAction);
		
		tbMgr.add(new Separator());
		tbMgr.add(_expandAction);
		tbMgr.add(_collapseAction);

		tbMgr.add(new Separator());
		tbMgr.add(_replayAction);
		tbMgr.add(_cancelAction);
		tbMgr.add(_historyAction);
		tbMgr.add(_exportQueryAction);
	}

	/**
	 * Fill the Action bar menu
	 * 
	 * @param menu The action bar menu
	 */
	private void fillActionBarMenu(IMenuManager menu) {
		_topLevelActionGroup.fillMenu(menu);
		// This separator sits between the top-level entries and the sort entries.
		menu.add(new Separator(PTSortActionGroup._SEPARATOR));
		_sortActionGroup.fillMenu(menu);
		_displayActionGroup.fillMenu(menu);
	}
	
	/**
	 * Fill the context menu
	 * 
	 * @param menu The menu manager
	 */
	private void fillContextMenu(IMenuManager menu) {		
		IStructuredSelection selection = getStructuredSelection();
		// With an empty selection, the menu holds only the trailing additions group.
		if (selection.size() > 0) {
			Object firstSelected = selection.getFirstElement();

			// A project gets only the load project action from this part, plus the common groups
			// added below.
			if (firstSelected instanceof PTServerProject) {
				// Show only the Load Project action for Projects
				_projectLoadAction.setEnabled(_projectLoadAction.isEnabled());
				menu.add(_projectLoadAction);
				
			} else if (firstSelected instanceof PTServerElement) {
				// Show the appropriate actions for the element
				menu.add(new Separator(PTServerOpenActionGroup._SEPARATOR));
				_openActionGroup.activateOpenWith();
				_openActionGroup.fillContextMenu(menu);
			
				menu.add(new Separator(PTTeamActionGroup._SEPARATOR));
				_teamActionGroup.fillContextMenu(menu);
			
				menu.add(new Separator());
				_sparseLoadAction.setEnabled(_sparseLoadAction.isEnabled());
				_recursiveSparseLoadAction.setEnabled(_recursiveSparseLoadAction.isEnabled());
				_projectLoadAction.setEnabled(_projectLoadAction.isEnabled());
				menu.add(_sparseLoadAction);
				menu.add(_recursiveSparseLoadAction);
				menu.add(_projectLoadAction);
			}
		
			menu.add(new Separator(IWorkbenchActionConstants.MB_ADDITIONS));
			menu.add(new Separator(IWorkbenchActionConstants.MB_ADDITIONS+"-end"));

			menu.add(new Separator(PTShowMatchesActionGroup._SEPARATOR));
			_showActionGroup.fillContextMenu(menu);

			menu.add(new Separator(PTRemoveMatchesActionGroup._SEPARATOR));
			_removeActionGroup.fillContextMenu(menu);
			
			menu.add(new Separator(PTSearchRefActionGroup._SEPARATOR));
			_searchRefActionGroup.fillContextMenu(menu);

			if (_test && selection.size()==1 && firstSelected instanceof PTServerLocation) {
				menu.add(new Separator());
				menu.add(_propertyAction);				
			}
			
			if (_test) {
				menu.add(_testAction);				
			}
		}
		menu.add(new Separator(IWorkbenchActionConstants.MB_ADDITIONS));		
	}
		
	/* (non-Javadoc)
	 * @see com.ibm.pdp.explorer.view.IPTSerializableView#getSerializerConfiguration()
	 */
	public PTSerializerConfiguration getSerializerConfiguration() {		
		PTAttributeItem[] allAttributes = new PTAttributeItem[]{
			new PTAttributeItem("Project"),
			new PTAttributeItem("Package"),
			new PTAttributeItem("Class"),
			new PTAttributeItem("Name"),
			new PTAttributeItem("Label"),
		};
		
		// By default Project, Class, Name and Label
		String[] defAttributeIds = new String[]{"Project", "Class", "Name", "Label"};
		
		// The key to use to retrieve the attributes from the preferences for this view
		String prefKey = _VIEW_ID;
		
		return new PTSerializerConfiguration(allAttributes, defAttributeIds, prefKey);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.pdp.explorer.view.IPTSerializableView#serialize(java.util.List, java.lang.String)
	 */
	public void serialize(List<PTAttributeItem> preferredAttributes, String outputFile) {
		// Without a result, no output file is written.
		if (_inputResult == null) {
			return;
		}

		List<PTSerializableItem> serializables = new ArrayList<PTSerializableItem>();
		// Only the filtered locations are exported. The top-level mode selects which grouping is
		// walked: 1 walks folders, 3 projects and 2 packages. Any other mode exports nothing.
		for (PTServerLocation location : _inputResult.getFilteredLocations().values()) {
			if (getTopLevelMode() == 1) {
				Iterator<IPTFolder> folders = location.folders();
				while (folders.hasNext()) {
					addElements(folders.next().elements(), serializables);
				}	
			} else if (getTopLevelMode() == 3) {
				Iterator<IPTProject> projects = location.projects();
				while (projects.hasNext()) {
					addElements(projects.next().elements(), serializables);
				}				
			} else if (getTopLevelMode() == 2) {
				Iterator<IPTPackage> packages = location.packages();
				while (packages.hasNext()) {
					addElements(packages.next().elements(), serializables);
				}
			}
		}
		PTSerializer.processSerialization(serializables, preferredAttributes, outputFile);
	}
	
	private void addElements(Iterator<IPTElement> elements, List<PTSerializableItem> serializables) {
		while (elements.hasNext()) {
			PTSerializableItem serializable = new PTSerializableItem(elements.next().getDocument());
			serializables.add(serializable);
		}
	}
		
	public void locationSelected(PTLocation location){
	}
	
	public void resourceChanged(IResourceDelta delta) {
	}
	
	public void handleContextFocusGained() {
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.explorer.view.tool.IPTVisionListener#handleVisionChange(String, int)
	 */
	public void handleVisionChange(String context, int vision) {
		_context = context;
		_vision = vision;
			
		// _projectScope is null until a first search result is set. Before that, the new context
		// and vision are only stored and are applied by the next setInput.
		if (_projectScope != null) {
			_projectScope.setContext(_context);
			_projectScope.setVision(_vision);

			// Filtering runs on the UI thread, so a wait cursor is shown while it runs.
			getShell().setCursor(getShell().getDisplay().getSystemCursor(SWT.CURSOR_WAIT));
			_inputResult.filterLocations(_projectScope);
			getShell().setCursor(null);
	
			// Update the view
			Collection<PTServerLocation> inputList = _inputResult.getFilteredLocations().values();
			_trvViewer.setInput(inputList);
			// This expands two levels: the locations and their direct children.
			_trvViewer.expandToLevel(2);
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.explorer.view.tool.IPTVisibleLimitListener#handleVisibleLimitChange(boolean, int)
	 */
	public void handleVisibleLimitChange(boolean limitEnabled, int numberVisible) {
		// The arguments are not used; the view just refreshes.
		refresh();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.part.WorkbenchPart#dispose()
	 */
	@Override
	public void dispose() {
		PTViewManager.getInstance().removeListener(this);
		// These keys must match the ones read in createPartControl, so the modes chosen here come
		// back when the view is next opened.
		_prefs.putInt("_PREF_SERVER_SEARCH_VIEW_TOP_LEVEL", _topLevelMode);
		_prefs.putInt("_PREF_SERVER_SEARCH_VIEW_SORT", _sortMode);
		_prefs.putInt("_PREF_SERVER_SEARCH_VIEW_DISPLAY", _displayMode);
		super.dispose();
	}
	
	/**
	 * @return the id of the site of this view
	 */
	public String getContributorId() {
		return getSite().getId();
	}
}
