/*
 * Shows, in an Eclipse view, the reference tree of one search-reference result, in either the
 * sub-reference or the super-reference direction. Each direction has its own tree viewer stacked
 * in a PageBook. Only the viewer for the current direction is visible, is stored in the inherited
 * _trvViewer and is the site's selection provider. createPartControl restores the sort, display
 * and excluded-type preferences, builds the vision group, both viewers, the actions and the menus,
 * then calls setupData to select the sub-reference direction. setInput loads a result into the
 * viewer for that result's direction, and expanding a node runs that item's reference search on
 * demand. Vision changes push the retained projects into both content providers, and dispose
 * writes the preferences back.
 */
package com.ibm.pdp.explorer.view;

import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.reference.PTReferenceItem;
import com.ibm.pdp.explorer.model.result.PTSearchRefResult;
import com.ibm.pdp.explorer.model.tool.PTComparator;
import com.ibm.pdp.explorer.model.tool.PTProjectScope;
import com.ibm.pdp.explorer.plugin.IPTMenuContributor;
import com.ibm.pdp.explorer.plugin.IPTPreferences;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.action.PTCancelResultAction;
import com.ibm.pdp.explorer.view.action.PTDisplayAction;
import com.ibm.pdp.explorer.view.action.PTExportQueryAction;
import com.ibm.pdp.explorer.view.action.PTHistoryDropdownAction;
import com.ibm.pdp.explorer.view.action.PTOpenAction;
import com.ibm.pdp.explorer.view.action.PTShowInAction;
import com.ibm.pdp.explorer.view.action.PTSortAction;
import com.ibm.pdp.explorer.view.action.PTToggleRefAction;
import com.ibm.pdp.explorer.view.actiongroup.PTDisplayActionGroup;
import com.ibm.pdp.explorer.view.actiongroup.PTGenerateActionGroup;
import com.ibm.pdp.explorer.view.actiongroup.PTOpenActionGroup;
import com.ibm.pdp.explorer.view.actiongroup.PTReferenceFilterActionGroup;
import com.ibm.pdp.explorer.view.actiongroup.PTSearchRefActionGroup;
import com.ibm.pdp.explorer.view.actiongroup.PTShowInActionGroup;
import com.ibm.pdp.explorer.view.actiongroup.PTSortActionGroup;
import com.ibm.pdp.explorer.view.provider.PTReferenceContentProvider;
import com.ibm.pdp.explorer.view.provider.PTReferenceLabelProvider;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.explorer.view.tool.IPTVisionListener;
import com.ibm.pdp.explorer.view.tool.PTAttributeItem;
import com.ibm.pdp.explorer.view.tool.PTSerializableItem;
import com.ibm.pdp.explorer.view.tool.PTSerializer;
import com.ibm.pdp.explorer.view.tool.PTSerializerConfiguration;
import com.ibm.pdp.explorer.view.tool.PTViewerComparator;
import com.ibm.pdp.explorer.view.tool.PTVisionGroup;
import com.ibm.pdp.mdl.kernel.label.PTLabelFactory;
import com.ibm.pdp.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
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
import org.eclipse.jface.viewers.IBaseLabelProvider;
import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeViewerListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeExpansionEvent;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.PageBook;

/**
 * Reference view
 */
public class PTReferenceView extends PTView implements IPTSerializableView, IPTTypeFilteredView, IPTVisionListener, IPTPreferences {

    final static public String copyright = "Licensed Materials - Property of Example Vendor\n" +  //$NON-NLS-1$
                                           "5725-H03\n" +                              //$NON-NLS-1$
                                           "(C) Copyright Example Vendor 2010, 2023.   All rights reserved.\n" + //$NON-NLS-1$
                                           "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

    /** The view id */
    final static public String _VIEW_ID = PTReferenceView.class.getName() + "_ID"; //$NON-NLS-1$
    
    /** Sub-reference */
    private static final int _SUB_REF = 0; 
    
    /** Super-reference */
    private static final int _SUPER_REF = 1; 
        
    /** Current input result */
    private PTSearchRefResult _inputResult = null;    
    
    /** Context */
    private String    _context = "";  //$NON-NLS-1$
    
    /** Vision */
    private int       _vision  = 3;
    
    /** Vision group */
    private PTVisionGroup _grpVision;    
    
    /** Pagebook view */
    private PageBook _pagebook;
    
    /** Current direction */
    private int _direction = -1;
    
    /** Viewers array */
    private TreeViewer[]      _trvViewers;
    
    /** Excluded types */
    private Set<String>       _excludedTypes;
    
    /** Sort action group */
    private PTSortActionGroup     _sortActionGroup;
    
