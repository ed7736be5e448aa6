/*
 * Eclipse view that shows a server search-in result as a tree of projects, folders, files and
 * per-line details. setInput hands the result's project map to the tree, expands and selects the
 * first matched server file, then refresh updates the header label and the tooltip. File details
 * are loaded on demand by a PacServerSearchDetailsTask. This runs synchronously when a file node
 * is expanded or first shown, and asynchronously before an export that includes line columns.
 * createPartControl builds the tree, its listeners, the actions, the toolbar and the menus. It
 * must run before setInput or refresh, because both use the widgets it creates.
 */
package com.ibm.pdp.pac.server.view;

import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.plugin.IPTPreferences;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.IPTSerializableView;
import com.ibm.pdp.explorer.view.PTView;
import com.ibm.pdp.explorer.view.action.PTCancelResultAction;
import com.ibm.pdp.explorer.view.action.PTExportQueryAction;
import com.ibm.pdp.explorer.view.actiongroup.PTRemoveMatchesActionGroup;
import com.ibm.pdp.explorer.view.actiongroup.PTSearchRefActionGroup;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.explorer.view.tool.PTAttributeItem;
import com.ibm.pdp.explorer.view.tool.PTSerializerConfiguration;
import com.ibm.pdp.pac.explorer.action.PacHistoryDropdownAction;
import com.ibm.pdp.pac.explorer.action.PacRemoveMatchesAction;
import com.ibm.pdp.pac.explorer.action.PacSearchInReplayAction;
import com.ibm.pdp.pac.explorer.action.PacTreeViewerAction;
import com.ibm.pdp.pac.explorer.actiongroup.PacRemoveMatchesActionGroup;
import com.ibm.pdp.pac.explorer.model.PacSearchInDetail;
import com.ibm.pdp.pac.explorer.model.PacSearchInFile;
import com.ibm.pdp.pac.explorer.model.PacSearchInItem;
import com.ibm.pdp.pac.explorer.model.PacSearchInProject;
import com.ibm.pdp.pac.explorer.view.PacViewLabel;
import com.ibm.pdp.pac.explorer.view.provider.PacDetailContentProvider;
import com.ibm.pdp.pac.explorer.view.provider.PacDetailLabelProvider;
import com.ibm.pdp.pac.explorer.view.tool.PacUsageSerializableItem;
import com.ibm.pdp.pac.explorer.view.tool.PacUsageSerializer;
import com.ibm.pdp.pac.server.action.PacServerSearchDetailsTask;
import com.ibm.pdp.pac.server.action.PacServerShowDetailsAction;
import com.ibm.pdp.pac.server.action.PacServerShowMatchesAction;
import com.ibm.pdp.pac.server.action.PacServerTreeViewerAction;
import com.ibm.pdp.pac.server.actiongroup.PacServerShowMatchesActionGroup;
import com.ibm.pdp.pac.server.model.PacServerSearchInFile;
import com.ibm.pdp.pac.server.model.PacServerSearchInFolder;
import com.ibm.pdp.pac.server.model.PacServerSearchInProject;
import com.ibm.pdp.pac.server.plugin.PacServerPlugin;
import com.ibm.pdp.pac.server.result.PacServerSearchInResult;
import com.ibm.pdp.server.view.action.PTSparseLoadAction;
import com.ibm.pdp.server.view.actiongroup.PTServerOpenActionGroup;
import com.ibm.pdp.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.IJobChangeListener;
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
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchActionConstants;
import org.eclipse.ui.PartInitException;

/**
 * Server explorer search in view
 *
 */
@SuppressWarnings("restriction")
public class PacServerSearchInView extends PTView implements IPTSerializableView, IPTPreferences {

    public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
    	"5725-H03\n" + //$NON-NLS-1$
        "(C) Copyright Example Vendor 2013, 2015. " + //$NON-NLS-1$
        "  All rights reserved.\n" + //$NON-NLS-1$
        "US Government Users Restricted Rights - " + //$NON-NLS-1$
    	"Use, duplication or disclosure restricted by GSA " + //$NON-NLS-1$
    			"ADP Schedule Contract with Example Vendor.";  //$NON-NLS-1$
	
