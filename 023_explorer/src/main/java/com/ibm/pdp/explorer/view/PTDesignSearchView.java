/*
 * Shows the result of a design search in an Eclipse view. A page book switches the view between a
 * hierarchical tree of locations, folders and elements and a flat table of element rows with
 * configurable columns. createPartControl reads saved modes from preferences, builds both viewers
 * and the toolbar, menu and context actions, then setupData applies the modes and refreshes.
 * setInput filters each new result through a project scope and feeds both viewers, and the vision
 * group callback re-filters the same result when its context or vision level changes. dispose
 * writes the modes back under the same preference keys that createPartControl reads.
 */
package com.ibm.pdp.explorer.view;

import com.ibm.pdp.explorer.dialog.PTFilterMessageDialog;
import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTElementRow;
import com.ibm.pdp.explorer.model.PTFolder;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.pattern.PTAdvancedSearchPatternColumn;
import com.ibm.pdp.explorer.model.result.IPTDesignSearchResult;
import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.model.service.IPTFolder;
import com.ibm.pdp.explorer.model.service.IPTPackage;
import com.ibm.pdp.explorer.model.service.IPTProject;
import com.ibm.pdp.explorer.model.tool.PTComparator;
import com.ibm.pdp.explorer.model.tool.PTFilterPattern;
import com.ibm.pdp.explorer.model.tool.PTProjectScope;
import com.ibm.pdp.explorer.model.tool.PTRowComparator;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.explorer.plugin.IPTAdvancedSearchPattern;
import com.ibm.pdp.explorer.plugin.IPTMenuContributor;
import com.ibm.pdp.explorer.plugin.IPTPreferences;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.action.PTCancelResultAction;
import com.ibm.pdp.explorer.view.action.PTCopyAction;
import com.ibm.pdp.explorer.view.action.PTDisplayAction;
import com.ibm.pdp.explorer.view.action.PTExportQueryAction;
import com.ibm.pdp.explorer.view.action.PTHistoryDropdownAction;
import com.ibm.pdp.explorer.view.action.PTOpenAction;
import com.ibm.pdp.explorer.view.action.PTRemoveMatchesAction;
import com.ibm.pdp.explorer.view.action.PTReplayAction;
import com.ibm.pdp.explorer.view.action.PTRowDisplayAction;
import com.ibm.pdp.explorer.view.action.PTShowMatchesAction;
import com.ibm.pdp.explorer.view.action.PTSortAction;
import com.ibm.pdp.explorer.view.action.PTTogglePresentationAction;
import com.ibm.pdp.explorer.view.action.PTTopLevelAction;
import com.ibm.pdp.explorer.view.action.PTTreeViewerAction;
import com.ibm.pdp.explorer.view.actiongroup.PTDisplayActionGroup;
import com.ibm.pdp.explorer.view.actiongroup.PTGenerateActionGroup;
import com.ibm.pdp.explorer.view.actiongroup.PTOpenActionGroup;
import com.ibm.pdp.explorer.view.actiongroup.PTRemoveMatchesActionGroup;
import com.ibm.pdp.explorer.view.actiongroup.PTRowDisplayActionGroup;
import com.ibm.pdp.explorer.view.actiongroup.PTRowSortActionGroup;
import com.ibm.pdp.explorer.view.actiongroup.PTSearchRefActionGroup;
import com.ibm.pdp.explorer.view.actiongroup.PTShowMatchesActionGroup;
import com.ibm.pdp.explorer.view.actiongroup.PTSortActionGroup;
import com.ibm.pdp.explorer.view.actiongroup.PTTopLevelActionGroup;
import com.ibm.pdp.explorer.view.provider.PTElementContentProvider;
import com.ibm.pdp.explorer.view.provider.PTElementLabelProvider;
import com.ibm.pdp.explorer.view.provider.PTElementRowContentProvider;
import com.ibm.pdp.explorer.view.provider.PTElementRowLabelProvider;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.explorer.view.tool.IPTVisibleLimitListener;
import com.ibm.pdp.explorer.view.tool.IPTVisionListener;
import com.ibm.pdp.explorer.view.tool.PTAttributeItem;
import com.ibm.pdp.explorer.view.tool.PTElementRowColumn;
import com.ibm.pdp.explorer.view.tool.PTRowViewerSorter;
import com.ibm.pdp.explorer.view.tool.PTSerializableItem;
import com.ibm.pdp.explorer.view.tool.PTSerializer;
import com.ibm.pdp.explorer.view.tool.PTSerializerConfiguration;
import com.ibm.pdp.explorer.view.tool.PTViewerComparator;
import com.ibm.pdp.explorer.view.tool.PTVisionGroup;
import com.ibm.pdp.util.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeViewerListener;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeExpansionEvent;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchActionConstants;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.PageBook;

/**
 * Design search view
 */
public class PTDesignSearchView extends PTView implements IPTRowView, IPTSerializableView, IPTVisionListener, IPTVisibleLimitListener, IPTPreferences {	

	static final public String copyright = "Licensed Materials - Property of Acme\n5725-H03\n(C) Copyright Acme Inc. 2010, 2021.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Inc.";
	
    /**
     * VIEW ID
     */
    static final public String _VIEW_ID = PTDesignSearchView.class.getName() + "_ID";
    
    /**
     * Presentation mode - hierarchical
     */
    private static final int _HIERARCHICAL = 0;
    
    /**
     * Presentation mode - flat
     */
    private static final int _FLAT = 1;
    
    /**
     * Index of columns
     */
    private static final String[] _columnIds = { "rpp.folder",
    										 	 "rpp.location",
    										 	 "rpp.project",
    										 	 "rpp.package",
    										 	 "rpp.name",
    										 	 "rpp.label" };
		
	/**
	 * Attribute shared with the result - this attribute will be modified during filtering vision
	 */
	private IPTDesignSearchResult _inputResult = null;
	
	/**
	 * Context
	 */
	private String _context = "";
	
	/**
	 * Vision level
	 */
	private int _vision = 1;
		
	/**
	 * Project scope
	 */
	private PTProjectScope _projectScope = null;

	/**
	 * Vision group 
	 */
	private PTVisionGroup _grpVision;
	
	/**
	 * Header label
	 */
	private Label _lblHeader;
	
	/**
	 * Presentation pagebook
	 */
	private PageBook _pagebook;
	
	/**
	 * Presentation mode
	 */
	private int _presentation = -1;
	
	/**
	 * Viewers
	 */
	private TreeViewer _trvHierarchical;
	/**
	 * The flat viewer holds PTElementRow items in a multi-column tree whose columns updateColumns
	 * rebuilds; setPresentation decides which of the two viewers the page book shows.
	 */
	private TreeViewer _trvFlat;

	/**
	 * Predefined columns
	 */
	private Map<String, PTElementRowColumn> _predefinedColumns = null;

    /**
     * Indicates that view events (ex: column moved) need to be ignored
     */
    private boolean _suspendViewEvents = false;
    
    /**
     * Row sort mode
     * @see PTRowComparator
     */
    private String _rowSortMode = "rpp.name";
    