    /** Display action group */
    private PTDisplayActionGroup  _displayActionGroup;
    
    /** Reference filter action group */
    private PTReferenceFilterActionGroup _filterActionGroup;
    
    /** Show in (next) action */
    private PTShowInAction  _showInNextAction;
    
    /** Show in (previous) action */
    private PTShowInAction  _showInPreviousAction;
    
    /** Cancel action */
    private PTCancelResultAction  _cancelAction;    
    
    /** History action */
    private PTHistoryDropdownAction   _historyAction;
    
    /** Export query action */
    private PTExportQueryAction _exportQueryAction;
    
    /** Toggle sub-reference action */
    private PTToggleRefAction _toggleSubRefAction;
    
    /** Toggle super-reference action */
    private PTToggleRefAction _toggleSuperRefAction;
   
    /** Open action group */
    private PTOpenActionGroup _openActionGroup;
    
    /** Show in action group */
    private PTShowInActionGroup _showInActionGroup;
    
    /** Generate action group */
    private PTGenerateActionGroup _generateActionGroup;
    
    /** Search references action group */
    private PTSearchRefActionGroup _searchRefActionGroup;
    
	/**
	 * Get reference view from active perspective
	 * 
	 * @return reference view
	 */	
	static public PTReferenceView getFromActivePerspective() {
		// Stays null when the active page has no view with _VIEW_ID open, or when the part found
		// is of another class. Unlike showView in openInActivePerspective, findView never opens
		// the view.
		PTReferenceView ret = null;
		IViewPart view = PTExplorerPlugin.getActivePage().findView(_VIEW_ID);
		if (view instanceof PTReferenceView) {
			ret = (PTReferenceView) view;
		}
		return ret;
	}  
	
    /**
     * open reference view in active perspective
     * 
     * @return the reference view
     */        
    static public PTReferenceView openInActivePerspective() {
        try {
            // showView opens the view if needed and brings it forward. The cast relies on _VIEW_ID
            // being registered for this class.
            return (PTReferenceView)PTExplorerPlugin.getActivePage().showView(_VIEW_ID);        
        }
        catch (PartInitException partEx) {
            // The checked PartInitException is passed to Util.rethrow, and its result is thrown,
            // so this method never returns normally on failure.
            throw Util.rethrow(partEx);
        }
    }
    
    /**
     * Get view input
     * 
     * @return the view input
     */    
    @Override
    public Object getInput() {
        // Null until setInput receives a PTSearchRefResult, and null again after setInput is given
        // null or any other object.
        return _inputResult;
    }
    
    /**
     * Get history entries
     * 
     * @return a list of history entries
     */    
    @Override
    public List<?> getHistoryEntries() {
        // The history list comes from the model manager's search-reference results, not from state
        // kept in this view.
        return PTModelManager.getSearchRefResults();
    }   
   
    /**
     * Get context id
     * 
     * @return the context id
     */    
    @Override
    protected String getContextId() {
        // Help context id for this view.
        return "com.ibm.pdp.doc.cshelp.Ref_view"; //$NON-NLS-1$
    }
    
