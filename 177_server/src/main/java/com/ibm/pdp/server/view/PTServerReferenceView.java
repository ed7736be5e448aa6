package com.ibm.pdp.server.view;

import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.tool.PTComparator;
import com.ibm.pdp.explorer.model.tool.PTProjectScope;
import com.ibm.pdp.explorer.plugin.IPTMenuContributor;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.IPTSerializableView;
import com.ibm.pdp.explorer.view.IPTTypeFilteredView;
import com.ibm.pdp.explorer.view.PTView;
import com.ibm.pdp.explorer.view.PTViewLabel;
import com.ibm.pdp.explorer.view.action.PTCancelResultAction;
import com.ibm.pdp.explorer.view.action.PTExportQueryAction;
import com.ibm.pdp.explorer.view.actiongroup.PTDisplayActionGroup;
import com.ibm.pdp.explorer.view.actiongroup.PTReferenceFilterActionGroup;
import com.ibm.pdp.explorer.view.actiongroup.PTSearchRefActionGroup;
import com.ibm.pdp.explorer.view.actiongroup.PTShowInActionGroup;
import com.ibm.pdp.explorer.view.actiongroup.PTSortActionGroup;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.explorer.view.tool.IPTVisionListener;
import com.ibm.pdp.explorer.view.tool.PTAttributeItem;
import com.ibm.pdp.explorer.view.tool.PTSerializableItem;
import com.ibm.pdp.explorer.view.tool.PTSerializer;
import com.ibm.pdp.explorer.view.tool.PTSerializerConfiguration;
import com.ibm.pdp.explorer.view.tool.PTViewerComparator;
import com.ibm.pdp.explorer.view.tool.PTVisionGroup;
import com.ibm.pdp.mdl.kernel.label.PTLabelFactory;
import com.ibm.pdp.server.model.reference.PTServerReferenceItem;
import com.ibm.pdp.server.plugin.IPTServerPreferences;
import com.ibm.pdp.server.result.PTServerSearchRefResult;
import com.ibm.pdp.server.view.action.PTProjectLoadAction;
import com.ibm.pdp.server.view.action.PTRecursiveSparseLoadAction;
import com.ibm.pdp.server.view.action.PTServerHistoryDropdownAction;
import com.ibm.pdp.server.view.action.PTServerOpenAction;
import com.ibm.pdp.server.view.action.PTServerShowInAction;
import com.ibm.pdp.server.view.action.PTServerToggleRefAction;
import com.ibm.pdp.server.view.action.PTSparseLoadAction;
import com.ibm.pdp.server.view.actiongroup.PTServerOpenActionGroup;
import com.ibm.pdp.server.view.actiongroup.PTServerShowInActionGroup;
import com.ibm.pdp.server.view.actiongroup.PTTeamActionGroup;
import com.ibm.pdp.server.view.provider.PTServerReferenceContentProvider;
import com.ibm.pdp.server.view.provider.PTServerReferenceLabelProvider;
import com.ibm.pdp.util.Util;
import com.ibm.team.repository.common.TeamRepositoryException;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.operation.ModalContext;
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
 * The Server Reference View.
 * 
 */