    /**
     * Column sort listener
     */
    private final SelectionListener _columnSortListener = new SelectionAdapter() {
    	
		// Fired when a flat-viewer column header is clicked; every column made by createTreeColumn
		// gets this listener.
		public void widgetSelected(SelectionEvent event) {
			handleColumnSort(event);
		}
    };	

    /**
     * Row display mode
     */
    private int _rowDisplayMode = PTRowDisplayAction._NAME;
    
    /**
     * Column move listener
     */
    private final Listener _columnMoveListener = new Listener() {
    	
    	// Move events raised while updateColumns is creating or disposing columns are dropped
    	// through _suspendViewEvents, so only user moves reach handleColumnMove.
    	public void handleEvent(Event event) {
    		if (! _suspendViewEvents) {
    			handleColumnMove(event);
    		}
    	}
    };	
	
    /**
	 * Clipboard holds copied elements
	 */
	private Clipboard _clipboard = null;
	
	/** Action groups
	 */
    private PTTopLevelActionGroup 	 	_topLevelActionGroup;
    /**
     * The sort and display groups serve the hierarchical presentation, and the row sort and row
     * display groups serve the flat one; fillActionBarMenu picks among them by _presentation.
     */
    private PTSortActionGroup 		 	_sortActionGroup;
    private PTDisplayActionGroup 	 	_displayActionGroup;
    private PTRowSortActionGroup	 	_rowSortActionGroup;
    private PTRowDisplayActionGroup	 	_rowDisplayActionGroup;
    
    /** Local toolbar actions
     */
    private PTShowMatchesAction			_showNextAction;
    /**
     * The two instances of each action class differ only by the mode argument given in
     * createPartControl: 0 for next or selected, 1 for previous or all.
     */
    private PTShowMatchesAction			_showPreviousAction;
    private PTRemoveMatchesAction		_removeSelectedAction;
    private PTRemoveMatchesAction		_removeAllAction;
    /**
     * Expand and collapse are bound to the hierarchical viewer, and refreshActions disables them
     * in flat mode.
     */
    private PTTreeViewerAction	 	 	_expandAction;
    private PTTreeViewerAction		 	_collapseAction;
    private PTReplayAction			 	_replayAction;
    private PTCancelResultAction		_cancelAction;
    private PTHistoryDropdownAction	 	_historyAction;
    private PTExportQueryAction		 	_exportQueryAction;
    /**
     * refreshActions keeps these two toggles checked as a pair, one on and one off.
     */
    private PTTogglePresentationAction 	_toggleHierarchicalAction;
    private PTTogglePresentationAction 	_toggleFlatAction;
    
    /** Local context menu actions
     */
    private PTOpenActionGroup		 	_openActionGroup;
    /**
     * Uses the view's clipboard and is offered in the context menu only when exactly one element
     * or row is selected.
     */
    private PTCopyAction			 	_copyAction;
    private PTShowMatchesActionGroup 	_showActionGroup;
    private PTRemoveMatchesActionGroup 	_removeActionGroup;
    private PTGenerateActionGroup	 	_generateActionGroup;
    private PTSearchRefActionGroup		_searchRefActionGroup;
		    
	/**
	 * Returns the view from the active perspective, or null
	 * @return the search view
	 */
	public static PTDesignSearchView getFromActivePerspective() {
		// findView gives no view when it is not open in the page, and the instanceof test then
		// yields null.
		IWorkbenchPage page = PTExplorerPlugin.getActivePage();
		IViewPart view = page.findView(_VIEW_ID);
		if (view instanceof PTDesignSearchView) {
			return (PTDesignSearchView) view;
		}
		return null;
	}

	/**
	 * Open the view in th active perspective
	 * @return the search view
	 */
	static public PTDesignSearchView openInActivePerspective() {
		PTDesignSearchView view;
		try {
			// showView opens the view or brings an existing one forward; a PartInitException is
			// rethrown unchecked through Util.rethrow.
			view = (PTDesignSearchView) PTExplorerPlugin.getActivePage().showView(_VIEW_ID);
		} catch (PartInitException e) {
			throw Util.rethrow(e);
		}
		return view;
	}

	/*
	 * Get the result displayed in this view
	 * @see com.ibm.pdp.explorer.view.PTView#getInput()
	 */
	public Object getInput() {
		return _inputResult;
	}

	/*
	 * Get the history entries associated with the view
	 * @see com.ibm.pdp.explorer.view.PTView#getHistoryEntries()
	 */
	public List<?> getHistoryEntries() {
		// History comes from the model manager's list of design search results, not from state
		// held by this view.
		return PTModelManager.getDesignSearchResults();
	}

	/**
	 * Get context id for the view
	 */
	protected String getContextId() {
		return "com.ibm.pdp.doc.cshelp.Search_view";
	}