	/**
	 * The view ID
	 */
	public static final String _VIEW_ID = PacServerSearchInView.class.getName() + "_ID";
	
	/**
	 * The result on display, or null when there is none. refresh, getToolTip, expandFirst and
	 * serialize check for null before reading it.
	 */
	private PacServerSearchInResult _inputResult = null;
	
    /**
     * Shows the result label (pattern name and match count), or empty text when no result is set.
     */
    private Label _lblHeader;
    
	// ActionBar
	private PacServerShowMatchesAction _showNextAction;
	/**
	 * The toolbar actions are null until createPartControl assigns them. The key, double-click and
	 * toolbar handlers call these fields directly.
	 */
	private PacServerShowMatchesAction _showPreviousAction;
	private PacRemoveMatchesAction _removeSelectedAction;
	private PacRemoveMatchesAction _removeAllAction;
	private PacServerTreeViewerAction _expandAction;
	private PacServerTreeViewerAction _collapseAction;
	private PacSearchInReplayAction _replayAction;
	private PTCancelResultAction _cancelAction;
	private PacHistoryDropdownAction _historyAction;
	private PTExportQueryAction _exportQueryAction;
	
	// TreeViewer Mouse action
	private PTServerOpenActionGroup _openActionGroup; // Context menu
	/**
	 * Added to the context menu only when the first selected element is a server file; see
	 * fillContextMenu.
	 */
	private PTSparseLoadAction _sparseLoadAction; // Context menu
	private PacServerShowMatchesActionGroup _showActionGroup;
	private PacRemoveMatchesActionGroup _removeActionGroup;
	private PTSearchRefActionGroup _searchRefActionGroup;
	private PacServerShowDetailsAction _showDetailsAction;
	
	/**
	 * Looks the view up in the active page without opening it. It returns null when the view is
	 * not open or the part found is of another type.
	 */
	public static PacServerSearchInView getFromActivePerspective() {
		IViewPart view = PTExplorerPlugin.getActivePage().findView(_VIEW_ID);
		if (view instanceof PacServerSearchInView) {
			return (PacServerSearchInView)view;
		}
		return null;
	}
	
	/**
	 * Opens or activates the view in the active page. A PartInitException goes through
	 * Util.rethrow and the returned throwable is thrown; since this method declares no throws,
	 * that throwable is unchecked.
	 */
	public static PacServerSearchInView openInActivePerspective() {
		try {
			return (PacServerSearchInView)PTExplorerPlugin.getActivePage().showView(_VIEW_ID);
		} catch (PartInitException e) {
			throw Util.rethrow(e);
		}
	}
	
	/**
	 * {@inheritDoc}
	 * @see com.ibm.pdp.explorer.view.PTView#getInput()
	 */
	public Object getInput() {
		return _inputResult;
	}
	
	/**
	 * Load data for history dropdown action
	 */
	public List<?> getHistoryEntries() {
		// The history dropdown reads its entries from the plugin-level list of search-in results,
		// not from state held by this view.
		return PacServerPlugin.getSearchInResults();
	}
	
	protected String getContextId() {
		return "com.ibm.pdp.server.doc.cshelp.use_server"; //$NON-NLS-1$
	}
	