    /**
     * Create part control
     * 
     * @param parent the parent composite
     */
    @Override
    public void createPartControl(Composite parent) {
        
        // The parent setup runs first. Everything below adds widgets and actions to the same
        // parent.
        super.createPartControl(parent);      
        
        // A one-column grid with one-pixel margins and spacing stacks the vision group above the
        // pagebook.
        GridLayout gridLayout = new GridLayout();
        gridLayout.marginWidth = 1;
        gridLayout.marginHeight = 1;    
        gridLayout.verticalSpacing = 1;
        gridLayout.horizontalSpacing = 1;
        parent.setLayout(gridLayout);
        
        // Preferences initialization
        _sortMode    = PTSortAction._BY_NAME;
        _displayMode = 5;
        // The built-in defaults set just above are the fallbacks passed to getInt, used when no
        // stored value exists. These keys are the ones dispose writes.
        _sortMode    = _prefs.getInt("_PREF_REFERENCE_VIEW_SORT", _sortMode); //$NON-NLS-1$
        _displayMode = _prefs.getInt("_PREF_REFERENCE_VIEW_DISPLAY", _displayMode); //$NON-NLS-1$
        
        // Restore list of excluded types
        String[] excludedTypes = _prefs.get("_PREF_REFERENCE_VIEW_EXCLUDED_TYPES", "").split(","); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        // The stored value is a comma-joined list written by dispose, for example "A,B,", which
        // split turns into A and B because trailing empty strings are dropped. An empty stored
        // value gives one empty entry, and the trim check skips it. Entries are added untrimmed.
        for (String excludedType : excludedTypes) {
            if (excludedType.trim().length() > 0)
                getExcludedTypes().add(excludedType);
        }
        
        // Vision
        _grpVision = new PTVisionGroup(parent, SWT.NONE);
        // The group starts from the field values, an empty context and vision 3. Registering this
        // view as listener routes the group's changes to handleVisionChange.
        _grpVision.setContext(_context);        
        _grpVision.setVision(_vision);
        _grpVision.addListener(this);
        
        // Pagebook for tree viewer(s)
        _pagebook = new PageBook(parent, SWT.NONE);
        // The pagebook takes all remaining space in both directions.
        _pagebook.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        
        // Tree viewer(s)
        _trvViewers = new TreeViewer[2];
        // _SUB_REF and _SUPER_REF double as indexes into this two-element array, so they must stay
        // 0 and 1. Both viewers read the _sortMode and _displayMode just restored.
        _trvViewers[_SUB_REF]   = createTreeViewer(_pagebook, _SUB_REF);
        _trvViewers[_SUPER_REF] = createTreeViewer(_pagebook, _SUPER_REF);
    
        // Sort
        int [] sortModes = {PTSortAction._BY_NAME, PTSortAction._BY_PACKAGE, PTSortAction._BY_PROJECT, PTSortAction._BY_FOLDER};
        // Only these four sort modes are offered. setSortMode applies the chosen one to both
        // viewers.
        _sortActionGroup = new PTSortActionGroup(this, sortModes);
        
        // Display
        int [] displayModes = {PTDisplayAction._PROJECT, PTDisplayAction._PACKAGE, PTDisplayAction._LABEL, PTDisplayAction._RELATION}; 
        _displayActionGroup = new PTDisplayActionGroup(this, displayModes);
                  
        // Reference filter
        _filterActionGroup = new PTReferenceFilterActionGroup(this);       
        
        // Show In
        _showInNextAction = new PTShowInAction(this, 0);
        _showInPreviousAction = new PTShowInAction(this, 1);
        
        // Cancel
        _cancelAction = new PTCancelResultAction(this);    
         
        // History        
        _historyAction = new PTHistoryDropdownAction(this);
         
        // Export query
        _exportQueryAction = new PTExportQueryAction(this);
        
        // Exploration    
        _toggleSubRefAction = new PTToggleRefAction(this, _SUB_REF);
        // Each toggle action is bound to one direction constant. refresh keeps their checked state
        // matching _direction.
        _toggleSuperRefAction = new PTToggleRefAction(this, _SUPER_REF);
        
        // Open
        _openActionGroup = new PTOpenActionGroup(this);
        
        // Show in
        _showInActionGroup = new PTShowInActionGroup(this);        
        
        // Generate
        _generateActionGroup = new PTGenerateActionGroup();        
        
        // Search refs
        _searchRefActionGroup = new PTSearchRefActionGroup(this);        
        
        // Toolbar menu
        IToolBarManager toolBarManager = getViewSite().getActionBars().getToolBarManager();
        // The toolbar is filled once. Its contents do not depend on the selection.
        fillToolBarMenu(toolBarManager);
        
        // Action bar menu
        IMenuManager barMenuMgr = getViewSite().getActionBars().getMenuManager();
        // With remove-all-when-shown, the menu is emptied each time it opens and the listener
        // refills it. This way the filter entries always reflect the current excluded-types set.
        // The direct call fills it before the first opening.
        barMenuMgr.setRemoveAllWhenShown(true);
        fillActionBarMenu(barMenuMgr);

        barMenuMgr.addMenuListener(new IMenuListener() {
            @Override
            public void menuAboutToShow(IMenuManager menu) {
                fillActionBarMenu(menu);
            }
        });  
                 
        // Must come last, because setupData uses the action groups, the show-in actions and the
        // pagebook built above.
        setupData();
    }
    
