package com.ibm.pdp.explorer.view;

import com.ibm.pdp.explorer.model.result.PTServerSearchRefResult;
import com.ibm.pdp.explorer.model.tool.PTComparator;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.action.PTCancelResultAction;
import com.ibm.pdp.explorer.view.action.PTDisplayAction;
import com.ibm.pdp.explorer.view.action.PTHistoryDropdownAction;
import com.ibm.pdp.explorer.view.action.PTOpenAction;
import com.ibm.pdp.explorer.view.action.PTToggleRefAction;
import com.ibm.pdp.explorer.view.actiongroup.PTDisplayActionGroup;
import com.ibm.pdp.explorer.view.actiongroup.PTSearchRefActionGroup;
import com.ibm.pdp.explorer.view.actiongroup.PTSortActionGroup;
import com.ibm.pdp.explorer.view.provider.PTServerReferenceContentProvider;
import com.ibm.pdp.explorer.view.provider.PTServerReferenceLabelProvider;
import com.ibm.pdp.explorer.view.tool.IPTPreferences;
import com.ibm.pdp.explorer.view.tool.PTServerReferenceItem;
import com.ibm.pdp.explorer.view.tool.PTViewerSorter;

import java.util.ArrayList;
import java.util.List;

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
import org.eclipse.jface.viewers.TreeExpansionEvent;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.PageBook;

/**
 * Server Reference View
 */
public class PTServerReferenceView extends PTView implements IPTPreferences {

	/** Identifier for server reference detail view */
	public static String _VIEW_ID = PTServerReferenceView.class.getName()
			+ "_ID";
	/** Sub Reference direction */
	private static int _SUB_REF = 0;
	/** Super Reference direction */
	private static int _SUPER_REF = 1;
	/* Viewer sort actions */
	private PTSortActionGroup _sortActionGroup;
	/* Viewer display actions */
	private PTDisplayActionGroup _displayActionGroup;
	/* Cancel action */
	private PTCancelResultAction _cancelAction;
	/* History actions */
	private PTHistoryDropdownAction _historyAction;
	/* Reference direction action */
	private PTToggleRefAction _toggleSubRefAction;
	/* Reference direction action */
	private PTToggleRefAction _toggleSuperRefAction;
	/* Open in editor and text action */
	private PTOpenAction _openAction;
	/* Search reference action group */
	private PTSearchRefActionGroup _searchRefActionGroup;
	/* Viewer input: search result */
	private PTServerSearchRefResult _inputResult = null;
	/* Pagebook for sub and super reference viewers */
	private PageBook _pagebook;
	/* Current reference direction */
	private int _direction = -1;
	/* Sub reference title */
	private String _subTitle;
	/* Super reference title */
	private String _superTitle;
	/* Tree viewers, one per reference direction */
	private TreeViewer[] _trvViewers;

	/**
	 * Get PTServerReferenceView from active perspective
	 * 
	 * @return the view from active perspective
	 */
	public static PTServerReferenceView getFromActivePerspective() {
		// Get PTServerReferenceView
		IWorkbenchPage activePage = PTExplorerPlugin.getActivePage();
		// findView gives null when the view is not open. The instanceof test then fails, so null
		// is returned.
		IViewPart viewPart = activePage.findView(_VIEW_ID);
		if (viewPart instanceof PTServerReferenceView) {
			return (PTServerReferenceView) viewPart;
		}
		return null;
	}

	/**
	 * Open PTServerReferenceView in active perspective
	 * 
	 * @return the view opened in active perspective
	 */
	public static PTServerReferenceView openInActivePerspective() {
		try {
			IWorkbenchPage activePage = PTExplorerPlugin.getActivePage();
			// showView opens the view or brings an open one forward. Null is returned when it
			// cannot be created.
			return (PTServerReferenceView) activePage.showView(_VIEW_ID);
		} catch (PartInitException e) {
			return null;
		}
	}

	/**
	 * Return this server reference view input
	 * 
	 * @return server reference input
	 */
	public Object getInput() {
		return _inputResult;
	}

