/*
 * Eclipse view that shows one server search result as a tree of locations and their folders,
 * packages or projects. createPartControl restores the top-level, sort and display modes from
 * preferences and builds the tree's providers from them. It also creates the actions and puts them
 * on the toolbar, the view menu and a context menu rebuilt from the current selection. setInput
 * feeds the result's locations to the tree, refresh updates the tree and the header text from the
 * result's label, and dispose writes the modes back for the next opening. Removed projects clear
 * the input, while removed files only trigger a refresh.
 */
package com.ibm.pdp.server.view;

import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.plugin.IPTFacet;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.PTView;
import com.ibm.pdp.explorer.view.action.PTCancelResultAction;
import com.ibm.pdp.explorer.view.action.PTDisplayAction;
import com.ibm.pdp.explorer.view.action.PTRemoveMatchesAction;
import com.ibm.pdp.explorer.view.action.PTShowMatchesAction;
import com.ibm.pdp.explorer.view.action.PTTreeViewerAction;
import com.ibm.pdp.explorer.view.actiongroup.PTDisplayActionGroup;
import com.ibm.pdp.explorer.view.actiongroup.PTRemoveMatchesActionGroup;
import com.ibm.pdp.explorer.view.actiongroup.PTSearchRefActionGroup;
import com.ibm.pdp.explorer.view.actiongroup.PTShowMatchesActionGroup;
import com.ibm.pdp.explorer.view.actiongroup.PTSortActionGroup;
import com.ibm.pdp.explorer.view.actiongroup.PTTopLevelActionGroup;
import com.ibm.pdp.explorer.view.context.PTStatusBarManager;
import com.ibm.pdp.explorer.view.tool.PTViewerSorter;
import com.ibm.pdp.explorer.view.tool.PTWidgetTool;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.server.model.PTServerElement;
import com.ibm.pdp.server.plugin.IPTServerPreferences;
import com.ibm.pdp.server.result.PTServerSearchResult;
import com.ibm.pdp.server.view.action.PTServerHistoryDropdownAction;
import com.ibm.pdp.server.view.action.PTServerOpenAction;
import com.ibm.pdp.server.view.action.PTServerReplayAction;
import com.ibm.pdp.server.view.provider.PTServerElementContentProvider;
import com.ibm.pdp.server.view.provider.PTServerElementLabelProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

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
import org.eclipse.jface.viewers.TreeExpansionEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.PartInitException;

/**
 * Server search - View
 */
public class PTServerSearchView extends PTView implements IPTServerPreferences {
	/**
	 * Used as the id in both findView and showView to locate this view in the active page.
	 */
	public static String _VIEW_ID = PTServerSearchView.class.getName() + "_ID";

	private Label _lblHeader;
	private PTTopLevelActionGroup _topLevelActionGroup;
	private PTSortActionGroup _sortActionGroup;
	private PTDisplayActionGroup _displayActionGroup;

	private PTShowMatchesAction _showNextAction;
	private PTShowMatchesAction _showPreviousAction;
	private PTRemoveMatchesAction _removeSelectedAction;
	private PTRemoveMatchesAction _removeAllAction;
	private PTTreeViewerAction _expandAction;
	private PTTreeViewerAction _collapseAction;
	private PTServerReplayAction _replayAction;
	private PTCancelResultAction _cancelAction;
	private PTServerHistoryDropdownAction _historyAction;

	private PTServerOpenAction _openAction;
	private PTShowMatchesActionGroup _showActionGroup;
	private PTRemoveMatchesActionGroup _removeActionGroup;
	private PTSearchRefActionGroup _searchRefActionGroup;

	/**
	 * Result currently shown, or null when the view has no input; refresh reads its label and
	 * getInput exposes it.
	 */
	private PTServerSearchResult _inputResult = null;

	/**
	 * Get the Server Search view associated to current perspective
	 * @return PTServerSearchView : View Server Search associated to current perspective
	 */
	public static PTServerSearchView getFromActivePerspective() {
		// Null when the view is not open in the active page or the part found is of another type.
		IViewPart view = PTExplorerPlugin.getActivePage().findView(PTServerSearchView._VIEW_ID);

		return view instanceof PTServerSearchView ? (PTServerSearchView) view : null;
	}