public class PTServerReferenceView extends PTView
				   implements IPTSerializableView, IPTTypeFilteredView, IPTVisionListener,
				   			  IPTServerPreferences {

	public static final String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2010, 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/** The id of this view */
	public static final String _VIEW_ID = PTServerReferenceView.class.getName() + "_ID";	
	
	// The searched Server Reference
	private PTServerSearchRefResult _inputResult = null;
	// The searched Server Reference Context
	private String _context = "";				
	// The width of the context
	private int _vision = 3;
	// The group to display the vision
	private PTVisionGroup _grpVision;
	// The directions
	private static final int _SUB_REF = 0;
	/**
	 * The two direction values double as indices into _trvViewers.
	 */
	private static final int _SUPER_REF = 1;
	// The page book
	private PageBook _pagebook;
	// The direction (_SUB_REF or _SUPER_REF)
	private int _direction = -1;
	// The tree viewer (the sub reference tree or the super one)
	private TreeViewer[] _trvViewers;
	// The excluded types
	private Set<String> _excludedTypes;
	
	// The sort action group
	private PTSortActionGroup _sortActionGroup;
	// The display action group
	private PTDisplayActionGroup _displayActionGroup;
	// The reference filter action group
	private PTReferenceFilterActionGroup _filterActionGroup;
	/** The next show in action */
    private PTServerShowInAction _showInNextAction;
	/** The back show in action */
    private PTServerShowInAction _showInPreviousAction;

	/** The cancel result action */
    private PTCancelResultAction _cancelAction;
    /** The history action */
	private PTServerHistoryDropdownAction _historyAction;
	/** The export query action */
	private PTExportQueryAction _exportQueryAction;
	
    // Toggle sub-reference action
    private PTServerToggleRefAction _toggleSubRefAction;
    // Toggle super-reference action
    private PTServerToggleRefAction _toggleSuperRefAction;

    // The open action group
    private PTServerOpenActionGroup _openActionGroup;
    // The show in action group
    private PTServerShowInActionGroup _showInActionGroup;
	/** The team action group */
    private PTTeamActionGroup _teamActionGroup;

	/** The sparse load action */
    private PTSparseLoadAction _sparseLoadAction;
	/** The recursive sparse load action */
    private PTRecursiveSparseLoadAction _recursiveSparseLoadAction;
	/** The project load action */
    private PTProjectLoadAction _projectLoadAction;
    
	// The search ref action group
	private PTSearchRefActionGroup _searchRefActionGroup;
    
	/**
	 * Finds the Server Reference View in the active perspective
	 * @return the Server Reference View if it was found, null otherwise
	 */
	public static PTServerReferenceView getFromActivePerspective() {
		// This is null when the view is not open in the active page, or when the part found is not
		// this class.
		IViewPart view = PTExplorerPlugin.getActivePage().findView(_VIEW_ID);
        if (view instanceof PTServerReferenceView) {
            return (PTServerReferenceView) view;        	
        }
        return null;
	}

	/**
	 * Opens the Server Reference View in the active perspective
	 * @return the Server Reference View
	 */
	public static PTServerReferenceView openInActivePerspective() {
		try {
			// showView opens the view if needed and brings it to the front.
			return (PTServerReferenceView) PTExplorerPlugin.getActivePage().showView(_VIEW_ID);
		} catch (PartInitException e) {
			// PartInitException is rethrown unchecked, so callers never receive null from this
			// method.
			throw Util.rethrow(e);
		}
	}
	
	/**
	 * @see com.ibm.pdp.explorer.view.PTView#getInput()
	 */
	@Override
	public Object getInput() {
		return _inputResult;
	}

	/**
	 * @see com.ibm.pdp.explorer.view.PTView#getHistoryEntries()
	 */
	public List<?> getHistoryEntries() {
		return PTModelManager.getServerSearchRefResults();
	}
	
	/**
	 * @see com.ibm.pdp.explorer.view.PTView#getContextId()
	 */
	@Override
	protected String getContextId() {
		return "com.ibm.pdp.doc.cshelp.references";
	}
	
	/**
	 * @see com.ibm.pdp.explorer.view.PTView#createPartControl(Composite)
	 */
	public void createPartControl(Composite parent) {
		super.createPartControl(parent);

		// Defines the layout
		GridLayout gridLayout = new GridLayout();
		gridLayout.marginWidth = 1;
		gridLayout.marginHeight = 1;
		gridLayout.verticalSpacing = 1;
		gridLayout.horizontalSpacing = 1;
		parent.setLayout(gridLayout);
		
		// Initializes the default values for sort and display modes
		_sortMode = 1;
		_displayMode = 5;
		// Retrieves the previous sort and display modes from
		// the previous session
		_sortMode = _prefs.getInt("_PREF_SERVER_REFERENCE_VIEW_SORT", _sortMode);
		_displayMode = _prefs.getInt("_PREF_SERVER_REFERENCE_VIEW_DISPLAY", _displayMode);
		// Initializes the excluded types
		String[] excludedTypes = _prefs.get("_PREF_SERVER_REFERENCE_VIEW_EXCLUDED_TYPES", "").split(",");
		for (String excludedType : excludedTypes) {
			if (excludedType.trim().length() > 0) {
				getExcludedTypes().add(excludedType);				
			}
		}

		// Creates the vision group
		_grpVision = new PTVisionGroup(parent, SWT.NONE);
		_grpVision.setContext(_context);
		_grpVision.setVision(_vision);
		_grpVision.addListener(this);
		
		// Creates a page book
		_pagebook = new PageBook(parent, SWT.NONE);
		// The page book takes all remaining space, and the vision group keeps its natural height
		// above it.
		_pagebook.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));
		
		// Creates 2 tree viewers (1 for each direction: sub-reference and
		// super-reference).
		// One of them will be (at any time) visible.
		_trvViewers = new TreeViewer[2];
		_trvViewers[_SUB_REF] = createTreeViewer(_pagebook, _SUB_REF);
		_trvViewers[_SUPER_REF] = createTreeViewer(_pagebook, _SUPER_REF);

		
		// Creates the different action groups
		int[] sortModes = {1, 2, 3, 4};
		_sortActionGroup = new PTSortActionGroup(this, sortModes);
		int[] displayModes = {2, 4, 8, 16, 32};
		_displayActionGroup = new PTDisplayActionGroup(this, displayModes);
		_filterActionGroup = new PTReferenceFilterActionGroup(this);
		
		_showInNextAction = new PTServerShowInAction(this, 0);
		_showInPreviousAction = new PTServerShowInAction(this, 1);
		_cancelAction = new PTCancelResultAction(this);
	    _historyAction = new PTServerHistoryDropdownAction(this);
		_exportQueryAction = new PTExportQueryAction(this);
	    
	    _toggleSubRefAction = new PTServerToggleRefAction(this, _SUB_REF);
	    _toggleSuperRefAction = new PTServerToggleRefAction(this, _SUPER_REF);

	    _openActionGroup = new PTServerOpenActionGroup(this);
	    _showInActionGroup = new PTServerShowInActionGroup(this);	
	    _teamActionGroup = new PTTeamActionGroup(this);

	    _sparseLoadAction = new PTSparseLoadAction(this);
	    _recursiveSparseLoadAction = new PTRecursiveSparseLoadAction(this);
	    _projectLoadAction = new PTProjectLoadAction(this);

	    _searchRefActionGroup = new PTSearchRefActionGroup(this);
	    
		IToolBarManager toolBarManager = getViewSite().getActionBars().getToolBarManager();
		fillToolBarMenu(toolBarManager);

		// Builds the action bar menu (Menu Down Arrow)
		IMenuManager barMenuMgr = getViewSite().getActionBars().getMenuManager();
		// The menu is cleared before each display and refilled by the listener. The direct fill
		// below populates it before it is first shown.
		barMenuMgr.setRemoveAllWhenShown(true);
		fillActionBarMenu(barMenuMgr);
		barMenuMgr.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager menu) {
				fillActionBarMenu(menu);											
		}});

		// This must run after every action and group exists, because it checks and disables them.
		setupData();
		
	 }
		
	/**
	 * Creates the tree viewer
	 * @param parent the parent
	 * @param direction the direction (sub-reference or super-reference)
	 * @return the tree viewer
	 */
	@SuppressWarnings("unchecked")
	private TreeViewer createTreeViewer(Composite parent, int direction) {
		final TreeViewer trvViewer = PTWidgetTool.createTreeViewer(parent, true);
		// Hash lookup makes JFace find elements through equals and hashCode, so reference items
		// must keep both stable while they are displayed.
		trvViewer.setUseHashlookup(true);
		// Both content providers receive the same lazily created excluded-types set, so changing
		// the filter affects both trees.
		trvViewer.setContentProvider(new PTServerReferenceContentProvider(direction, getExcludedTypes()));
		// The label provider takes _displayMode at creation time, which is why the preferences are
		// read before the trees are built.
		trvViewer.setLabelProvider(new PTServerReferenceLabelProvider(direction, _displayMode));
		trvViewer.setComparator(new PTViewerComparator(_sortMode));
		
		final int treeDirection = direction;
		// The direction is copied into a final local so the anonymous listener and runnable can
		// capture it.
		trvViewer.addTreeListener(new ITreeViewerListener() {
			public void treeExpanded(TreeExpansionEvent event) {
				Object object = event.getElement();
				if (object instanceof PTServerReferenceItem) {
					final PTServerReferenceItem referenceItem = (PTServerReferenceItem) object;

					final Shell shell = getShell();
					shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));

					// Searches the references of the expanded item in a modal context
					IRunnableWithProgress operation = new IRunnableWithProgress() {
						public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
							// The search stays null when there is no input result or no root item;
							// otherwise it is limited to the root item's diagram context.
							Set<String> retainedProjects = null;
							if ((_inputResult != null) && (_inputResult.getServerReferenceItem() != null)) {
								retainedProjects = _inputResult.getServerReferenceItem().getDiagramContext();
							}
							try {
								referenceItem.searchReferences(retainedProjects, treeDirection, monitor);
							} catch (TeamRepositoryException e) {
								// Reported by the caller of the modal context
								throw new InvocationTargetException(e);
							}
						}
					};

					try {
						// With fork set to true, the search runs in a separate thread while this
						// display keeps processing events. The NullProgressMonitor means no
						// progress is reported. A TeamRepositoryException inside the search is
						// reported below, and the tree still expands with whatever children are available.
						ModalContext.run(operation, true, new NullProgressMonitor(), shell.getDisplay());
					} catch (InvocationTargetException e) {
						// The underlying cause is reported when one is present, and the wrapper
						// itself otherwise.
						if (e.getCause() != null) {
							PTMessageManager.handleStackTrace(e.getCause());												
						}
						else {
							PTMessageManager.handleStackTrace(e);												
						}
					} catch (InterruptedException e) {
						if (e.getCause() != null) {
							PTMessageManager.handleStackTrace(e.getCause());												
						}
						else {
							PTMessageManager.handleStackTrace(e);												
						}
					}
					// The one-level expansion is posted asynchronously, so it happens after this
					// expansion event has finished and shows the children the search just loaded.
					shell.getDisplay().asyncExec(new Runnable() {
						public void run() {
							trvViewer.expandToLevel(referenceItem, 1);
						}
					});
					// The wait cursor stays on until the search and its error handling have
					// completed.
					shell.setCursor(null);
				}
			}

			public void treeCollapsed(TreeExpansionEvent event) {
			}});
		
				
				
		trvViewer.addDoubleClickListener(new IDoubleClickListener() {
			public void doubleClick(DoubleClickEvent event) {
				IStructuredSelection selection = (IStructuredSelection) event.getSelection();
				Object object = selection.getFirstElement();
				// A double-click opens only resolved reference items, whereas F3 below runs the
				// open action whatever is selected.
				if ((object instanceof PTServerReferenceItem) && ((PTServerReferenceItem) object).isResolved()) {
					PTServerOpenAction openAction = new PTServerOpenAction(PTServerReferenceView.this);
					openAction.run();
				}
			}});
		
		trvViewer.getControl().addListener(SWT.Dispose, _tooltipListener);
		trvViewer.getControl().addListener(SWT.KeyDown, _tooltipListener);
		trvViewer.getControl().addListener(SWT.MouseMove, _tooltipListener);
		trvViewer.getControl().addListener(SWT.MouseHover, _tooltipListener);
		
		trvViewer.getControl().addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent event) {
				if (event.keyCode == SWT.F3) {
					PTServerOpenAction openAction = new PTServerOpenAction(PTServerReferenceView.this);
					openAction.run();
				}
			}});

		trvViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				// The next and previous show-in actions follow the show-in group's enabled state
				// on every selection change.
				boolean enabled = _showInActionGroup.isEnabled();
				_showInNextAction.setEnabled(enabled);			    
				_showInPreviousAction.setEnabled(enabled);
			}});

		trvViewer.addSelectionChangedListener(_statusBarManager);

		MenuManager menuMgr = new MenuManager();
		// The context menu is emptied before every display and rebuilt by the listener, so it
		// always reflects the current selection.
		menuMgr.setRemoveAllWhenShown(true);
		menuMgr.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager menu) {
				fillContextMenu(menu);
				try {
					for (IPTMenuContributor menuContributor : PTModelManager.getMenuContributors()) {
						menuContributor.menuAboutToShow(_VIEW_ID, getTreeViewer(), menu);
					}
				} catch (Exception e) {
					// A failure in any menu contributor is rethrown unchecked and stops the menu
					// from being filled.
					throw Util.rethrow(e);
				}
			}});
		Menu menu = menuMgr.createContextMenu(trvViewer.getTree());
		trvViewer.getTree().setMenu(menu);
		getSite().registerContextMenu(menuMgr, trvViewer);
		// Each tree registers itself as the site's selection provider when it is created.
		getSite().setSelectionProvider(trvViewer);
	    
		return trvViewer;
	}

	/**
	 * Initial set up
	 */
	private void setupData() {
		// Checks the default sort action
		_sortActionGroup.check(_sortMode);
		// Checks the default display action
		_displayActionGroup.check(_displayMode);
		// Disables the 'show in' actions at the beginning
		_showInNextAction.setEnabled(false);
		// The show-in actions start disabled, whatever the group reports, until a selection or a
		// direction change updates them.
		_showInPreviousAction.setEnabled(false);
		// The direction must be set before refresh, since refresh uses the viewer chosen here.
		setViewDirection(_SUB_REF);
		// Refreshes the view
		refresh();
	}
	
	/**
	 * @see com.ibm.pdp.explorer.view.PTView#setInput(Object)
	 */
	@SuppressWarnings("unchecked")
	public void setInput(Object inputObject) {
		// The comparison is by identity, so setting the same result object again does not reset
		// the tree or its expansion.
		if (_inputResult != inputObject) {
			List<PTServerReferenceItem> inputList = new ArrayList<PTServerReferenceItem>();

			// Any other input, including null, clears _inputResult and gives the tree an empty
			// list.
			if (inputObject instanceof PTServerSearchRefResult) {
				_inputResult = (PTServerSearchRefResult) inputObject;
				PTServerReferenceItem referenceItem = _inputResult.getServerReferenceItem();
				inputList.add(referenceItem);
				_context = referenceItem.getContext();
				// Copying into a TreeSet sorts the project names before they are handed to the
				// vision group.
				Set<String> projects = new TreeSet<String>();
				projects.addAll(referenceItem.getDiagramContext());
				_grpVision.setContext(_context);
				_grpVision.setList(projects);

				// For types that PTModelManager does not accept, the project load action keeps
				// whatever scope it was given last.
				if (PTModelManager.accept(referenceItem.getType())) {
					// Initializes the project load action
					PTProjectScope projectScope = referenceItem.getProjectScope();
					projectScope.setContext(referenceItem.getProjectName());
					// The scope is narrowed to the item's own project with a vision of 1 before
					// the load action uses it.
					projectScope.setVision(1);
					_projectLoadAction.setProjectScope(projectScope);
				}
			}

			else {
			    _inputResult = null;
			}
			
			// Only the visible tree receives the new input; the other tree keeps its previous
			// input until it is shown and set again. This depends on _direction already being 0 or
			// 1, which setupData guarantees; the initial -1 would index out of bounds.
			_trvViewers[_direction].setInput(inputList);
			_trvViewers[_direction].expandToLevel(2);
			refresh();
		}
	}

	/**
	 * @see com.ibm.pdp.explorer.view.PTView#refresh()
	 */
	public void refresh() {
		if (_inputResult != null) {
			// Only the visible tree is refreshed. The toggle states are updated only when there is
			// an input, but the part name is updated every time.
			_trvViewer.refresh();
			// Checks the toggle action of the current direction
			_toggleSubRefAction.setChecked(_direction == _SUB_REF);			
			_toggleSuperRefAction.setChecked(_direction == _SUPER_REF);			
		}
		setPartName(getTitle());
		// The tooltip always matches the part name.
		setTitleToolTip(getPartName());
	}

	/**
	 * Fills the tool bar menu 
	 * @param toolBarManager the tool bar manager
	 */
	private void fillToolBarMenu(IToolBarManager toolBarManager) {
		// Adds the Next and Back 'Show' In Actions
	    toolBarManager.add(_showInNextAction);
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
	 * Fills the action bar menu 
	 * @param menu the menu manager
	 */
	private void fillActionBarMenu(IMenuManager menu) {
		// Adds the sort action group
		_sortActionGroup.fillMenu(menu);
		// Adds the display action group
		_displayActionGroup.fillMenu(menu);
		menu.add(new Separator());
		// Adds the reference filter action group
		_filterActionGroup.fillMenu(menu, getExcludedTypes());
	}

	/**
	 * Fills the context menu
	 * @param menu the menu manager
	 */
	private void fillContextMenu(IMenuManager menu) {
		IStructuredSelection selection = getStructuredSelection();
		if (selection.size() > 0) {
			Object firstSelected = selection.getFirstElement();
			if (firstSelected instanceof PTServerReferenceItem) {
				// Adds the open action group
				menu.add(new Separator(PTServerOpenActionGroup._SEPARATOR));
				_openActionGroup.activateOpenWith();
				_openActionGroup.fillContextMenu(menu);				

				// Adds the show in actions when the selection has a parent
				if (((PTServerReferenceItem) firstSelected).getParent() != null) {
					menu.add(new Separator(PTShowInActionGroup._SEPARATOR));
					_showInActionGroup.fillContextMenu(menu);
				}

				// Adds the action group dedicated to the team-related actions
				menu.add(new Separator(PTTeamActionGroup._SEPARATOR));
				_teamActionGroup.fillContextMenu(menu);				

				// Adds the sparse loading actions
				menu.add(new Separator());
				_sparseLoadAction.setEnabled(_sparseLoadAction.isEnabled());
				_recursiveSparseLoadAction.setEnabled(_recursiveSparseLoadAction.isEnabled());
				_projectLoadAction.setEnabled(_projectLoadAction.isEnabled());
				menu.add(_sparseLoadAction);
				menu.add(_recursiveSparseLoadAction);
				menu.add(_projectLoadAction);
				
				// Adds the Search Ref actions
				menu.add(new Separator(PTSearchRefActionGroup._SEPARATOR));
				_searchRefActionGroup.fillContextMenu(menu);								
			}
		}
	    	    
		// The "additions" separator is always added, even for an empty selection, so contributions
		// registered with the site have a place in the menu.
		menu.add(new Separator("additions"));
	}
	
	/**
	 * @see com.ibm.pdp.explorer.view.IPTLabelizedView#setSortMode(int)
	 */
	public void setSortMode(final int sortMode) {
		_sortMode = sortMode;
		// The sort mode is pushed into both trees' comparators so a later direction switch stays
		// consistent. No refresh is done here.
		PTViewerComparator sorter = (PTViewerComparator) _trvViewers[_SUB_REF].getComparator();
		((PTComparator) sorter.getComparator()).setSortMode(_sortMode);
		sorter = (PTViewerComparator) _trvViewers[_SUPER_REF].getComparator();
		((PTComparator) sorter.getComparator()).setSortMode(_sortMode);
	}

	/**
	 * @see com.ibm.pdp.explorer.view.IPTLabelizedView#setDisplayMode(int)
	 */
	public void setDisplayMode(int displayMode) {
		_displayMode = displayMode;
		// Both label providers are updated, and the trees are not refreshed here.
		IBaseLabelProvider labelProvider = _trvViewers[_SUB_REF].getLabelProvider();
		((PTServerReferenceLabelProvider) labelProvider).setDisplayMode(_displayMode);
	    labelProvider = _trvViewers[_SUPER_REF].getLabelProvider();
		((PTServerReferenceLabelProvider) labelProvider).setDisplayMode(_displayMode);
	}

	/**
	 * Returns the view direction
	 * @return the current direction
	 */
	public int getViewDirection() {
		return _direction;
	}
	
	/**
	 * Sets the view direction 
	 * @param direction the new direction
	 */
	public void setViewDirection(int direction) {
		// Setting the current direction again does nothing. The initial -1 makes the first call
		// from setupData always take effect.
		if (_direction != direction) {
			_direction = direction;
			// The inherited _trvViewer is switched too, so refresh and the other inherited
			// operations act on the tree that is now visible.
			_trvViewer = _trvViewers[_direction];
			getSite().setSelectionProvider(_trvViewer);
			boolean enabled = _showInActionGroup.isEnabled();
			_showInNextAction.setEnabled(enabled);			    
			_showInPreviousAction.setEnabled(enabled);
			// Only the page for the new direction is shown; the other tree keeps its state.
			_pagebook.showPage(_trvViewers[_direction].getControl());
		}
	}
	
	/**
	 * Returns the title of this view
	 * @return the title
	 */
	public String getTitle() {
		StringBuilder buffer = new StringBuilder();
		// Any direction other than _SUB_REF, including the initial -1, gets the super-reference
		// title.
		if (_direction == _SUB_REF) {
			buffer.append(PTViewLabel.getString(PTServerViewLabel._SERVER_REF_SUB_TITLE));			
		}
		else {
			buffer.append(PTViewLabel.getString(PTServerViewLabel._SERVER_REF_SUPER_TITLE));			
		}
		if (_inputResult != null) {
			buffer.append(": ").append(_inputResult.getLabel());
		}
		return buffer.toString();
	}

	/**
	 * @see com.ibm.pdp.explorer.view.IPTViewPart#locationSelected(PTLocation)
	 */
	public void locationSelected(PTLocation location) {
	}

	/**
	 * @see com.ibm.pdp.explorer.view.PTView#resourceChanged(IResourceDelta)
	 */
	public void resourceChanged(IResourceDelta delta) {
	}

	/**
	 * @see com.ibm.pdp.explorer.view.IPTSerializableView#getSerializerConfiguration()
	 */
	public PTSerializerConfiguration getSerializerConfiguration() {
		// Defines the list of available attributes
		PTAttributeItem[] allAttributes = new PTAttributeItem[] {
			new PTAttributeItem("Project"),
			new PTAttributeItem("Package"),
			new PTAttributeItem("Class"),
			new PTAttributeItem("Name"),
			new PTAttributeItem("Label"),
			new PTAttributeItem("Relation"),
			new PTAttributeItem("Cardinality")
		};

		// Defines the list of default attribute values
		String[] defAttributeIds = {"Project",
									"Class",
									"Name",
									"Label"
								   };

		// Defines the preference key
		String prefKey = _VIEW_ID;
		
		// Using the view id as the preference key remembers the chosen attributes for this view.
		return new PTSerializerConfiguration(allAttributes, defAttributeIds, prefKey);
	}
	
	/**
	 * @see com.ibm.pdp.explorer.view.IPTSerializableView#serialize(List, String)
	 */
	public void serialize(List<PTAttributeItem> preferredAttributes, String outputFile) {
		// Initializes the input list
		if (_inputResult == null) {
			// With no input, nothing is serialized and no output is produced.
			return;
		}
		
		// Retrieves the references
		List<PTSerializableItem> serializables = new ArrayList<PTSerializableItem>();
		
		PTSerializableItem serializable;
		Map<String, Integer> displayedRelations, relations;
	
		// Only the items returned by the root's getReferences() are exported; deeper levels of the
		// tree are not walked here.
		for (PTServerReferenceItem referenceItem : _inputResult.getServerReferenceItem().getReferences()) {
			displayedRelations = new HashMap<String, Integer>();

			// Translates the actual relation in an understandable text ...
			relations = referenceItem.getRelations();
			for (Map.Entry<String, Integer> entry : relations.entrySet()) {
				String relationName = entry.getKey();
				int cardinality = entry.getValue();
				
				// Relations with an empty name are left out of the export.
				if (relationName.length() > 0) {
					String sourceClass = null;
					// For an item without a parent, the source class passed to the label factory
					// is null.
					if (referenceItem.getParent() != null) {
						sourceClass = referenceItem.getParent().getType();
					}
					String targetClass = referenceItem.getType();
					StringBuilder buffer = new StringBuilder(" ");
					if (_direction == _SUB_REF) {
						buffer.append(PTLabelFactory.getReferenceLabel(relationName, sourceClass, targetClass, true));						
					}
					else if (_direction == _SUPER_REF) {
						// In the super-reference direction, source and target are swapped so the
						// label reads in the displayed direction.
						buffer.append(PTLabelFactory.getReferenceLabel(relationName, targetClass, sourceClass, true));												
					}
					// Two relations that produce the same label collapse into one entry, keeping
					// the cardinality put last.
					displayedRelations.put(buffer.toString(), cardinality);
				}
			}
				
			// Adds the serializable item to the list of elements to be serialized
			serializable = new PTSerializableItem(referenceItem.getDocument(),
											  	  displayedRelations);
			serializables.add(serializable);
		}
		
		// Invokes the dedicated serializer
		PTSerializer.processSerialization(serializables, preferredAttributes, outputFile);
	}

	/**
	 * @see com.ibm.pdp.explorer.view.IPTTypeFilteredView#getExcludedTypes()
	 */
	public Set<String> getExcludedTypes() {
		if (_excludedTypes == null) {
			_excludedTypes = new HashSet<String>();
		}
		return _excludedTypes;
	}

	/**
	 * @see com.ibm.pdp.explorer.view.tool.IPTVisionListener#handleContextFocusGained()
	 */
	public void handleContextFocusGained() {
	}
	
	/**
	 * @see com.ibm.pdp.explorer.view.tool.IPTVisionListener#handleVisionChange(String, int)
	 */
	@SuppressWarnings("unchecked")
	public void handleVisionChange(final String context, final int vision) {
		// Context and vision are stored even without an input, although nothing is recomputed in
		// that case.
		_context = context;
		_vision = vision;
		if (_inputResult == null) {
			return;
		}
			
		// Changes the cursor
		getShell().setCursor(getShell().getDisplay().getSystemCursor(SWT.CURSOR_WAIT));

		// Retrieves the retained projects from a copy of the input item's project scope
		// set to the new context and vision
		PTServerReferenceItem referenceItem = _inputResult.getServerReferenceItem();
		PTProjectScope workingScope = referenceItem.getProjectScope().duplicate();
		workingScope.setContext(context);
		workingScope.setVision(vision);
		String streamID = referenceItem.getStreamID();
		String locationName = referenceItem.getLocationName();
		Set<String> retainedProjects = workingScope.getRetainedProjects(streamID, locationName);

		// Updates the retained projects of both content providers
		IContentProvider contentProvider = _trvViewers[_SUB_REF].getContentProvider();
		((PTServerReferenceContentProvider) contentProvider).setRetainedProjects(retainedProjects);
	    contentProvider = _trvViewers[_SUPER_REF].getContentProvider();
		((PTServerReferenceContentProvider) contentProvider).setRetainedProjects(retainedProjects);

		// Refreshes the view
		refresh();
		
		// Restores the cursor
		getShell().setCursor(null);
	}

	
	/**
	 * @see org.eclipse.ui.part.WorkbenchPart#dispose()
	 */
	public void dispose() {
		// Stores the sort and display modes
		_prefs.putInt("_PREF_SERVER_REFERENCE_VIEW_SORT", _sortMode);
		_prefs.putInt("_PREF_SERVER_REFERENCE_VIEW_DISPLAY", _displayMode);
		// Stores the excluded types
		StringBuilder buffer = new StringBuilder();
		// Each type is followed by a comma, for example {A, B} gives "A,B,". The order follows
		// HashSet iteration and is not fixed.
		for (String excludedType : getExcludedTypes()) {
			buffer.append(excludedType).append(",");
		}
		_prefs.put("_PREF_SERVER_REFERENCE_VIEW_EXCLUDED_TYPES", buffer.toString());

		// The preferences are written before the superclass disposes the part.
		super.dispose();
	}
	
	/**
	 * Returns the id of this view
	 * @return the id of this view
	 */
	public String getContributorId() {
		return getSite().getId();
	}
}