	/**
	 * Return history entries
	 * 
	 * @return an empty list
	 */
	public List getHistoryEntries() {
		// A new empty list is returned on every call.
		return new ArrayList();
	}

	/**
	 * Return context ID
	 */
	protected String getContextId() {
		return PTExplorerPlugin._HELP_PLUGIN + "." + "?";
	}

	/**
	 * Main function creating and initializing all UI components, as the viewer
	 * itself, actions, menus...
	 */
	public void createPartControl(Composite parent) {
		// Super
		super.createPartControl(parent);
		// Initial title
		_subTitle = PTViewLabel
				.getString(PTViewLabel._SERVER_REF_SUB_TITLE);
		_superTitle = PTViewLabel
				.getString(PTViewLabel._SERVER_REF_SUPER_TITLE);
		// Create a pagebook control
		_pagebook = new PageBook(parent, SWT.NULL);
		// Initialize comparator parameters from preferences
		_sortMode = 1;
		_displayMode = PTDisplayAction._NAME;
		// With no stored preference, sort mode 1 and name display are used.
		if (_prefs.contains("_PREF_SERVER_REFERENCE_VIEW_SORT")) {
			_sortMode = _prefs.getInt("_PREF_SERVER_REFERENCE_VIEW_SORT");
		}
		if (_prefs.contains("_PREF_SERVER_REFERENCE_VIEW_DISPLAY")) {
			_displayMode = _prefs.getInt("_PREF_SERVER_REFERENCE_VIEW_DISPLAY");
		}
		// Actions
		int[] _sortActions = { 1, 2 };
		// The sort group offers modes 1 and 2, and mode 1 is also the default above.
		_sortActionGroup = new PTSortActionGroup(this, _sortActions);
		int[] _displayActions = { PTDisplayAction._PACKAGE };
		_displayActionGroup = new PTDisplayActionGroup(this, _displayActions);
		_cancelAction = new PTCancelResultAction(this);
		_historyAction = new PTHistoryDropdownAction(this);
		_toggleSubRefAction = new PTToggleRefAction(this, _SUB_REF);
		_toggleSuperRefAction = new PTToggleRefAction(this, _SUPER_REF);
		_openAction = new PTOpenAction(this);
		_searchRefActionGroup = new PTSearchRefActionGroup(this);
		// Create ref viewers
		_trvViewers = new TreeViewer[2];
		// The direction constants 0 and 1 double as array indexes, so the array length of 2 must
		// match them.
		_trvViewers[_SUB_REF] = createTreeViewer(_pagebook, _SUB_REF);
		_trvViewers[_SUPER_REF] = createTreeViewer(_pagebook, _SUPER_REF);
		// Initialize focus sensetive actions
		fillToolBarMenu(getViewSite().getActionBars().getToolBarManager());
		IMenuManager actionBarMenu = getViewSite().getActionBars()
				.getMenuManager();
		// The menu is emptied before each showing and refilled by the listener below. The direct
		// call fills it the first time.
		actionBarMenu.setRemoveAllWhenShown(true);
		fillActionBarMenu(actionBarMenu);
		actionBarMenu.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager mgr) {
				fillActionBarMenu(mgr);
			}
		});
		// Setup Data
		setupData();
	}

	/**
	 * Create tree viewer for given reference direction
	 * 
	 * @param parent
	 *            Parent control
	 * @param treeDirection
	 *            References direction
	 * @return Created tree viewer
	 */
	private TreeViewer createTreeViewer(Composite parent, final int treeDirection) {
		// Create ref viewer
		final TreeViewer trvViewer = new TreeViewer(parent, SWT.H_SCROLL
				| SWT.V_SCROLL | SWT.MULTI);
		// Hash lookup maps elements to tree items by equals and hashCode, so elements must keep
		// both stable while shown.
		trvViewer.setUseHashlookup(true);
		// Set viewer providers
		trvViewer.setContentProvider(new PTServerReferenceContentProvider(treeDirection));
		trvViewer.setLabelProvider(new PTServerReferenceLabelProvider(treeDirection,
				_displayMode));
		// Set sorter
		PTViewerSorter viewerSorter = new PTViewerSorter(_sortMode);
		trvViewer.setSorter(viewerSorter);
		// Add listener
		trvViewer.addTreeListener(new ITreeViewerListener() {
			public void treeExpanded(TreeExpansionEvent event) {
				// Get object
				Object object = event.getElement();
				if (object instanceof PTServerReferenceItem) {
					final PTServerReferenceItem referenceItem = (PTServerReferenceItem) object;

					//Set cursor
					Shell shell = getShell();
					// The wait cursor covers only the synchronous reference search. It is reset
					// before the queued expansion runs.
					shell.setCursor(shell.getDisplay().getSystemCursor(
							SWT.CURSOR_WAIT));

					// Search references
					referenceItem.getElement().searchReferences(treeDirection);
					
					// The one-level expansion is queued to run after this expansion event
					// finishes, so the tree is expanded again once the references searched above
					// are in place.
					getShell().getDisplay().asyncExec(new Runnable() {
						public void run() {
							trvViewer.expandToLevel(referenceItem, 1);
						}
					});

					//Reset cursor
					shell.setCursor(null);
				}
			}

			public void treeCollapsed(TreeExpansionEvent event) {
				// nothing to do
			}
		});
		trvViewer.addDoubleClickListener(new IDoubleClickListener() {
			public void doubleClick(DoubleClickEvent event) {
				// A double-click runs the same open action for either tree.
				_openAction.run();
			}
		});
		// Tree context menu
		MenuManager contextMenu = new MenuManager();
		// The context menu is rebuilt on every showing, so its entries follow the selection at
		// that moment.
		contextMenu.setRemoveAllWhenShown(true);
		contextMenu.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager mgr) {
				fillContextMenu(mgr);
			}
		});
		Menu menu = contextMenu.createContextMenu(trvViewer.getTree());
		trvViewer.getTree().setMenu(menu);
		// Registering the menu lets other contributions add entries at the "additions" separator.
		getSite().registerContextMenu(contextMenu, trvViewer);
		getSite().setSelectionProvider(trvViewer);
		return trvViewer;
	}

	/**
	 * Setup data when data view
	 */
	private void setupData() {
		// Initialize sort and display actions checking
		_sortActionGroup.check(_sortMode);
		_displayActionGroup.check(_displayMode);
		// Set direction
		setViewDirection(_SUB_REF);
		// Refresh viewer
		refresh();
	}

	/**
	 * Set input (a search result) and refresh viewer
	 * 
	 * @param input
	 *            : search result
	 */
	public void setInput(Object input) {
		// Inputs are compared by identity, so passing the current result again does not rebuild or
		// re-expand the tree.
		if (_inputResult != input) {
			// Create input
			List inputList = new ArrayList();
			if (input instanceof PTServerSearchRefResult) {
				_inputResult = (PTServerSearchRefResult) input;
				inputList.add(_inputResult.getServerReferenceItem());
			} else {
				_inputResult = null;
			}
			// Set input and expand
			_trvViewers[_direction].setInput(inputList);
			// Level 2 shows the root reference item and its direct references.
			_trvViewers[_direction].expandToLevel(2);
			// Refresh viewer
			refresh();
		}
	}

	/**
	 * Refresh viewer
	 */
	public void refresh() {
		// Until a search result is set, neither the viewer, the toggle states nor the title are
		// touched.
		if (_inputResult != null) {
			_trvViewer.refresh();
			_toggleSubRefAction.setChecked(_direction == _SUB_REF);
			_toggleSuperRefAction.setChecked(_direction == _SUPER_REF);
			// Update title
			updateTitle();
		}
	}

	/** Fill viewer tool bar menu */
	private void fillToolBarMenu(IToolBarManager tbm) {
		tbm.add(_cancelAction);
		tbm.add(_historyAction);
		tbm.add(new Separator());
		tbm.add(_toggleSubRefAction);
		tbm.add(_toggleSuperRefAction);
	}

	/** Fill viewer action bar menu */
	private void fillActionBarMenu(IMenuManager mgr) {
		_sortActionGroup.fillMenu(mgr);
		_displayActionGroup.fillMenu(mgr);
	}

	/**
	 * Fill context menu for current viewer
	 */
	private void fillContextMenu(IMenuManager contextMenu) {
		IStructuredSelection selection = getStructuredSelection();
		// Reference search entries appear only when something is selected.
		if (selection.size() > 0) {
			boolean singleReference = selection.getFirstElement() instanceof PTServerReferenceItem;
			// Mark
			contextMenu.add(new Separator(PTSearchRefActionGroup._SEPARATOR));
			// References
			_searchRefActionGroup.fillContextMenu(contextMenu);
		}
		// This separator is always added, even with an empty selection, so contributed entries
		// still have a place.
		contextMenu.add(new Separator("additions"));
	}

	/**
	 * Set sort mode
	 * 
	 * @param sortMode
	 *            New sort mode
	 */
	public void setSortMode(int sortMode) {
		// Both viewers get the new mode so that switching direction keeps the same order. This
		// method does not refresh either viewer.
		_sortMode = sortMode;
		((PTComparator) ((PTViewerSorter) _trvViewers[_SUB_REF].getSorter())
				.getComparator()).setSortMode(_sortMode);
		((PTComparator) ((PTViewerSorter) _trvViewers[_SUPER_REF].getSorter())
				.getComparator()).setSortMode(_sortMode);
	}

	/**
	 * Set display mode
	 * 
	 * @param displayMode
	 *            New display mode
	 */
	public void setDisplayMode(int displayMode) {
		// Both label providers are updated so that both directions use the same display mode. No
		// refresh is triggered here.
		_displayMode = displayMode;
		((PTServerReferenceLabelProvider) _trvViewers[_SUB_REF]
				.getLabelProvider()).setDisplayMode(_displayMode);
		((PTServerReferenceLabelProvider) _trvViewers[_SUPER_REF]
				.getLabelProvider()).setDisplayMode(_displayMode);
	}

	/**
	 * Set Current view direction
	 * 
	 * @param direction
	 *            Reference direction to display (_SUB_REF or _SUPER_REF)
	 */
	public void setViewDirection(int direction) {
		if (_direction != direction) {
			_direction = direction;
			// Show viewer of this direction
			_trvViewer = _trvViewers[_direction];
			getSite().setSelectionProvider(_trvViewer);
			// The pagebook shows one direction's tree at a time. The guard makes a repeated call
			// with the same direction do nothing.
			_pagebook.showPage(_trvViewers[_direction].getControl());
		}
	}

	/**
	 * Update view title
	 */
	private void updateTitle() {
		// The title prefix follows the shown direction, and the result label is appended when an
		// input is set.
		String titlePrefix = _direction == _SUB_REF ? _subTitle : _superTitle;
		String title = titlePrefix;
		if (_inputResult != null) {
			title += ": " + _inputResult.getLabel();
		}
		setPartName(title);
	}

	/**
	 * Called when workspace resources change; does nothing
	 * 
	 * @param event
	 *            notified resource delta
	 */
	public void resourceChanged(IResourceDelta event) {
		//Nothing to do
	}

	/**
	 * Dispose the view part
	 */
	public void dispose() {
		// Store preferences
		_prefs.setValue("_PREF_SERVER_REFERENCE_VIEW_SORT", _sortMode);
		// The modes are saved under the same keys that createPartControl reads, before the part is
		// disposed.
		_prefs.setValue("_PREF_SERVER_REFERENCE_VIEW_DISPLAY", _displayMode);
		super.dispose();
	}

	/**
	 * Return contributor ID
	 * 
	 * @return ID
	 */
	public String getContributorId() {
		return getSite().getId();
	}

}