	/**
	 * Create a tree viewer
	 * 
	 * @param parent the parent composite
	 * @param direction the view direction
	 * @return the tree viewer
	 */    
    private TreeViewer createTreeViewer(Composite parent, int direction) {
        
        // Viewer
        TreeViewer trvViewer = PTWidgetTool.createTreeViewer(parent, true);
        // Hash lookup maps elements to tree items through equals and hashCode, so reference items
        // need consistent implementations of both.
        trvViewer.setUseHashlookup(true);     
        // Both viewers receive the set returned by getExcludedTypes, the same lazily created field
        // that createPartControl has already filled.
        trvViewer.setContentProvider(new PTReferenceContentProvider(direction, getExcludedTypes()));
        // The label provider and comparator start from the current modes. Later changes reach them
        // in place through setDisplayMode and setSortMode.
        trvViewer.setLabelProvider(new PTReferenceLabelProvider(direction, _displayMode));
        trvViewer.setComparator(new PTViewerComparator(_sortMode));
        
        // Final copies so the anonymous listeners below can use the direction and viewer.
        final int treeDirection = direction;
        final TreeViewer expandingViewer = trvViewer; 
        trvViewer.addTreeListener(new ITreeViewerListener() {

            @Override
            public void treeCollapsed(TreeExpansionEvent event) {}

            @Override
            public void treeExpanded(TreeExpansionEvent event) {
                // Only PTReferenceItem nodes load children on expansion. Other elements expand
                // with whatever the content provider already returns.
                Object object = event.getElement();
                if (object instanceof PTReferenceItem) {
                    final PTReferenceItem referenceItem = (PTReferenceItem)object;
                    Shell shell = getShell();
                    // The search runs synchronously on the UI thread under a wait cursor. The
                    // finally block restores the default cursor even when searchReferences throws.
                    shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));              
                    try {
                        // The search runs in this viewer's own direction, so a node in the
                        // super-reference tree searches super-references.
                        referenceItem.searchReferences(null, treeDirection);
                    }
                    finally {
                        shell.setCursor(null);
                    }
                    // The one-level expansion is posted to run after the current expansion event
                    // completes, so the children found by the search are shown.
                    PTReferenceView.this.getShell().getDisplay().asyncExec(new Runnable() {
                        @Override
                        public void run() { 
                            expandingViewer.expandToLevel(referenceItem, 1);
                        }
                    });
                }
            }       
        });

        trvViewer.addDoubleClickListener(new IDoubleClickListener() {
            @Override
            public void doubleClick(DoubleClickEvent event) {
                // Only resolved reference items open on double-click. Other elements and
                // unresolved items are ignored.
                IStructuredSelection selection = (IStructuredSelection)event.getSelection();
                Object object = selection.getFirstElement();
                if (object instanceof PTReferenceItem) {
    		        if (((PTReferenceItem)object).isResolved()) {
    		            PTOpenAction openAction = new PTOpenAction(PTReferenceView.this);
    		            openAction.run();
    		        }
    		    }   			        
            }
        });
        
        // Listeners for tooltip view         
        trvViewer.getControl().addListener(SWT.Dispose, _tooltipListener);    
        // One shared tooltip listener watches dispose, key, mouse-move and hover events on each
        // tree.
        trvViewer.getControl().addListener(SWT.KeyDown, _tooltipListener);
        trvViewer.getControl().addListener(SWT.MouseMove, _tooltipListener);
        trvViewer.getControl().addListener(SWT.MouseHover, _tooltipListener);
        
        // Key listener    
        trvViewer.getControl().addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                // stateMask is compared exactly. Ctrl+. runs show-in next and Ctrl+, runs show-in
                // previous, while Ctrl+Shift+. also runs next. F3 is reached only when the mask is
                // neither of those, so plain F3 or Alt+F3 opens the selection.
                if (e.stateMask == SWT.CTRL) { // CTRL
                    if (e.character == '.') {
                        _showInNextAction.run();
                    } else if (e.character == ',') {
                        _showInPreviousAction.run();
                    } 
                }
                else if (e.stateMask == (SWT.CTRL | SWT.SHIFT)) {
                    if (e.character == '.') {
                        _showInNextAction.run();
                    }                    
                }
                else if (e.keyCode == SWT.F3) {
                    PTOpenAction openAction = new PTOpenAction(PTReferenceView.this);
                    openAction.run();
                }                
            }  
        });
      
        // Model item selection listeners
        trvViewer.addSelectionChangedListener(new ISelectionChangedListener() {
            public void selectionChanged(SelectionChangedEvent event) {
                // On every selection change, both show-in actions take the enabled state of the
                // show-in group.
                boolean enabled = _showInActionGroup.isEnabled();
                _showInNextAction.setEnabled(enabled);
                _showInPreviousAction.setEnabled(enabled);                    
            }
        });
        
        // Statusbar selection listener
        trvViewer.addSelectionChangedListener(_statusBarManager);

        // Menu for tree viewer
        MenuManager menuMgr = new MenuManager();        
        // The context menu is emptied and rebuilt on each opening, so its entries match the
        // current selection.
        menuMgr.setRemoveAllWhenShown(true);
        menuMgr.addMenuListener(new IMenuListener() {

            @Override
            public void menuAboutToShow(IMenuManager menu) {
                fillContextMenu(menu);
                try {
                    // After the view's own entries, each registered contributor adds its items. It
                    // receives this view's id, the viewer from getTreeViewer and the menu. An
                    // exception from one contributor is rethrown, and the contributors after it
                    // are then skipped.
                    for (IPTMenuContributor menuContributor : PTModelManager.getMenuContributors()) {               
                        menuContributor.menuAboutToShow(_VIEW_ID, getTreeViewer(), menu);
                    }             
                }
                catch (Exception ex) {
                    throw Util.rethrow(ex);
                }                
            }
        });
        // The menu is attached to this viewer's tree and registered with the site, so
        // contributions for this viewer can be added to it.
        Menu menu = menuMgr.createContextMenu(trvViewer.getTree());
        trvViewer.getTree().setMenu(menu);
        getSite().registerContextMenu(menuMgr, trvViewer);
        // Each call replaces the site's selection provider. After both viewers are created the
        // super viewer holds it, until setViewDirection switches to the visible one.
        getSite().setSelectionProvider(trvViewer);
        
        return trvViewer;
    }
    
	/**
	 * Setup data of the view
	 */    
    private void setupData() {

        // Checks the sort and display actions that match the modes restored from preferences.
        _sortActionGroup.check(_sortMode);
        _displayActionGroup.check(_displayMode);
        
        // Show-in actions
        _showInNextAction.setEnabled(false);
        // setViewDirection just below recomputes both enabled states from the show-in group.
        _showInPreviousAction.setEnabled(false);        
        
        // Views
        setViewDirection(_SUB_REF);
        // With no input yet, this only sets the title and tooltip.
        refresh();
    } 
    
    /**
     * Set input (a search reference result)
     * 
     * @param inputObject the input object
     */
    @Override
    public void setInput(Object inputObject) {
        // Passing the same object again does nothing. The input is compared by identity, and no
        // refresh happens.
        if (_inputResult != inputObject) {     
            // For null or any object that is not a PTSearchRefResult, the list stays empty and the
            // viewer of the current direction is cleared.
            List<PTReferenceItem> inputList = new ArrayList<PTReferenceItem>();
            if (inputObject instanceof PTSearchRefResult) {
                _inputResult = (PTSearchRefResult)inputObject;
                PTReferenceItem referenceItem = _inputResult.getReferenceItem();
                inputList.add(referenceItem);
                // The direction is switched before the list is set, so the root lands in the
                // viewer matching the result's direction. The other viewer keeps its earlier
                // input.
                setViewDirection(_inputResult.getDirection());
                
                // The vision group gets the root item's context and its diagram-context projects.
                // The TreeSet sorts them and drops duplicates.
                _context = referenceItem.getContext();
                Set<String> projects = new TreeSet<String>();
                projects.addAll(referenceItem.getDiagramContext());
                _grpVision.setContext(_context);
                _grpVision.setList(projects);
            }
            else {
                _inputResult = null;
            }
            
            _trvViewers[_direction].setInput(inputList);
            // Level 2 shows the root item and its direct children.
            _trvViewers[_direction].expandToLevel(2);
            refresh();
        }
    }
    	
	/**
	 * Refresh view
	 */	
	@Override
	public void refresh() {
	    
	    // The viewer refresh and the syncing of the toggle actions happen only with an input. The
	    // title below is updated in every case.
	    if (_inputResult != null) {
    	    // _trvViewer is the visible viewer chosen in setViewDirection.
    	    _trvViewer.refresh();
    	    _toggleSubRefAction.setChecked(_direction == _SUB_REF);
    	    _toggleSuperRefAction.setChecked(_direction == _SUPER_REF);
	    }
	    
	    // Title
        setPartName(getTitle());                                
        // The tooltip repeats the part name built by getTitle.
        setTitleToolTip(getPartName());                      
	}
	
	/**
	 * Fill the toolbar menu
	 * 
	 * @param toolBarManager the toolbar manager interface
	 */	
	private void fillToolBarMenu(IToolBarManager toolBarManager) {
        
        // Toolbar
        toolBarManager.add(_showInNextAction); 
        // Show-in, then cancel, history and export, then the two direction toggles, in
        // separator-divided groups.
        toolBarManager.add(_showInPreviousAction);        
        toolBarManager.add(new Separator());                
        toolBarManager.add(_cancelAction);
        toolBarManager.add(_historyAction);
        toolBarManager.add(_exportQueryAction);
        toolBarManager.add(new Separator());                
        toolBarManager.add(_toggleSubRefAction);        
        toolBarManager.add(_toggleSuperRefAction);        
	}
	
	/**
	 * Fill the action bar menu
	 * 
	 * @param menu the menu manager interface
	 */	
	private void fillActionBarMenu(IMenuManager menu) {
	    
        // Sort menu
        _sortActionGroup.fillMenu(menu);
        
        // Display menu
        _displayActionGroup.fillMenu(menu);
        
        // Separator
        menu.add(new Separator());            

        // Filter menu
        _filterActionGroup.fillMenu(menu, getExcludedTypes());	    
	}
	
	/**
	 * Fill the context menu
	 * 
	 * @param menu the menu manager interface
	 */	
	private void fillContextMenu(IMenuManager menu) {

	    // An empty selection gets only the "additions" anchor at the end.
	    IStructuredSelection selection = getStructuredSelection();
	    if (selection.size() > 0) {	        
	        Object firstSelected = selection.getFirstElement();
	        // Open entries appear only when the first selected element is a reference item.
	        // Show-in entries appear only if that item has a parent, so the root never gets them.
	        if (firstSelected instanceof PTReferenceItem) {
                menu.add(new Separator(PTOpenActionGroup._SEPARATOR));
		        _openActionGroup.activateOpenWith();
		        _openActionGroup.fillContextMenu(menu);	            
		        if (((PTReferenceItem)firstSelected).getParent() != null) {
    	            menu.add(new Separator(PTShowInActionGroup._SEPARATOR));
    	            _showInActionGroup.fillContextMenu(menu);
		        }
	        }
	        // Generate entries appear only when exactly one element is selected.
	        if (selection.size() == 1) { 	            
    	        menu.add(new Separator(PTGenerateActionGroup._SEPARATOR));
                _generateActionGroup.fillContextMenu(menu, getStructuredSelection()); 	    
	        }
	        menu.add(new Separator(PTSearchRefActionGroup._SEPARATOR));
	        _searchRefActionGroup.fillContextMenu(menu);
            // These named, empty separators act as anchors where contributed items can be
            // inserted.
            menu.add(new Separator("rpp.additions")); //$NON-NLS-1$
            menu.add(new Separator("rpp.additions.end")); //$NON-NLS-1$	    
        }
	    // The standard "additions" anchor is added whatever the selection.
	    menu.add(new Separator("additions")); //$NON-NLS-1$
	}   
	
   /*------- Extra actions -------*/	   
   
    /**
     * Set the sort mode
     */
    @Override
    public void setSortMode(int sortMode) {  
       // Both viewers' comparators are updated in place, so the mode holds whichever direction is
       // shown. The casts require the PTViewerComparator wrapping a PTComparator set in
       // createTreeViewer.
       _sortMode = sortMode;
       
       // Viewer(s)
       PTViewerComparator subSorter = (PTViewerComparator)_trvViewers[_SUB_REF].getComparator();
       ((PTComparator)subSorter.getComparator()).setSortMode(_sortMode);
       PTViewerComparator superSorter = (PTViewerComparator)_trvViewers[_SUPER_REF].getComparator();
       ((PTComparator)superSorter.getComparator()).setSortMode(_sortMode);
    } 
    
    /**
     * Set the display mode
     */      
    @Override
    public void setDisplayMode(int displayMode) {
        // Both label providers are updated in place. The cast requires the
        // PTReferenceLabelProvider set in createTreeViewer.
        _displayMode = displayMode;
        IBaseLabelProvider subProvider = _trvViewers[_SUB_REF].getLabelProvider();
        ((PTReferenceLabelProvider)subProvider).setDisplayMode(_displayMode); 
        IBaseLabelProvider superProvider = _trvViewers[_SUPER_REF].getLabelProvider();
        ((PTReferenceLabelProvider)superProvider).setDisplayMode(_displayMode);
    }
    
    /**
     * Get the view direction
     * 
     * The view direction value is set to _SUB_REF or _SUPER_REF.
     * _SUB_REF when displaying the sub-references 
     * _SUPER_REF when displaying the super-references 
     * 
     * @return the direction
     * @see _SUB_REF
     * @see _SUPER_REF
     */
    public int getViewDirection() {
        // Returns -1 until setupData has run.
        return _direction;
    }
    
    /**
     * Set the view direction
     * 
     * The view direction value is set to _SUB_REF or _SUPER_REF.
     * _SUB_REF when displaying the sub-references 
     * _SUPER_REF when displaying the super-references 
     * 
     * @param direction the direction
     * @see _SUB_REF
     * @see _SUPER_REF
     */
    public void setViewDirection(int direction) {
        // Setting the current direction again is a no-op. Any other value is used as an array
        // index, so it must be _SUB_REF or _SUPER_REF.
        if (_direction != direction) {
            _direction = direction;
            // Switching _trvViewer makes refresh and the inherited view code act on the newly
            // visible viewer.
            _trvViewer = _trvViewers[_direction];
            // Selection listeners on the site then follow the visible tree. The show-in actions
            // are re-evaluated for it.
            getSite().setSelectionProvider(_trvViewer);
            boolean enabled = _showInActionGroup.isEnabled();
            _showInNextAction.setEnabled(enabled);
            _showInPreviousAction.setEnabled(enabled);
            _pagebook.showPage(_trvViewers[_direction].getControl());
        }
    }
    
	/**
	 * Get the view title
	 * 
	 * @return the title
	 */	
	public String getTitle() {

	    StringBuilder buffer = new StringBuilder();
	    
	    // Any direction other than _SUB_REF, including the initial -1, gets the super-reference
	    // title. With an input whose label is X, the title becomes the sub or super title followed
	    // by ": X".
	    if (_direction == _SUB_REF) {
    	    buffer.append(PTViewLabel.getString(PTViewLabel._REF_SUB_TITLE));
	    }
        else {
            buffer.append(PTViewLabel.getString(PTViewLabel._REF_SUPER_TITLE));
        }	    
	    
        if (_inputResult != null) {
            buffer.append(": ").append(_inputResult.getLabel());
        }
	    
	    return buffer.toString();
	}

    /**
     * Update the view when the location selection has changed.
     * 
     * @param location the selected location.
     */
    public void locationSelected(PTLocation location) {
    }
    
	/**
	 * Resources changed
	 * 
	 * @param delta the resource delta
	 */    
	public void resourceChanged(IResourceDelta delta) { 
	    
        // Only additions and removals are handled. Other delta kinds, such as changes, match no
        // case and do nothing.
        IResource resource = delta.getResource();
	    int kind = delta.getKind();
	    switch(kind) {   
	    case IResourceDelta.ADDED: {
	    	break;
	    }
	    case IResourceDelta.REMOVED: {
            // Removing a project clears the input entirely, through setInput(null).
            if ((resource.getType() & IResource.PROJECT) != 0) {
                setInput(null);
            }
            else if ((resource.getType() & IResource.FOLDER) == 0 && (resource.getType() & IResource.FILE) != 0) {   
                refresh();
            }   	        
	        break;
	    }	    
	    }	    
	}
	
    /**
     * Get the serialization configuration
     */    
    public PTSerializerConfiguration getSerializerConfiguration() {
        
        // All attributes (for selection)
        PTAttributeItem[] allAttributes = new PTAttributeItem[] {
                new PTAttributeItem("Project"), //$NON-NLS-1$
                new PTAttributeItem("Package"), //$NON-NLS-1$
                new PTAttributeItem("Class"), //$NON-NLS-1$
                new PTAttributeItem("Name"), //$NON-NLS-1$
                new PTAttributeItem("Label"), //$NON-NLS-1$
                new PTAttributeItem("Relation"), //$NON-NLS-1$
                new PTAttributeItem("Cardinality"), //$NON-NLS-1$
        };            
        
        // Default attributes (for selection) + preference key        
        String[] defAttributeIds = new String[] {
                "Project", //$NON-NLS-1$
                "Class", //$NON-NLS-1$
                "Name", //$NON-NLS-1$
                "Label" //$NON-NLS-1$
        };
        // The preference key is the view id, so the stored attribute choice belongs to this view.
        String prefKey = _VIEW_ID;
        
        // Offers all seven attributes for selection, with Project, Class, Name and Label
        // preselected.
        return new PTSerializerConfiguration(allAttributes, defAttributeIds, prefKey);
    }
               
    /**
     * Serialize (to a file).
     */
    public void serialize(List<PTAttributeItem> preferredAttributes, String outputFile) {

        // Without an input, nothing is written.
        if (_inputResult == null) return;
        
        List<PTSerializableItem> serializables = new ArrayList<PTSerializableItem>();
        // One serializable row is built for each item returned by the root's getReferences.
        for (PTReferenceItem referenceItem : _inputResult.getReferenceItem().getReferences()) {
        
            Map<String, Integer> displayedRelations = new HashMap<String, Integer>();
            for (Map.Entry<String, Integer> entry : referenceItem.getRelations().entrySet()) {
                
                String relationName = entry.getKey();
                int    cardinality  = entry.getValue();
                
                // Relations with an empty name are left out of the exported row.
                if (relationName.length() > 0) {
                    String sourceClass = null;
                    if (referenceItem.getParent() != null) {
                        // sourceClass stays null when the item has no parent.
                        sourceClass = referenceItem.getParent().getType();
                    }
                    String targetClass = referenceItem.getType();
                    
                    // Each exported relation label starts with a space.
                    StringBuilder buffer = new StringBuilder(" "); //$NON-NLS-1$
                    if (_direction == _SUB_REF) {
                        buffer.append(PTLabelFactory.getReferenceLabel(relationName, sourceClass, targetClass, true));
                    }
                    else if (_direction == _SUPER_REF) {
                        // In the super direction the source and target classes are swapped, so the
                        // label reads in the displayed direction.
                        buffer.append(PTLabelFactory.getReferenceLabel(relationName, targetClass, sourceClass, true));
                    }   
                    // Labels are the map keys, so two relations producing the same label keep only
                    // the last cardinality.
                    displayedRelations.put(buffer.toString(), cardinality);                                     
                }      
            }
                  
            // Each row pairs the item's document with its labelled relations, then the serializer
            // writes the chosen attributes to the file.
            PTSerializableItem serializable = new PTSerializableItem(referenceItem.getDocument(), displayedRelations);
            serializables.add(serializable);
        }
        
        PTSerializer.processSerialization(serializables, preferredAttributes, outputFile);
    }	 
    
    /**
     * Get the excluded types set.
     * 
     * @return the excluded types set
     */
    public Set<String> getExcludedTypes() {
        // Created lazily, so createPartControl, both content providers and dispose all work on the
        // same set.
        if (_excludedTypes == null) {
            _excludedTypes = new HashSet<String>();
        }
        return _excludedTypes;
    }
    
    /**
     * Handle context focus gained
     */
    @Override
    public void handleContextFocusGained() {
    }

    /**
     * Handle vision change
     * 
     * @param context the new context
     * @param vision  the new vision
     */          
    @Override
    public void handleVisionChange(String context, int vision) {
           
        // Context and Vision
        _context = context;
        // The new context and vision are stored even without an input.
        _vision  = vision;
                
        // Without an input there is no reference item to filter, so the method stops after storing
        // the values.
        if (_inputResult == null) return;   
        
        Shell shell = getShell();
        shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));
                    
        // Filter original (working) source and targets
        PTReferenceItem referenceItem = _inputResult.getReferenceItem();       
        // Works on a duplicate of the root item's project scope, set to the new context and
        // vision.
        PTProjectScope workingScope = referenceItem.getProjectScope().duplicate();
        workingScope.setContext(_context);
        workingScope.setVision(_vision);
            
        // The retained projects are computed for the fixed stream id "_LOCAL_STREAM" and the root
        // item's location.
        String streamID = "_LOCAL_STREAM"; //$NON-NLS-1$
        String locationName = referenceItem.getLocationName();
        Set<String> retainedProjects = workingScope.getRetainedProjects(streamID, locationName);
    
        // Refresh viewer   
        IContentProvider subProvider = _trvViewers[_SUB_REF].getContentProvider();
        ((PTReferenceContentProvider)subProvider).setRetainedProjects(retainedProjects);
        // Both content providers get the same retained set, so switching direction later shows the
        // same filtering. refresh redraws only the visible viewer.
        IContentProvider superProvider = _trvViewers[_SUPER_REF].getContentProvider();
        ((PTReferenceContentProvider)superProvider).setRetainedProjects(retainedProjects);
        refresh();
                
        shell.setCursor(null);        
    }
        
    /**
     * Dispose
     */    
    @Override
    public void dispose() {

        // Save preferences (sort mode + display mode)
        _prefs.putInt("_PREF_REFERENCE_VIEW_SORT", _sortMode);  //$NON-NLS-1$
        // These are the same keys that createPartControl reads.
        _prefs.putInt("_PREF_REFERENCE_VIEW_DISPLAY", _displayMode); //$NON-NLS-1$
        
        // Save the list of excluded types
        StringBuilder buffer = new StringBuilder();        
        // A comma follows each entry, for example "A,B," for two types, in the set's unspecified
        // iteration order. createPartControl splits this back into the set.
        for (String excludedType : getExcludedTypes()) {
            buffer.append(excludedType).append(","); //$NON-NLS-1$
        }
        _prefs.put("_PREF_REFERENCE_VIEW_EXCLUDED_TYPES", buffer.toString()); //$NON-NLS-1$
        
        // Preferences are saved before the parent's dispose runs.
        super.dispose();
    }
    
    /**
     * Get the contributor id
     * 
     * @return the contributor id
     */    
    public String getContributorId() {
        // The contributor id is the id of the site hosting this view.
        return getSite().getId();
    }    
}