	/**
	 * Return the Server Search view of the current perspective, and ensures it is open
	 * @return PTServerSearchView : View of the current perspective
	 */
	public static PTServerSearchView openInActivePerspective() {
		try {
			// showView opens the view if needed and brings it forward; a PartInitException is
			// turned into null, so callers must check the result.
			return (PTServerSearchView) PTExplorerPlugin.getActivePage().showView(PTServerSearchView._VIEW_ID);
		} catch (PartInitException e) {
			return null;
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.explorer.view.PTView#getInput()
	 */
	public Object getInput() {
		return _inputResult;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.explorer.view.PTView#getHistoryEntries()
	 */
	public List getHistoryEntries() {
		// Past server search results, supplied by the model manager, serve as the history entries.
		return PTModelManager.getServerSearchResults();
	}

	/**
	 * Return the id of this part to associate a context with it
	 */
	protected String getContextId() {
		return PTExplorerPlugin._HELP_PLUGIN + "." + "?";
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.explorer.view.PTView#createPartControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createPartControl(Composite parent) {
		super.createPartControl(parent);

		GridLayout gridLayout = new GridLayout();
		gridLayout.marginWidth = 1;
		gridLayout.marginHeight = 1;
		gridLayout.verticalSpacing = 1;
		gridLayout.horizontalSpacing = 1;
		parent.setLayout(gridLayout);

		// Defaults used when no preference is stored, so a first opening shows top-level mode 2,
		// sort mode 1 and name plus project display.
		_topLevelMode = 2;
		_sortMode = 1;
		_displayMode = PTDisplayAction._NAME | PTDisplayAction._PROJECT;

		// Each stored value overrides its default only when present; dispose writes all three
		// keys.
		if (_prefs.contains("_PREF_SERVER_SEARCH_VIEW_TOP_LEVEL")) {
			_topLevelMode = _prefs.getInt("_PREF_SERVER_SEARCH_VIEW_TOP_LEVEL");
		}
		if (_prefs.contains("_PREF_SERVER_SEARCH_VIEW_SORT")) {
			_sortMode = _prefs.getInt("_PREF_SERVER_SEARCH_VIEW_SORT");
		}
		if (_prefs.contains("_PREF_SERVER_SEARCH_VIEW_DISPLAY")) {
			_displayMode = _prefs.getInt("_PREF_SERVER_SEARCH_VIEW_DISPLAY");
		}
		// Empty until refresh sets it from the input result's label.
		_lblHeader = PTWidgetTool.createLabel(parent, "");

		_trvViewer = PTWidgetTool.createTreeViewer(parent, true);
		// With hash lookup, JFace finds tree items by hashing elements, so their equals and
		// hashCode must stay stable while displayed.
		_trvViewer.setUseHashlookup(true);

		// The providers take the modes read above; the top-level mode fixes which node type sits
		// under each location.
		_trvViewer.setContentProvider(new PTServerElementContentProvider(_topLevelMode, false));
		_trvViewer.setLabelProvider(new PTServerElementLabelProvider(_displayMode));
		_trvViewer.setSorter(new PTViewerSorter(_sortMode));
		// An empty list gives the tree valid input before any search result arrives.
		_trvViewer.setInput(new ArrayList());
		
		_trvViewer.addTreeListener(new ITreeViewerListener() {

			/*
			 * (non-Javadoc)
			 * 
			 * @see
			 * org.eclipse.jface.viewers.ITreeViewerListener#treeExpanded(org.eclipse
			 * .jface.viewers.TreeExpansionEvent)
			 */
			public void treeExpanded(TreeExpansionEvent event) {
			}

			/*
			 * (non-Javadoc)
			 * 
			 * @see
			 * org.eclipse.jface.viewers.ITreeViewerListener#treeCollapsed(org.eclipse
			 * .jface.viewers.TreeExpansionEvent)
			 */
			public void treeCollapsed(TreeExpansionEvent event) {
			}

		});

		// _openAction is created further down; the listener only dereferences it when an event
		// fires, after this method has finished.
		_trvViewer.addDoubleClickListener(new IDoubleClickListener() {
			/*
			 * (non-Javadoc)
			 * 
			 * @see
			 * org.eclipse.jface.viewers.IDoubleClickListener#doubleClick(org.eclipse.
			 * jface.viewers.DoubleClickEvent)
			 */
			public void doubleClick(DoubleClickEvent event) {
				_openAction.run();
			}
		});

		// The Delete key runs the same remove-selected action as the toolbar and context menu.
		_trvViewer.getControl().addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent event) {
				if (event.keyCode == SWT.DEL) {
					_removeSelectedAction.run();
				}
			}
		});

		// Keeps the status bar in step with the tree selection.
		_trvViewer.addSelectionChangedListener(PTStatusBarManager.getInstance(getViewSite()));

		// The mode arrays list the choices each action group offers in the view menu.
		int[] topLevelModes = new int[] { 1, 2, 3 };
		_topLevelActionGroup = new PTTopLevelActionGroup(this, topLevelModes);

		int[] sortModes = new int[] { 1, 2, 3 };
		_sortActionGroup = new PTSortActionGroup(this, sortModes);

		int[] displayModes = new int[] { PTDisplayAction._PROJECT, PTDisplayAction._PACKAGE, PTDisplayAction._LABEL };
		_displayActionGroup = new PTDisplayActionGroup(this, displayModes);

		// Each pair shares an action class and is told apart only by the integer argument.
		_showNextAction = new PTShowMatchesAction(this, 0);
		_showPreviousAction = new PTShowMatchesAction(this, 1);

		_removeSelectedAction = new PTRemoveMatchesAction(this, 0);
		_removeAllAction = new PTRemoveMatchesAction(this, 1);

		_expandAction = new PTTreeViewerAction(_trvViewer, 4);
		_collapseAction = new PTTreeViewerAction(_trvViewer, 2);

		_replayAction = new PTServerReplayAction(this);
		_cancelAction = new PTCancelResultAction(this);
		_historyAction = new PTServerHistoryDropdownAction(this);

		_openAction = new PTServerOpenAction(this);
		_showActionGroup = new PTShowMatchesActionGroup(this);
		_removeActionGroup = new PTRemoveMatchesActionGroup(this);
		_searchRefActionGroup = new PTSearchRefActionGroup(this);

		// The toolbar is filled once, since its actions do not depend on the selection.
		IToolBarManager toolBarManager = getViewSite().getActionBars().getToolBarManager();
		fillToolBarMenu(toolBarManager);

		IMenuManager barMenuMgr = getViewSite().getActionBars().getMenuManager();
		// With remove-all-when-shown, the view menu is emptied before each showing and the
		// listener refills it; the direct call gives it content before any showing.
		barMenuMgr.setRemoveAllWhenShown(true);
		fillActionBarMenu(barMenuMgr);
		barMenuMgr.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager menu) {
				fillActionBarMenu(menu);
			}
		});

		// Rebuilt at every showing, so the context menu always matches the current selection.
		MenuManager menuMgr = new MenuManager();
		menuMgr.setRemoveAllWhenShown(true);
		menuMgr.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager menu) {
				fillContextMenu(menu);
			}
		});
		Menu menu = menuMgr.createContextMenu(_trvViewer.getTree());
		_trvViewer.getTree().setMenu(menu);
		// Registering the menu lets other plug-ins contribute to the "additions" group; the
		// selection provider exposes the tree selection to the workbench.
		getSite().registerContextMenu(menuMgr, _trvViewer);
		getSite().setSelectionProvider(_trvViewer);

		// Must run after the action groups exist, since setupData checks their entries.
		setupData();
	}

	private void setupData() {
		// Checks the menu entries matching the restored modes; the refresh then clears the header,
		// as no result is set yet.
		_topLevelActionGroup.check(_topLevelMode);
		_sortActionGroup.check(_sortMode);
		_displayActionGroup.check(_displayMode);

		refresh();
	}

	/**
	 * Update view with results from server search
	 * @param inputObject Object
	 */
	@SuppressWarnings("unchecked")
	public void setInput(Object inputObject) {
		// Any object other than a PTServerSearchResult, including null, clears the view to an
		// empty tree.
		Collection inputList = new ArrayList();
		if (inputObject instanceof PTServerSearchResult) {
			_inputResult = (PTServerSearchResult) inputObject;
			// values() is a view backed by the locations map, so removals made in that map show up
			// on the next refresh.
			inputList = _inputResult.getLocations().values();
		} else {
			_inputResult = null;
		}
		_trvViewer.setInput(inputList);
		// Expands the tree so the locations show their first level of children.
		_trvViewer.expandToLevel(2);
		refresh();
	}

	/**
	 * Refresh tree viewer and header label
	 */
	public void refresh() {
		// The tree is refreshed only when a result is set; otherwise just the header is cleared.
		if (_inputResult != null) {
			_trvViewer.refresh();
			_lblHeader.setText(_inputResult.getLabel());
		} else {
			_lblHeader.setText("");
		}
	}

	/**
	 * @param toolBarManager
	 */
	private void fillToolBarMenu(IToolBarManager toolBarManager) {
		// The toolbar is grouped as navigation, removal, expand/collapse, then replay, cancel and
		// history, separated by separators.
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

	}

	/**
	 * @param menu
	 */
	private void fillActionBarMenu(IMenuManager menu) {
		// The sort separator is added by name, presumably as a group marker for contributions.
		_topLevelActionGroup.fillMenu(menu);
		menu.add(new Separator(PTSortActionGroup._SEPARATOR));
		_sortActionGroup.fillMenu(menu);
		_displayActionGroup.fillMenu(menu);
	}

	/**
	 * @param menu
	 */
	@SuppressWarnings("unchecked")
	private void fillContextMenu(IMenuManager menu) {
		// Open, show and remove entries need a selection; search-reference entries are always
		// offered.
		IStructuredSelection selection = getStructuredSelection();
		if (selection.size() > 0) {
			if (selection.size() == 1) {
				Object firstSelected = selection.getFirstElement();
				if (firstSelected instanceof PTServerElement) {
					PTServerElement element = (PTServerElement) firstSelected;
					Document metaDocument = element.getDocument();
					IPTFacet facet = element.getFacet();
					// The open entry takes the icon the element's facet gives for its document
					// type.
					_openAction.setImageDescriptor(facet.getImageDescriptor(metaDocument.getType()));
					menu.add(_openAction);
					// Open stays disabled unless the element's location is found, is open and has
					// a wrapper for the document.
					_openAction.setEnabled(false);
					// enable open only if the document is available in an open location
					PTLocation location = PTModelManager.getLocation(element.getLocationName());
					if (location != null && location.isOpen() && location.getWrapper(metaDocument) != null) {
						_openAction.setEnabled(true);
					}
				}
			}

			// Show and remove groups appear only when something is selected.
			menu.add(new Separator(PTShowMatchesActionGroup._SEPARATOR));
			_showActionGroup.fillContextMenu(menu);
			menu.add(new Separator(PTRemoveMatchesActionGroup._SEPARATOR));
			_removeActionGroup.fillContextMenu(menu);
		}

		menu.add(new Separator(PTSearchRefActionGroup._SEPARATOR));
		_searchRefActionGroup.fillContextMenu(menu);

		// Standard "additions" group where contributions registered for this menu are placed.
		menu.add(new Separator("additions"));
	}

	/**
	 * handles resource changed
	 */
	public void resourceChanged(IResourceDelta delta) {
		// Only REMOVED deltas are handled; every other kind is ignored.
		int kind = delta.getKind();
		IResource resource = delta.getResource();
		if (kind == IResourceDelta.REMOVED) {
			// IResource types are bit flags: a removed project drops the whole input, and a
			// removed file only refreshes the tree.
			if ((resource.getType() & IResource.PROJECT) != 0) {
				setInput(null);
			} else if ((resource.getType() & IResource.FOLDER) == 0
					   && (resource.getType() & IResource.FILE) != 0) {
				refresh();
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.explorer.view.PTView#dispose()
	 */
	public void dispose() {

		// Saves the modes so the next createPartControl restores them; this happens before
		// super.dispose.
		_prefs.setValue("_PREF_SERVER_SEARCH_VIEW_TOP_LEVEL", _topLevelMode);
		_prefs.setValue("_PREF_SERVER_SEARCH_VIEW_SORT", _sortMode);
		_prefs.setValue("_PREF_SERVER_SEARCH_VIEW_DISPLAY", _displayMode);

		super.dispose();
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.explorer.view.PTView#getContributorId()
	 */
	public String getContributorId() {
		// The contributor id is the site's id.
		return getSite().getId();
	}

}