	/**
	 * Create controls
	 * @param parent
	 */
	public void createPartControl(Composite parent) {
		// One-pixel margins and spacing for the single column that stacks the vision group, the
		// header label and the page book.
		super.createPartControl(parent);
		GridLayout gridLayout = new GridLayout();
		gridLayout.marginWidth = 1;
		gridLayout.marginHeight = 1;
		gridLayout.verticalSpacing = 1;
		gridLayout.horizontalSpacing = 1;
		parent.setLayout(gridLayout);
		
		// Init attributes
		_presentation 	= _HIERARCHICAL;
		// Defaults used when no preference is stored; each is overwritten just below by the
		// matching preference value.
		_topLevelMode	= PTTopLevelAction._TOP_LEVEL_PROJECT;
		_sortMode		= PTSortAction._BY_NAME;
		_displayMode	= 5;
		_rowSortMode	= "rpp.name";
		_rowDisplayMode = 55;
		
		// Read preferences for persistant representation
		_presentation 	= _prefs.getInt("_PREF_SEARCH_VIEW_PRESENTATION", _presentation);
		// The stored top-level mode is checked right after reading, before any viewer or content
		// provider is built with it.
		_topLevelMode	= _prefs.getInt("_PREF_SEARCH_VIEW_TOP_LEVEL", _topLevelMode);
		//Control and fix preference on top level mode.
		if (_topLevelMode != PTTopLevelAction._TOP_LEVEL_FOLDER && _topLevelMode != PTTopLevelAction._TOP_LEVEL_PACKAGE && _topLevelMode != PTTopLevelAction._TOP_LEVEL_PROJECT) {
			// Any stored value other than folder, package or project falls back to project, so the
			// content provider and the top-level group get one of the three modes the group
			// offers.
			_topLevelMode = PTTopLevelAction._TOP_LEVEL_PROJECT;
		}
		_sortMode		= _prefs.getInt("_PREF_SEARCH_VIEW_SORT", _sortMode);
		_displayMode	= _prefs.getInt("_PREF_SEARCH_VIEW_DISPLAY", _displayMode);
		_rowSortMode	= _prefs.get("_PREF_SEARCH_VIEW_ROW_SORT", _rowSortMode);
		_rowDisplayMode = _prefs.getInt("_PREF_SEARCH_VIEW_ROW_DISPLAY", _rowDisplayMode);
		
		// The vision group starts with the view's current context and vision level and reports
		// changes to handleVisionChange.
		_grpVision = new PTVisionGroup(parent, SWT.NONE);
		_grpVision.setContext(_context);
		_grpVision.setVision(_vision);
		_grpVision.addListener(this);
		
		// The header label shows the result's label once refresh runs with an input, and is empty
		// otherwise.
		_lblHeader = PTWidgetTool.createLabel(parent, "");
		
		// The page book holds both viewers, shows one at a time and takes all remaining space.
		_pagebook = new PageBook(parent, SWT.NONE);
		_pagebook.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));
	
		// Both viewers must exist before the actions below, since expand and collapse are bound to
		// _trvHierarchical and setupData shows one of the viewers' controls.
		createHierarchicalTreeViewer(_pagebook);
		createFlatTreeViewer(_pagebook);
	
		
		// The clipboard is shared with _copyAction and released in dispose.
		_clipboard = new Clipboard(getShell().getDisplay());
		// Create action groups

		int[] topLevelModes = new int[] { PTTopLevelAction._TOP_LEVEL_FOLDER, PTTopLevelAction._TOP_LEVEL_PACKAGE, PTTopLevelAction._TOP_LEVEL_PROJECT };
        _topLevelActionGroup = new PTTopLevelActionGroup(this, topLevelModes);

        int[] sortModes = new int[] { PTSortAction._BY_NAME, PTSortAction._BY_PACKAGE, PTSortAction._BY_PROJECT };
        _sortActionGroup = new PTSortActionGroup(this, sortModes);

        int[] displayModes = new int[] { PTDisplayAction._PROJECT, PTDisplayAction._PACKAGE, PTDisplayAction._LABEL };
        _displayActionGroup = new PTDisplayActionGroup(this, displayModes);

        // Row sort ids are the same column identifiers used in _columnIds and
        // getPredefinedColumns, so a header click and a menu choice set the same mode.
        String[] rowSortModes = new String[] { 	"rpp.folder", 
        										"rpp.location",
        										"rpp.project",
        										"rpp.package",
        										"rpp.name",
        										"rpp.label" };
        _rowSortActionGroup = new PTRowSortActionGroup(this, rowSortModes);

        int[] rowDisplayModes = new int[] {	PTRowDisplayAction._FOLDER, 
			        						PTRowDisplayAction._LOCATION,
			        						PTRowDisplayAction._PROJECT,
			        						PTRowDisplayAction._PACKAGE,
			        						PTRowDisplayAction._NAME,
			        						PTRowDisplayAction._LABEL
			};
        _rowDisplayActionGroup = new PTRowDisplayActionGroup(this, rowDisplayModes);
        
        _showNextAction = new PTShowMatchesAction(this, 0);
        _showPreviousAction = new PTShowMatchesAction(this, 1);
        _removeSelectedAction = new PTRemoveMatchesAction(this, 0);
        _removeAllAction = new PTRemoveMatchesAction(this, 1);
        // Expand and collapse get the hierarchical viewer directly; they have no link to the flat
        // viewer.
        _expandAction = new PTTreeViewerAction(_trvHierarchical, 4);
        _collapseAction = new PTTreeViewerAction(_trvHierarchical, 2);
        _replayAction = new PTReplayAction(this);
        _cancelAction = new PTCancelResultAction(this);
        _historyAction = new PTHistoryDropdownAction(this);
        _exportQueryAction = new PTExportQueryAction(this);
        _toggleHierarchicalAction = new PTTogglePresentationAction(this, _HIERARCHICAL);
        _toggleFlatAction = new PTTogglePresentationAction(this, _FLAT);
        
        _openActionGroup = new PTOpenActionGroup(this);
        _copyAction = new PTCopyAction(getShell(), _clipboard, "com.ibm.pdp.command.copy");
        _showActionGroup = new PTShowMatchesActionGroup(this);
        _removeActionGroup = new PTRemoveMatchesActionGroup(this);
        _generateActionGroup = new PTGenerateActionGroup();
        _searchRefActionGroup = new PTSearchRefActionGroup(this);
        
		IToolBarManager toolBarManager = getViewSite().getActionBars().getToolBarManager();
		fillToolBarMenu(toolBarManager);
		
		// The view menu is emptied each time it opens and refilled by fillActionBarMenu, so its
		// entries follow the presentation current at that moment.
		final IMenuManager barMenuMgr = getViewSite().getActionBars().getMenuManager();
		barMenuMgr.setRemoveAllWhenShown(true);
		// Filled once up front so the menu has content before the first show event.
		fillActionBarMenu(barMenuMgr);
		barMenuMgr.addMenuListener(new IMenuListener() {

			public void menuAboutToShow(IMenuManager menu) {
				fillActionBarMenu(menu);
			}
		});
		
		// setupData runs last because it shows the chosen page and updates actions, menu checks
		// and the header, which all need the controls and actions created above.
		setupData();
	}
		
	/**
	 * Create and configure hierarchical viewer
	 * @param parent
	 */
	private void createHierarchicalTreeViewer(Composite parent) {
		// Content provider, label provider and comparator get the modes already loaded from
		// preferences, so the tree opens in the saved layout; its input stays an empty list until
		// setInput.
		_trvHierarchical = PTWidgetTool.createTreeViewer(parent, true);
		_trvHierarchical.setUseHashlookup(true);
		_trvHierarchical.setContentProvider(new PTElementContentProvider(_topLevelMode, false));
		_trvHierarchical.setLabelProvider(new PTElementLabelProvider(_displayMode));
		_trvHierarchical.setComparator(new PTViewerComparator(_sortMode));
		// setSortMode pushes the mode into the comparator and the content provider only while the
		// presentation is hierarchical.
		setSortMode(_sortMode);
		_trvHierarchical.setInput(new ArrayList<Object>());
		
		_trvHierarchical.addTreeListener(new ITreeViewerListener() {

			public void treeCollapsed(final TreeExpansionEvent event) {
			}

			public void treeExpanded(final TreeExpansionEvent event) {
				// Check number of visible elements in folder
				PTFilterPattern filterPattern = PTModelManager.getInstance().getFilterPattern();
				final int numberVisible = filterPattern.getNumberVisible();
				// The alert is considered only for folders, with a positive visible limit and
				// alerts turned on in the filter pattern.
				if (event.getElement() instanceof PTFolder && numberVisible > 0 && filterPattern.getShowAlert()) {
					PTFolder folder = (PTFolder) event.getElement();
					final int number = folder.getElements().size();
					// Example: with the limit enabled and 100 visible, expanding a folder of 250
					// elements opens the dialog with 250, while a folder of 80 opens nothing.
					if (filterPattern.getLimitEnabled() && number > numberVisible) {
						// The dialog is posted with asyncExec so it opens after the expansion
						// event has finished rather than inside it.
						getShell().getDisplay().asyncExec(new Runnable() {
							public void run() {
								PTFilterMessageDialog alertDialog = new PTFilterMessageDialog(getShell(), number, _prefs);
								alertDialog.open();
								if (alertDialog.getReturnCode() == Dialog.OK) {
									// Ticking the no-prompt box turns the alert off both in the
									// filter pattern and in the stored preference; any other
									// return code leaves both unchanged.
									boolean showAlert = !alertDialog.getNoPrompt();
									filterPattern.setShowAlert(showAlert);
									_prefs.putBoolean("_PREF_FILTER_SHOW_ALERT", showAlert);
								}
							}
						});
					}
				}
			}
		});

		_trvHierarchical.addDoubleClickListener(new IDoubleClickListener() {
			public void doubleClick(DoubleClickEvent event) {
				// Double-clicking an element opens it; double-clicking anything else, such as a
				// location or folder, toggles its expansion.
				IStructuredSelection selection = (IStructuredSelection) event.getSelection();
				Object object = selection.getFirstElement();
				if (object instanceof PTElement) {
					PTOpenAction openAction = new PTOpenAction(PTDesignSearchView.this);
					openAction.run();
				} else {
					PTTreeViewerAction action = new PTTreeViewerAction(_trvHierarchical);
					action.switchState(object);
				}
			}
		});
		
		_trvHierarchical.getControl().addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent event) {
				// Modifier masks are compared for equality: Ctrl+. and Ctrl+Shift+. go to the next
				// match and Ctrl+, to the previous; Delete and F3 act only when the mask is
				// neither Ctrl nor Ctrl+Shift.
				if (event.stateMask == SWT.CONTROL) {
					if (event.character == '.') {
						_showNextAction.run();
					} else if (event.character == ',') {
						_showPreviousAction.run();
					}
				} else if (event.stateMask == (SWT.CONTROL | SWT.SHIFT)) {
					if (event.character == '.') {
						_showNextAction.run();
					}
				} else if (event.keyCode == SWT.DEL) {
					// Delete runs the remove-selected action, and F3 opens the selection as a
					// double-click on an element does.
					_removeSelectedAction.run();
				}  else if (event.keyCode == SWT.F3) {
					PTOpenAction openAction = new PTOpenAction(PTDesignSearchView.this);
					openAction.run();
				}
			}
		});

		// The view's status bar manager follows this viewer's selection.
		_trvHierarchical.addSelectionChangedListener(_statusBarManager);

		MenuManager menuMgr = new MenuManager();
		menuMgr.setRemoveAllWhenShown(true);
		// The context menu is rebuilt on every show: first this view's entries from
		// fillContextMenu, then each registered menu contributor adds its own for this view id and
		// viewer.
		menuMgr.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager menu) {
				fillContextMenu(menu);				
				try {
					for (IPTMenuContributor menuContributor : PTModelManager.getMenuContributors()) {
						menuContributor.menuAboutToShow(_VIEW_ID, _trvHierarchical, menu);
					}
					
				} catch (Exception e) {
					// An exception from a contributor is rethrown unchecked, so it propagates out
					// of the menu listener rather than being swallowed.
					throw Util.rethrow(e);
				}
			}
		});
		Menu menu = menuMgr.createContextMenu(_trvHierarchical.getTree());
		_trvHierarchical.getTree().setMenu(menu);
		// Registering the menu with the site lets workbench extensions contribute to it for this
		// viewer.
		getSite().registerContextMenu(menuMgr, _trvHierarchical);

		// createFlatTreeViewer runs right after and sets its own viewer as selection provider,
		// replacing this one.
		getSite().setSelectionProvider(_trvHierarchical);
		
		PTViewManager.getInstance().addVisibleLimitListener(this);
	}
	
	/**
	 * Create and configure flat viewer (row)
	 * @param parent
	 */
	private void createFlatTreeViewer(Composite parent) {
		// The flat viewer gets its own Tree with visible headers and lines because it presents
		// rows as columns.
		Tree tree = new Tree(parent, SWT.MULTI | SWT.FULL_SELECTION | SWT.V_SCROLL | SWT.H_SCROLL | SWT.BORDER);
		GridDataFactory.fillDefaults().grab(true, true).applyTo(tree);
		tree.setLinesVisible(true);
		tree.setHeaderVisible(true);
		_trvFlat = new TreeViewer(tree);
		_trvFlat.setUseHashlookup(true);
		// Rows are ordered by PTRowViewerSorter with the saved row sort mode; columns are added
		// later by updateColumns from setInput or setRowDisplayMode.
		_trvFlat.setContentProvider(new PTElementRowContentProvider());
		_trvFlat.setLabelProvider(new PTElementRowLabelProvider());
		_trvFlat.setComparator(new PTRowViewerSorter(_rowSortMode, true));
		_trvFlat.setInput(new ArrayList<Object>());

		// Only rows open anything on double-click; the flat list has no nodes to expand.
		_trvFlat.addDoubleClickListener(new IDoubleClickListener() {
			public void doubleClick(DoubleClickEvent event) {
				IStructuredSelection selection = (IStructuredSelection) event.getSelection();
				Object object = selection.getFirstElement();
				if (object instanceof PTElementRow) {
					PTOpenAction openAction = new PTOpenAction(PTDesignSearchView.this);
					openAction.run();
				}
			}
		});
		
		// Same key bindings as the hierarchical tree.
		_trvFlat.getControl().addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent event) {
				if (event.stateMask == SWT.CONTROL) {
					if (event.character == '.') {
						_showNextAction.run();
					} else if (event.character == ',') {
						_showPreviousAction.run();
					}
				} else if (event.stateMask == (SWT.CONTROL | SWT.SHIFT)) {
					if (event.character == '.') {
						_showNextAction.run();
					}
				} else if (event.keyCode == SWT.DEL) {
					_removeSelectedAction.run();
				}  else if (event.keyCode == SWT.F3) {
					PTOpenAction openAction = new PTOpenAction(PTDesignSearchView.this);
					openAction.run();
				}
			}
		});

		_trvFlat.addSelectionChangedListener(_statusBarManager);

		// Built like the hierarchical context menu, with contributors receiving the flat viewer.
		MenuManager menuMgr = new MenuManager();
		menuMgr.setRemoveAllWhenShown(true);
		menuMgr.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager menu) {
				fillContextMenu(menu);				
				try {
					for (IPTMenuContributor menuContributor : PTModelManager.getMenuContributors()) {
						menuContributor.menuAboutToShow(_VIEW_ID, _trvFlat, menu);
					}
					
				} catch (Exception e) {
					throw Util.rethrow(e);
				}
			}
		});
		Menu menu = menuMgr.createContextMenu(_trvFlat.getTree());
		_trvFlat.getTree().setMenu(menu);
		getSite().registerContextMenu(menuMgr, _trvFlat);

		getSite().setSelectionProvider(_trvFlat);
		
		PTViewManager.getInstance().addVisibleLimitListener(this);
	}
	
	/**
	 * Handle data initialization
	 */
	private void setupData() {
		// Showing the page first sets _trvViewer and the action states; then the menu groups are
		// checked to match the loaded modes and the viewers are refreshed.
		setPresentation(_presentation);
		_topLevelActionGroup.check(_topLevelMode);
		_sortActionGroup.check(_sortMode);
		_displayActionGroup.check(_displayMode);
		_rowSortActionGroup.check(_rowSortMode);
		_rowDisplayActionGroup.check(_rowDisplayMode);
		refresh();
	}

	/*
	 * Set a new input
	 * @see com.ibm.pdp.explorer.view.PTView#setInput(java.lang.Object)
	 */
	public void setInput(Object inputObject) {
		// Empty lists are the fallback, so a null or unrelated input clears both viewers.
		List<PTLocation> hierarchicalList = Collections.emptyList();
		List<PTElementRow> flatList = Collections.emptyList();
		if (inputObject instanceof IPTDesignSearchResult) {
			_inputResult = (IPTDesignSearchResult) inputObject;
			
			// Configure project scope from the stream paths of the result
			_projectScope = new PTProjectScope(_inputResult.getByStreamPaths());
			// The scope built from the result's stream paths carries the current context and
			// vision, and filterLocations applies it to the result itself, which the two filtered
			// getters then return.
			_projectScope.setContext(_context);
			_projectScope.setVision(_vision);

			_inputResult.filterLocations(_projectScope);
			hierarchicalList = _inputResult.getFilteredLocations();
			flatList = _inputResult.getFilteredElementRows();

			// Get projects to initialize vision
	        Set<String> projects = new TreeSet<String>();
	        // Vision choices are the workspace projects whose nature location matches the name of
	        // an opened location in the result; the TreeSet keeps them unique and sorted by name.
	        Set<String> locations = new HashSet<String>();
	        for (PTLocation location : _inputResult.getLocations()) {
	        	if (location.isOpened()) {
	        		locations.add(location.getName());
	        	}
	        }
	        for (IProject project : ResourcesPlugin.getWorkspace().getRoot().getProjects()) {
	        	// Projects without a PTNature are skipped.
	        	PTNature nature = PTNature.getNature(project.getName());
	        	if (	nature != null &&
	        			locations.contains(nature.getLocation())) {
	        		projects.add(project.getName());
	        	}
	        }
			// The group's context text is cleared whenever a new result arrives, while the project
			// list is replaced.
			_grpVision.setContext("");
			_grpVision.setList(projects);
		} else {
			// Dropping the reference makes refresh, expandFirst and serialize treat the view as
			// empty.
			_inputResult = null;
		}
		
		// The hierarchical input is set and its first match revealed before the flat columns and
		// rows are updated.
		_trvHierarchical.setInput(hierarchicalList);
		expandFirst();
		
		// Columns must fit the new result's search pattern before rows reach the flat viewer,
		// since advanced patterns add their own columns.
		updateColumns();
		_trvFlat.setInput(flatList);
		refresh();
	}

	/**
	 * Expand first folder and selects first match
	 */
	private void expandFirst() {
		// Nothing to reveal without a result.
		if (_inputResult == null) {
			return;
		}
		
		// Configure and call tree viewer sorter
		PTViewerComparator viewerSorter = (PTViewerComparator) _trvHierarchical.getComparator();
		// The match path uses the same top-level mode and comparator as the tree; element 0 is
		// taken as the folder to expand and element 1 as the match to select, and a null or
		// shorter path leaves the tree as it is.
		Object[] matchPath = _inputResult.getMatchPath(getTopLevelMode(), viewerSorter.getComparator(), null, true);
		if (matchPath != null && matchPath.length >= 2) {
			Object folder = matchPath[0];
			Object match = matchPath[1];
			// Expanding one level makes the match node exist in the tree before it is selected.
			_trvHierarchical.expandToLevel(folder, 1);
			setStructuredSelection(new StructuredSelection(match));
		}
	}

	/*
	 * Force refreshing viewers
	 * @see com.ibm.pdp.explorer.view.PTView#refresh()
	 */
	public void refresh() {
		// Both viewers are refreshed even though only one is visible, so switching presentation
		// shows current data.
		if (_inputResult != null) {
			_trvHierarchical.refresh();
			_trvFlat.refresh();
			_lblHeader.setText(_inputResult.getLabel());
		} else {
			_lblHeader.setText("");
		}
		// Actions and tooltip are updated even without input, so the toolbar follows the
		// presentation and the tooltip falls back to the bare part name.
		refreshActions();
		setTitleToolTip(getToolTip());
	}
	
	/**
	 * Update actions state
	 */
	private void refreshActions() {
		// Match navigation and expand/collapse apply to the hierarchical tree only, so they are
		// disabled in flat mode.
		boolean isHierarchical = (_presentation == _HIERARCHICAL);
		_showNextAction.setEnabled(isHierarchical);
		_showPreviousAction.setEnabled(isHierarchical);
		_expandAction.setEnabled(isHierarchical);
		_collapseAction.setEnabled(isHierarchical);
		_toggleHierarchicalAction.setChecked(isHierarchical);
		_toggleFlatAction.setChecked(! isHierarchical);
	}
	
	/**
	 * Toolbar groups, split by separators: match navigation, match removal, expand/collapse,
	 * replay/cancel/history/export, then the presentation toggles.
	 */
	private void fillToolBarMenu(IToolBarManager toolBarManager) {
		toolBarManager.add(_showNextAction);
		toolBarManager.add(_showPreviousAction);
		toolBarManager.add(new Separator());
		toolBarManager.add(_removeSelectedAction);
		toolBarManager.add(_removeAllAction);
		toolBarManager.add(new Separator());
		toolBarManager.add(_expandAction);
		toolBarManager.add(_collapseAction);
		toolBarManager.add(new Separator());
		toolBarManager.add(_replayAction);
		toolBarManager.add(_cancelAction);
		toolBarManager.add(_historyAction);
		toolBarManager.add(_exportQueryAction);
		toolBarManager.add(new Separator());
		toolBarManager.add(_toggleHierarchicalAction);
		toolBarManager.add(_toggleFlatAction);
	}
	
	/**
	 * Hierarchical mode offers top-level, sort and label display choices; flat mode offers row
	 * sort and column display choices; any other presentation value leaves the menu empty.
	 */
	private void fillActionBarMenu(IMenuManager menu) {
		if (_presentation == _HIERARCHICAL) {
			_topLevelActionGroup.fillMenu(menu);
			menu.add(new Separator(PTSortActionGroup._SEPARATOR));
			_sortActionGroup.fillMenu(menu);
			_displayActionGroup.fillMenu(menu);
		} else if (_presentation == _FLAT) {
			_rowSortActionGroup.fillMenu(menu);
			_rowDisplayActionGroup.fillMenu(menu);	
		}
	}
	
	private void fillContextMenu(IMenuManager menu) {
		// With an empty selection only the additions group is added.
		IStructuredSelection selection = getStructuredSelection();
		if (selection.size() > 0) {
			Object firstSelected = selection.getFirstElement();
			// Open menu items
			if (firstSelected instanceof PTElement || firstSelected instanceof PTElementRow) {
				// Open entries apply to elements and rows; copy is offered only for a single
				// selection.
				menu.add(new Separator(PTOpenActionGroup._SEPARATOR));
				_openActionGroup.activateOpenWith();
				_openActionGroup.fillContextMenu(menu);
				if (selection.size() == 1) {
					menu.add(new Separator());
					_copyAction.selectionChanged(selection);
					menu.add(_copyAction);
				}
			}
			// Show matches menu items
			if (firstSelected instanceof PTElement) {
				// Show-matches entries appear only when the first selected item is a PTElement.
				menu.add(new Separator(PTShowMatchesActionGroup._SEPARATOR));
				_showActionGroup.fillContextMenu(menu);
			}
			// Remove matches menu items
			menu.add(new Separator(PTRemoveMatchesActionGroup._SEPARATOR));
			// Removal is offered for any non-empty selection, whatever its first item.
			_removeActionGroup.fillContextMenu(menu);
			// Generate menu items
			if (selection.size() == 1) {
				// Generation entries need exactly one selected item.
				menu.add(new Separator(PTGenerateActionGroup._SEPARATOR));
				_generateActionGroup.fillContextMenu(menu, getStructuredSelection());
			}
			// Search reference menu items
			menu.add(new Separator(PTSearchRefActionGroup._SEPARATOR));
			_searchRefActionGroup.fillContextMenu(menu);
			// Additions groups
			menu.add(new Separator("rpp.additions"));
			// The named addition groups give contributors a place inside the selection-dependent
			// part of the menu.
			menu.add(new Separator("rpp.additions.end"));
		}
		// Additions groups
		menu.add(new Separator(IWorkbenchActionConstants.MB_ADDITIONS));
	}

	/*
	 * Set the sort mode
	 * @param sortMode its integer representation
	 */
	public void setSortMode(int sortMode) {
		// The mode field always changes, but the comparator and content provider are updated only
		// in hierarchical presentation.
		_sortMode = sortMode;
		if (_presentation == _HIERARCHICAL) {
			PTViewerComparator sorter = (PTViewerComparator) _trvHierarchical.getComparator();
			((PTComparator) sorter.getComparator()).setSortMode(_sortMode);
			PTElementContentProvider contentProvider = (PTElementContentProvider) _trvHierarchical.getContentProvider();
			contentProvider.setSortMode(sortMode);
		}
	}
	
	/**
	 * Build and return view tooltip
	 * @return tooltip
	 */
	private String getToolTip() {
		// Example: for a part named Search and a pattern labelled X, the tooltip reads "Search:
		// X"; without a result it is just "Search".
		StringBuilder buffer = new StringBuilder(getPartName());
		if (_inputResult != null) {
			buffer.append(": ").append(_inputResult.getSearchPattern().getLabel());
		}
		return buffer.toString();
	}

	/**
	 * Get predefined columns
	 * @return the map of columns, keyed by ids
	 */
	private Map<String, PTElementRowColumn> getPredefinedColumns() {
		// Built once on first use and reused. The values 1 to 32 are distinct powers of two, so
		// each predefined column owns one bit of _rowDisplayMode.
		if (_predefinedColumns == null) {
			_predefinedColumns = new HashMap<String, PTElementRowColumn>();
			
			_predefinedColumns.put("rpp.folder", new PTElementRowColumn("rpp.folder", 1, 160, SWT.LEAD, PTViewLabel._FOLDER));
			_predefinedColumns.put("rpp.location", new PTElementRowColumn("rpp.location", 2, 100, SWT.LEAD, PTViewLabel._LOCATION));
			_predefinedColumns.put("rpp.project", new PTElementRowColumn("rpp.project", 4, 120, SWT.LEAD, PTViewLabel._PROJECT));
			_predefinedColumns.put("rpp.package", new PTElementRowColumn("rpp.package", 8, 80, SWT.LEAD, PTViewLabel._PACKAGE));
			_predefinedColumns.put("rpp.name", new PTElementRowColumn("rpp.name", 16, 140, SWT.LEAD, PTViewLabel._NAME));
			_predefinedColumns.put("rpp.label", new PTElementRowColumn("rpp.label", 32, 400, SWT.LEAD, PTViewLabel._LABEL));
		}
		return _predefinedColumns;
	}
			
	/**
	 * Create/Remove columns according to presentation mode
	 */
	private void updateColumns() {
		try {
			// The flag blocks column move events fired while columns are created or disposed; the
			// finally block clears it even if column work fails.
			_suspendViewEvents = true;
			
			Tree tree = _trvFlat.getTree();
			// Existing columns are indexed by the identifier of the PTElementRowColumn stored as
			// each column's data.
			Map<String, TreeColumn> existingColumns = new HashMap<String, TreeColumn>();
			for (TreeColumn treeColumn : tree.getColumns()) {
				PTElementRowColumn column = (PTElementRowColumn) treeColumn.getData();
				existingColumns.put(column.getIdentifier(), treeColumn);
			}
			
			// Predefined columns are visited in _columnIds order, so new columns are appended in
			// that order after the ones that remain.
			for (String columnId : _columnIds) {
				PTElementRowColumn column = getPredefinedColumns().get(columnId);
				TreeColumn treeColumn = existingColumns.get(columnId);
				// Tree column already exists
				if (treeColumn != null) {
					// Remove it if it is no longer displayed
					if ((_rowDisplayMode & column.getDisplayId()) == 0) {
						// A shown column whose bit is clear in the mode is disposed, and a missing
						// one whose bit is set is created. Example: mode 20 (4+16) keeps or adds
						// the project and name columns and drops the other four.
						treeColumn.dispose();
					}
				} else if ((_rowDisplayMode & column.getDisplayId()) == column.getDisplayId()) {
					createTreeColumn(tree, column);
				}
			}
			
			// Add columns specific for advanced search
			Set<String> specificColumns = new HashSet<String>();
			IPTAdvancedSearchPattern advancedSearchPattern = null;
			if (_inputResult != null) {
				// Extra columns come from the advanced pattern registered under the result's
				// search pattern id; none are added without input or without such a pattern.
				String searchPatternId = _inputResult.getSearchPattern().getSearchPatternId();
				advancedSearchPattern = PTModelManager.getAdvancedSearchPatterns().get(searchPatternId);
			}
			if (advancedSearchPattern != null) {
				for (PTAdvancedSearchPatternColumn patternColumn : advancedSearchPattern.getColumns()) {
					specificColumns.add(patternColumn.getId());
					TreeColumn treeColumn = existingColumns.get(patternColumn.getId());
					if (treeColumn == null) {
						// Pattern columns get display id 0 and are not predefined, so the mask
						// loop above never creates or removes them.
						PTElementRowColumn column = new PTElementRowColumn(patternColumn.getId(), 0, 140, SWT.LEAD, patternColumn.getHeader());
						createTreeColumn(tree, column);
					}
				}
			}
			// Delete columns specific for advanced search
			for (Map.Entry<String, TreeColumn> entry : existingColumns.entrySet()) {
				// Disposes any column that is neither predefined nor part of the current advanced
				// pattern, which clears columns left by a previous search.
				if (!getPredefinedColumns().containsKey(entry.getKey()) && !specificColumns.contains(entry.getKey())) {
					entry.getValue().dispose();
				}
			}

			// Set column order
			Map<Integer, String> columnOrderIds = new HashMap<Integer, String>();
			// getColumnOrder lists creation indices in display order; the map pairs each index
			// with its column identifier for the label provider.
			for (int order : tree.getColumnOrder()) {
				PTElementRowColumn column = (PTElementRowColumn) tree.getColumn(order).getData();
				columnOrderIds.put(order, column.getIdentifier());
			}
			PTElementRowLabelProvider labelProvider = (PTElementRowLabelProvider) _trvFlat.getLabelProvider();
			labelProvider.setColumnOrder(columnOrderIds);
		} finally {
			_suspendViewEvents = false;
		}
	}

	/**
	 * Create a new TreeColumn
	 * @param column
	 * @return the created tree column
	 */
	private TreeColumn createTreeColumn(Tree tree, PTElementRowColumn column) {
		// Every column is resizable and movable and carries its PTElementRowColumn as data, which
		// updateColumns, handleColumnSort and setSortColumn read back.
		TreeColumn treeColumn = new TreeColumn(tree, column.getAlignment());
		treeColumn.setResizable(true);
		treeColumn.setMoveable(true);
		treeColumn.addSelectionListener(_columnSortListener);
		treeColumn.addListener(SWT.Move, _columnMoveListener);
		treeColumn.setData(column);
		treeColumn.setAlignment(column.getAlignment());
		treeColumn.setText(column.getHeaderText());
		treeColumn.setToolTipText(column.getHeaderToolTip());
		treeColumn.setWidth(column.getWidth());
		return treeColumn;
	}
	/**
	 * Handle column sort
	 * @param event the selection event
	 */
	private void handleColumnSort(SelectionEvent event) {
		if (event.widget instanceof TreeColumn) {
			TreeColumn treeColumn = (TreeColumn) event.widget;
			Tree tree = treeColumn.getParent();
			// Clicking a new column sorts it ascending; clicking the current sort column again
			// flips the direction.
			int direction = SWT.UP;
			if (tree.getSortColumn() != treeColumn) {
				tree.setSortColumn(treeColumn);
			} else {
				direction = tree.getSortDirection() == SWT.UP ? SWT.DOWN : SWT.UP;
			}
			tree.setSortDirection(direction);
			// The direction is set on the tree before setRowSortMode, which reads it to choose
			// ascending or descending order.
			PTElementRowColumn column = (PTElementRowColumn) tree.getSortColumn().getData();
			String rowSortMode = column.getIdentifier();
			// Checking the matching menu entry keeps the row sort menu in step with the header
			// click.
			_rowSortActionGroup.check(rowSortMode);
			setRowSortMode(rowSortMode);
		}
	}
	
	/**
	 * Handle column move
	 * @param event the move event
	 */
	private void handleColumnMove(Event event) {
	}
	
	/*
	 * Select location
	 * @param location the location to select
	 */
	public void locationSelected(PTLocation location) {
	}
		
	/*
	 * Handle resource change
	 * @see com.ibm.pdp.explorer.view.PTView#resourceChanged(org.eclipse.core.resources.IResourceDelta)
	 */
	public void resourceChanged(IResourceDelta delta) {
		// Only removals matter: removing a project clears the view and removing a file refreshes
		// it, while additions and folder removals are ignored.
		int kind = delta.getKind();
		IResource resource = delta.getResource();
		if (kind == IResourceDelta.ADDED) {
		} else if (kind == IResourceDelta.REMOVED) {
			if ((resource.getType() & IResource.PROJECT) != 0) {
				setInput(null);
			} else if ((resource.getType() & IResource.FOLDER) == 0) {
				if ((resource.getType() & IResource.FILE) != 0) {
					refresh();
				}
			}
		}
	}
	
	/*
	 * Switch between hierarchical and flat presentation
	 */
	public void setPresentation(int presentation) {
		// _trvViewer, the field naming the current viewer, follows the presentation; a value other
		// than hierarchical or flat keeps the previous viewer.
		_presentation = presentation;
		refreshActions();
		if (_presentation == _HIERARCHICAL) {
			_trvViewer = _trvHierarchical;
		} else if (_presentation == _FLAT) {
			_trvViewer = _trvFlat;
		}
		_pagebook.showPage(_trvViewer.getControl());
	}
	
	/*
	 * Get the row sort mode
	 * @return its string identifier
	 * @see com.ibm.pdp.explorer.view.IPTRowView#getRowSortMode()
	 */
	public String getRowSortMode() {
		return _rowSortMode;
	}
	
	/*
	 * Set the row sort mode
	 * @param rowSortMode its string identifier
	 * @see com.ibm.pdp.explorer.view.IPTRowView#setRowSortMode(String)
	 */
	public void setRowSortMode(String rowSortMode) {
		// The ascending flag comes from the flat tree's current sort direction, so a header click
		// must set the direction before calling this.
		_rowSortMode = rowSortMode;
		PTRowViewerSorter sorter = (PTRowViewerSorter) _trvFlat.getComparator();
		((PTRowComparator) sorter.getComparator()).setSortMode(_rowSortMode);
		((PTRowComparator) sorter.getComparator()).setAscent(_trvFlat.getTree().getSortDirection()== SWT.UP);
		refresh();
	}

	/**
	 * Set the sort column
	 */
	public void setSortColumn(String rowSortMode) {
		// Selects the column whose identifier equals the given predefined row sort mode and keeps
		// the current direction; advanced columns and unknown modes leave the sort column
		// unchanged.
		int direction = _trvFlat.getTree().getSortDirection();
		for (TreeColumn treeColumn : _trvFlat.getTree().getColumns()) {
			PTElementRowColumn column = (PTElementRowColumn) treeColumn.getData();
			if (	("rpp.folder".equals(rowSortMode) && "rpp.folder".equals(column.getIdentifier())) ||
					("rpp.location".equals(rowSortMode) && "rpp.location".equals(column.getIdentifier())) ||
					("rpp.project".equals(rowSortMode) && "rpp.project".equals(column.getIdentifier())) ||
					("rpp.package".equals(rowSortMode) && "rpp.package".equals(column.getIdentifier())) ||
					("rpp.name".equals(rowSortMode) && "rpp.name".equals(column.getIdentifier())) ||
					("rpp.label".equals(rowSortMode) && "rpp.label".equals(column.getIdentifier()))) {
				_trvFlat.getTree().setSortColumn(treeColumn);
				break;
			}
		}
		_trvFlat.getTree().setSortDirection(direction);
	}
	
	/*
	 * Get the row display mode
	 * @return its integer representation
	 * @see com.ibm.pdp.explorer.view.IPTRowView#getRowDisplayMode()
	 */
	public int getRowDisplayMode() {
		return _rowDisplayMode;
	}
	
	/*
	 * Set the row display mode
	 * @param rowDisplayMode its integer representation
	 * @param refresh whether the flat viewer is refreshed
	 */
	public void setRowDisplayMode(int rowDisplayMode, boolean refresh) {
		// Columns are rebuilt for the new mask at once; the viewer refresh depends on the caller's
		// flag.
		_rowDisplayMode = rowDisplayMode;
		updateColumns();
		if (refresh) {
			_trvFlat.refresh();
		}
	}

	/**
	 * Prepare serialization configuration parameters
	 * Default attributes data and configuration (compliant with PTElementRow's content)
	 */
	public PTSerializerConfiguration getSerializerConfiguration() {
		// Default export attributes; an advanced search pattern adds each of its columns both as
		// an available attribute and as a default one.
		PTAttributeItem[] allAttributes = new PTAttributeItem[] {
				new PTAttributeItem("Project"),
				new PTAttributeItem("Package"),
				new PTAttributeItem("Class"),
				new PTAttributeItem("Name"),
				new PTAttributeItem("Label")
		};

		String[] defAttributeIds = new String[] {
				"Project",
				"Class",
				"Name",
				"Label"
		};

		// Reads the current result's search pattern, so this is meant to be called only while the
		// view has an input.
		String searchPatternId = _inputResult.getSearchPattern().getSearchPatternId();
		IPTAdvancedSearchPattern advancedSearchPattern = PTModelManager.getAdvancedSearchPatterns().get(searchPatternId);
		if (advancedSearchPattern != null) {
			List<PTAttributeItem> ls_attributes = new ArrayList<PTAttributeItem>(Arrays.asList(allAttributes));
			List<String> ls_defAttributeIds = new ArrayList<String>(Arrays.asList(defAttributeIds));
			
			for (PTAdvancedSearchPatternColumn patternColumn : advancedSearchPattern.getColumns()) {
				ls_attributes.add(new PTAttributeItem(patternColumn.getId(), patternColumn.getHeader()));
				ls_defAttributeIds.add(patternColumn.getId());
			}
			allAttributes = ls_attributes.toArray(new PTAttributeItem[0]);
			defAttributeIds = ls_defAttributeIds.toArray(new String[0]);
		}
		
		// The view id is passed as the preference key of the serializer configuration.
		String prefKey = _VIEW_ID;
		
		return new PTSerializerConfiguration(allAttributes, defAttributeIds, prefKey);
	}

	/*
	 * Serialize the result into a writer obtained from the outputFile
	 * @param preferredAttributes the preferred attributes in the serialization
	 * @param outputFile the output file
	 * @see com.ibm.pdp.explorer.view.IPTSerializableView#serialize(List, String)
	 */
	public void serialize(List<PTAttributeItem> preferredAttributes, String outputFile) {
		// Without a result nothing is written.
		if (_inputResult == null) {
			return;
		}
		
		List<PTSerializableItem> serializables = new ArrayList<PTSerializableItem>();
		// Elements are gathered from the filtered locations through the grouping that matches the
		// current top-level mode: folders, projects or packages.
		for (PTLocation location : _inputResult.getFilteredLocations()) {
			if (getTopLevelMode() == PTTopLevelAction._TOP_LEVEL_FOLDER) {
				Iterator<IPTFolder> folders = location.folders();
				while (folders.hasNext()) {
					addElements(folders.next().elements(), serializables);
				}				
			} else if (getTopLevelMode() == PTTopLevelAction._TOP_LEVEL_PROJECT) {
				Iterator<IPTProject> projects = location.projects();
				while (projects.hasNext()) {
					addElements(projects.next().elements(), serializables);
				}				
			} else if (getTopLevelMode() == PTTopLevelAction._TOP_LEVEL_PACKAGE) {
				Iterator<IPTPackage> packages = location.packages();
				while (packages.hasNext()) {
					addElements(packages.next().elements(), serializables);
				}				
			}
		}
		
		PTSerializer.processSerialization(serializables, preferredAttributes, outputFile);
	}

	/**
	 * Add the iterated elements to given list
	 * @param elements the iteration of elements
	 * @param serializables the list to fill
	 */
	private void addElements(Iterator<IPTElement> elements, List<PTSerializableItem> serializables) {
		while (elements.hasNext()) {
			// Each element's document is wrapped for the serializer.
			PTSerializableItem serializable = new PTSerializableItem(elements.next().getDocument());
			serializables.add(serializable);
		}
	}

	/*
	 * Handle context focus gained
	 * Nothing to do
	 */
	public void handleContextFocusGained() {
	}

	/*
	 * Callback on vision changed
	 * @see com.ibm.pdp.explorer.view.tool.IPTVisionListener#handleVisionChange(java.lang.String, int)
	 */
	public void handleVisionChange(String context, int vision) {
		// The new context and vision are stored even when no result is shown, so the next setInput
		// builds its scope with them.
		_context = context;
		_vision = vision;
		if (_projectScope != null) {
			_projectScope.setContext(context);
			_projectScope.setVision(vision);
			
			// A wait cursor covers the re-filtering of the result and is disposed afterwards, as
			// SWT cursors created this way hold system resources.
			Cursor waitCursor = new Cursor(getShell().getDisplay(), SWT.CURSOR_WAIT);
			getShell().setCursor(waitCursor);
			_inputResult.filterLocations(_projectScope);
			getShell().setCursor(null);
			waitCursor.dispose();

			List<PTLocation> hierarchicalList = _inputResult.getFilteredLocations();
			_trvHierarchical.setInput(hierarchicalList);
			// Expands two levels instead of revealing the first match as setInput does.
			_trvHierarchical.expandToLevel(2);

			List<PTElementRow> flatList = _inputResult.getFilteredElementRows();
			_trvFlat.setInput(flatList);
		}
	}

	/*
	 * Visible limit setting has changed
	 * @see com.ibm.pdp.explorer.view.tool.IPTVisibleLimitListener#handleVisibleLimitChange(boolean, int)
	 */
	public void handleVisibleLimitChange(final boolean limitEnabled, final int numberVisible) {
		// Both viewers are refreshed whatever the new limit values are.
		refresh();
	}
	
	/*
	 * Save preferences and release resources
	 */
	public void dispose() {
		PTViewManager.getInstance().removeListener(this);
		if (_clipboard != null) {
			_clipboard.dispose();
		}
		// Modes are written under the same keys createPartControl reads, so the next opening of
		// the view restores them.
		_prefs.putInt("_PREF_SEARCH_VIEW_PRESENTATION", _presentation);
		_prefs.putInt("_PREF_SEARCH_VIEW_TOP_LEVEL", _topLevelMode);
		_prefs.putInt("_PREF_SEARCH_VIEW_SORT", _sortMode);
		_prefs.putInt("_PREF_SEARCH_VIEW_DISPLAY", _displayMode);
		_prefs.put("_PREF_SEARCH_VIEW_ROW_SORT", _rowSortMode);
		_prefs.putInt("_PREF_SEARCH_VIEW_ROW_DISPLAY", _rowDisplayMode);
		super.dispose();
	}
	
	/*
	 * Get the contributor id
	 */
	public String getContributorId() {
		return getSite().getId();
	}

}