	@Override
	public void createPartControl(Composite parent) {
		super.createPartControl(parent);
		// A single-column grid with one-pixel margins and spacing stacks the header label directly
		// above the tree.
		GridLayout gridLayout = new GridLayout();
		gridLayout.marginWidth = 1;
		gridLayout.marginHeight = 1;
		gridLayout.verticalSpacing = 1;
		gridLayout.horizontalSpacing = 1;
		parent.setLayout(gridLayout);
		// Starts empty; refresh fills it from the input result.
		_lblHeader = PTWidgetTool.createLabel(parent, "");
        _trvViewer = PTWidgetTool.createTreeViewer(parent, true);
        // Hash lookup maps elements to tree items through equals and hashCode, so the model
        // elements need consistent implementations of both.
        _trvViewer.setUseHashlookup(true);

        _trvViewer.setContentProvider(new PacDetailContentProvider());
        _trvViewer.setLabelProvider(new PacDetailLabelProvider());
        // Starts with an empty list until setInput supplies the result's project map.
        _trvViewer.setInput(new ArrayList<String>());
        _trvViewer.addTreeListener(new ITreeViewerListener() {
			
			public void treeExpanded(final TreeExpansionEvent event) {
				Object object = event.getElement();
				// Only server files get special handling. The first time a file opens, its details
				// are not parsed yet, so the task runs synchronously and adds the detail children
				// before the node is displayed.
				if (object instanceof PacServerSearchInFile) {
					final PacServerSearchInFile file = (PacServerSearchInFile)object;
					if (!file.isParsed()) {
						PacServerSearchDetailsTask task = new PacServerSearchDetailsTask
							(_trvViewer, _inputResult, file);
						task.syncExec(); // Details must be loaded before the file is expanded
					}
					// Deferred until the current expansion event finishes. Expanding one level
					// again then makes the newly loaded detail children visible.
					getShell().getDisplay().asyncExec(new Runnable() {
						public void run() {
							_trvViewer.expandToLevel(file, 1);
						}
					});
				}
			}
			
			public void treeCollapsed(TreeExpansionEvent event) {
			}
		});
        _trvViewer.addDoubleClickListener(new IDoubleClickListener() {
			public void doubleClick(DoubleClickEvent event) {
				IStructuredSelection selection = (IStructuredSelection)event.getSelection();
				Object object = selection.getFirstElement();
				// Projects and folders are passed to PacTreeViewerAction.switchState, while
				// details and server files run the show-details action. Any other element is
				// ignored.
				if (object instanceof PacServerSearchInProject || object instanceof PacServerSearchInFolder) {
					PacTreeViewerAction action = new PacTreeViewerAction(PacServerSearchInView.this);
					action.switchState(object);
				}
				else if (object instanceof PacSearchInDetail || object instanceof PacServerSearchInFile) {
					_showDetailsAction.run();
				}
			}
		});
        _trvViewer.getControl().addKeyListener(new KeyAdapter() {
        	
        	/**
    		 * {@inheritDoc}
    		 * @see org.eclipse.swt.events.KeyAdapter#keyPressed(org.eclipse.swt.events.KeyEvent)
    		 */
    		@Override
	   	 	public void keyPressed(KeyEvent event) {
        		// stateMask is compared for equality, so Ctrl must be the only modifier: Ctrl+.
        		// shows the next match and Ctrl+, the previous one. With Ctrl+Shift only '.' is
        		// handled, and it also goes to the next match. Without modifiers, Delete removes
        		// the selected matches.
        		if (event.stateMask == SWT.CTRL) {
        			if (event.character == '.') {
        				_showNextAction.run();
        			}
        			else if (event.character == ',') {
        				_showPreviousAction.run();
        			}
        		}
        		else if (event.stateMask == (SWT.CTRL | SWT.SHIFT)) {
        			if (event.character == '.') {
        				_showNextAction.run();
        			}
        		}
        		else if (event.keyCode == SWT.DEL) {
        			_removeSelectedAction.run();
        		}
        		else if (event.keyCode == SWT.F3) {
        			System.out.println("openAction.run();");
        		}
        	
    		 }
        
        });
        // Update status bar
        _trvViewer.addSelectionChangedListener(_statusBarManager);
		
		// Initialize actions (Global)
		_showNextAction = new PacServerShowMatchesAction(this, 0);
		// The integer argument selects which variant of the shared action class each field holds,
		// so codes and fields must stay paired. These actions are created after the listeners
		// above; that works because the listeners read the fields only when events arrive, after
		// this method returns.
		_showPreviousAction = new PacServerShowMatchesAction(this, 1);
		_removeSelectedAction = new PacRemoveMatchesAction(this, 0);
		_removeAllAction = new PacRemoveMatchesAction(this, 1);
		_expandAction = new PacServerTreeViewerAction(this, 4);
		_collapseAction = new PacServerTreeViewerAction(this, 2);
		_replayAction = new PacSearchInReplayAction(this);
		_cancelAction = new PTCancelResultAction(this);
		_historyAction = new PacHistoryDropdownAction(this);
		_exportQueryAction = new PTExportQueryAction(this);
		
		// Initialize actions (Local)
		_openActionGroup = new PTServerOpenActionGroup(this);
		_sparseLoadAction = new PTSparseLoadAction(this);
		_showActionGroup = new PacServerShowMatchesActionGroup(this); // Mouse right-click
		_removeActionGroup = new PacRemoveMatchesActionGroup(this);
		_searchRefActionGroup = new PTSearchRefActionGroup(this);
		// Also invoked by double-click on details and server files.
		_showDetailsAction = new PacServerShowDetailsAction(this);
		
		// Fill ToolBar Menu Manager
        IToolBarManager toolBarManager = getViewSite().getActionBars().getToolBarManager();
        // The toolbar is filled once. The view menu and the context menu are emptied and refilled
        // each time they are shown.
        fillToolBarMenu(toolBarManager);
        // Fill ActionBar Menu Manager
        IMenuManager barMenuMgr=getViewSite().getActionBars().getMenuManager();
        barMenuMgr.setRemoveAllWhenShown(true);
        fillActionBarMenu(barMenuMgr);
        barMenuMgr.addMenuListener(new IMenuListener() {
    		public void menuAboutToShow(IMenuManager menu) {
    			fillActionBarMenu(menu);
    		}
    	});
        // Initialize context menu
        MenuManager menuMgr = new MenuManager();
		menuMgr.setRemoveAllWhenShown(true);
		menuMgr.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager menu) {
				fillContextMenu(menu);
			}
		});
		// The menu is attached to the tree widget and registered with the site, so other plug-ins
		// can contribute through the MB_ADDITIONS separator that fillContextMenu adds last.
		Menu menu = menuMgr.createContextMenu(_trvViewer.getTree());
		_trvViewer.getTree().setMenu(menu);
		getSite().registerContextMenu(menuMgr, _trvViewer);
		// Publishing the tree as the site's selection provider lets workbench actions and other
		// parts read the current tree selection.
		getSite().setSelectionProvider(_trvViewer);
        // Initialize data
        setupData();
	}
	
	private void setupData() {
	    // At creation no result is set yet, so this clears the header and sets the tooltip to the
	    // part name alone.
	    refresh();
	}
	
	/**
	 * Set input object into this table
	 * 
	 * @param inputObject Object to be displayed
	 */
	public void setInput(Object inputObject) {
		// Any other object, null included, clears the current result and gives the tree an empty
		// map. A server result instead supplies its map of project entries.
		Map<String, PacSearchInProject> inputMap = new HashMap<String, PacSearchInProject>();
		if (inputObject instanceof PacServerSearchInResult) {
			_inputResult = (PacServerSearchInResult)inputObject;
			inputMap = _inputResult.getProjects();
		}
		else {
			_inputResult = null;
		}
		_trvViewer.setInput(inputMap);
		// Runs before refresh, so the header and tooltip are updated after the first match has
		// been loaded and selected.
		expandFirst();
        refresh();
	}
	
	/**
	 * Expand Tree at First position
	 */
	private void expandFirst() {
		if (_inputResult == null) return;
		// Only a server file returned by getMatchObject is handled. Its details are loaded
		// synchronously first, so expanding one level shows detail children, and it then becomes
		// the selection. Any other return value leaves the tree unexpanded.
		Object matchObject = _inputResult.getMatchObject(null, true);
		if (matchObject instanceof PacServerSearchInFile) {
			PacServerSearchInFile matchFile = (PacServerSearchInFile)matchObject;
			// Load details of the matched file before expanding it
			PacServerSearchDetailsTask task = new PacServerSearchDetailsTask
				(_trvViewer, _inputResult, matchFile);
			task.syncExec();
			getTreeViewer().expandToLevel(matchFile, 1);
			setStructuredSelection(new StructuredSelection(matchFile));
		}
	}
	
	/**
	 * Refresh Tree
	 */
	public void refresh() {
	    if (_inputResult != null) {
	    	// Re-reads the whole tree and sets the header to the result label. With no result only
	    	// the header is cleared and the tree is left as it is.
	    	_trvViewer.refresh();
	    	_lblHeader.setText(_inputResult.getLabel());
	    }
	    else {
	    	_lblHeader.setText("");
	    }
	    // The tooltip is reset in both cases so it follows the current input.
	    setTitleToolTip(getToolTip());
	}
	
	/**
	 * Build the tooltip of this view
	 */
	private String getToolTip() {
		// For example, part name "Search" and pattern "ABC" give "Search: ABC"; with no result
		// only "Search" is used.
		StringBuilder buffer = new StringBuilder(getPartName());
		if (_inputResult != null) {
			buffer.append(": ").append(_inputResult.getSearchPattern().getName());
		}
		return buffer.toString();
	}
	
	/**
	 * Fill the ToolBar associated with this view
	 * 
	 * @param toolBarManager The manager that managed the ToolBar
	 */
	private void fillToolBarMenu(IToolBarManager toolBarManager) {
		// Insertion order is the display order; the separators split these actions into four
		// groups.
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
	}
	
	/**
	 * Fill the Action Bar Menu associated with this view (currently empty)
	 * 
	 * @param menu The manager that managed the Action Bar Menu
	 */
	private void fillActionBarMenu(IMenuManager menu) {
	}
	
	private void fillContextMenu(IMenuManager menu) {
		// Entries are added only when something is selected. The first selected element alone
		// decides whether the open and sparse-load entries appear, which happens only for server
		// files.
		IStructuredSelection selection = getStructuredSelection();
		if (selection.size() > 0) {
			Object firstSelected = selection.getFirstElement();
			if (firstSelected instanceof PacServerSearchInFile) {
				menu.add(new Separator(PTServerOpenActionGroup._SEPARATOR));
				_openActionGroup.activateOpenWith();
				_openActionGroup.fillContextMenu(menu);
				menu.add(new Separator());
				// Reassigning the action's current enabled state before it is added keeps the menu
				// item consistent with it.
				_sparseLoadAction.setEnabled(_sparseLoadAction.isEnabled());
				menu.add(_sparseLoadAction);
			}
			menu.add(new Separator(PacServerShowMatchesActionGroup._SEPARATOR)); 
			_showActionGroup.fillContextMenu(menu);
			menu.add(new Separator(PTRemoveMatchesActionGroup._SEPARATOR));
			_removeActionGroup.fillContextMenu(menu);
			menu.add(new Separator(PTSearchRefActionGroup._SEPARATOR));
			_searchRefActionGroup.fillContextMenu(menu);
		}
		// Added in every case and last, so contributions registered for this menu always have
		// their place.
		menu.add(new Separator(IWorkbenchActionConstants.MB_ADDITIONS));
	}
	
	/**
	 * {@inheritDoc}
	 * @see com.ibm.pdp.explorer.view.PTView#locationSelected(com.ibm.pdp.explorer.model.PTLocation)
	 */
	public void locationSelected(PTLocation location) {
	}
	
	/**
	 * {@inheritDoc}
	 * @see com.ibm.pdp.explorer.view.PTView#resourceChanged(org.eclipse.core.resources.IResourceDelta)
	 */
	public void resourceChanged(IResourceDelta delta) {
	}
	
	/**
	 * {@inheritDoc}
	 * @see com.ibm.pdp.explorer.view.IPTSerializableView#getSerializerConfiguration()
	 */
	public PTSerializerConfiguration getSerializerConfiguration() {
		// Columns offered for export. Only LineNumber and Line are built with a localized label;
		// the other four are built from their id alone.
		PTAttributeItem[] allAttributes = new PTAttributeItem[] {
        		new PTAttributeItem("Project"),
        		new PTAttributeItem("Package"),
        		new PTAttributeItem("Name"),
        		new PTAttributeItem("Class"),
        		new PTAttributeItem("LineNumber", PacViewLabel.getString(PacViewLabel._LINE_NUMBER)),
        		new PTAttributeItem("Line", PacViewLabel.getString(PacViewLabel._LINE))
        };
		// The default choice leaves out Line and lists Class before Name. The view id serves as
		// the preference key.
		String[] defAttributeIds = new String[] {"Project", "Package", "Class", "Name", "LineNumber"};
		String prefKey = _VIEW_ID;
		return new PTSerializerConfiguration(allAttributes, defAttributeIds, prefKey);
	}
	
	/**
	 * {@inheritDoc}
	 * @see com.ibm.pdp.explorer.view.IPTSerializableView#serialize
	 * (java.util.List<PTAttributeItem>, java.lang.String)
	 */
	public void serialize(final List<PTAttributeItem> preferredAttributes, final String outputFile) {
		// Nothing is written when no result is displayed.
		if (_inputResult == null) return;
		boolean serializeDetails = false;
		// Line-level data is needed only when LineNumber or Line is among the chosen columns.
		for (PTAttributeItem attributeItem : preferredAttributes) {
			if (attributeItem.getId().equals("LineNumber") || attributeItem.getId().equals("Line")) {
				serializeDetails = true;
				break;
			}
		}
		final List<PacUsageSerializableItem> serializables = new ArrayList<PacUsageSerializableItem>();
		if (!serializeDetails) {
			// Without line columns, one item per file is built from its document and written at
			// once, on the calling thread.
			for (PacSearchInFile searchInFile : _inputResult.getFiles()) {
				PacUsageSerializableItem serializable = new PacUsageSerializableItem(searchInFile.getDocument());
				serializables.add(serializable);
			}
			PacUsageSerializer.processSerialization(serializables, preferredAttributes, outputFile);
		}
		else {
			// This local copy ties the export to the result shown when it started, even if
			// setInput replaces _inputResult before the job ends.
			final PacServerSearchInResult inputResult = _inputResult;
			// Load file details before serialization
			PacServerSearchDetailsTask task = new PacServerSearchDetailsTask(null, inputResult, null);
	        task.asyncExec(new IJobChangeListener() {
				
				public void sleeping(IJobChangeEvent event) {
				}
				
				public void running(IJobChangeEvent event) {
				}
				
				public void done(IJobChangeEvent event) {
					for (PacSearchInFile searchInFile : inputResult.getFiles()) {
						PacUsageSerializableItem serializable = new PacUsageSerializableItem(searchInFile.getDocument());
						// Only detail children are exported; each adds its line context keyed by
						// line number.
						for (PacSearchInItem childItem : searchInFile.getChildren().values()) {
							if (childItem instanceof PacSearchInDetail) {
								PacSearchInDetail searchInDetail = (PacSearchInDetail)childItem;
								serializable.getDetails().put(new Integer(searchInDetail.getLineNumber()), searchInDetail.getLineContext());
							}
						}
						serializables.add(serializable);
					}
					// The output is written only after the detail job has finished.
					PacUsageSerializer.processSerialization(serializables, preferredAttributes, outputFile);
				}
				
				public void awake(IJobChangeEvent event) {
				}
				
				public void aboutToRun(IJobChangeEvent event) {
				}

				public void scheduled(IJobChangeEvent event) {
				}
			});
		}
	}
	
	@Override
	public void dispose() {
		super.dispose();
	}
	
	/**
	 * @return the id of this view's site
	 */
	public String getContributorId() {
		// The id of the view's site.
		return this.getSite().getId();
	}
}
