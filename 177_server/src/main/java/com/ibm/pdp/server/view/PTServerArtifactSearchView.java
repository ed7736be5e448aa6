/*
 * Shows a server artifact search result in a tree and offers actions to navigate, prune, replay,
 * export and open its matches. createPartControl must run first: it builds the header label and
 * tree viewer, loads the sort and display modes from preferences, wires the mouse and key
 * listeners, creates every action, fills the toolbar and menus, then calls setupData. setInput
 * keeps the result in _inputResult, hands its streams to the viewer, selects the first match and
 * calls refresh, which updates the header and tooltip. serialize walks the same stream, project
 * and artifact hierarchy, and dispose writes the two modes back under the keys read at creation.
 */
package com.ibm.pdp.server.view;

import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.IPTSerializableView;
import com.ibm.pdp.explorer.view.PTView;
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
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.explorer.view.tool.PTAttributeItem;
import com.ibm.pdp.explorer.view.tool.PTSerializableItem;
import com.ibm.pdp.explorer.view.tool.PTSerializer;
import com.ibm.pdp.explorer.view.tool.PTSerializerConfiguration;
import com.ibm.pdp.explorer.view.tool.PTViewerComparator;
import com.ibm.pdp.server.model.PTServerArtifact;
import com.ibm.pdp.server.model.PTServerArtifactProject;
import com.ibm.pdp.server.model.PTServerArtifactStream;
import com.ibm.pdp.server.model.PTServerProject;
import com.ibm.pdp.server.plugin.IPTServerPreferences;
import com.ibm.pdp.server.result.PTServerArtifactSearchResult;
import com.ibm.pdp.server.view.action.PTProjectLoadAction;
import com.ibm.pdp.server.view.action.PTRecursiveSparseLoadAction;
import com.ibm.pdp.server.view.action.PTServerHistoryDropdownAction;
import com.ibm.pdp.server.view.action.PTServerOpenAction;
import com.ibm.pdp.server.view.action.PTServerReplayAction;
import com.ibm.pdp.server.view.action.PTSparseLoadAction;
import com.ibm.pdp.server.view.actiongroup.PTServerOpenActionGroup;
import com.ibm.pdp.server.view.actiongroup.PTTeamActionGroup;
import com.ibm.pdp.server.view.provider.PTServerArtifactContentProvider;
import com.ibm.pdp.server.view.provider.PTServerArtifactLabelProvider;
import com.ibm.pdp.util.Util;

import java.util.ArrayList;
import java.util.Collection;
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
import org.eclipse.ui.PartInitException;

/**
 * Server artifact search view
 */
public class PTServerArtifactSearchView extends PTView implements IPTSerializableView, IPTServerPreferences {
  /** View identifier */
  public static final String _VIEW_ID = PTServerArtifactSearchView.class.getName() + "_ID"; //$NON-NLS-1$

  /**
   * Get active perspective search view
   */
  public static PTServerArtifactSearchView getFromActivePerspective() {
    // Eclipse's findView returns null when the view is not open in the page; the instanceof test
    // turns that, or a part of another class, into a null result.
    IViewPart view_l = PTExplorerPlugin.getActivePage().findView(_VIEW_ID);
    if (view_l instanceof PTServerArtifactSearchView) {
      return (PTServerArtifactSearchView) view_l;
    }
    return null;
  }

  /**
   * Open search view in active perspective
   */
  public static PTServerArtifactSearchView openInActivePerspective() {
    try {
      // showView opens the view or brings an open one forward; the cast relies on _VIEW_ID being
      // registered for this class.
      return (PTServerArtifactSearchView) PTExplorerPlugin.getActivePage().showView(_VIEW_ID);
    } catch (PartInitException e) {
      // Writing throw in front of Util.rethrow lets the compiler see that the method ends here, so
      // no return is needed after the catch.
      throw Util.rethrow(e);
    }
  }

  /**
   * Null whenever no search result is shown; getInput, refresh, expandFirst, getToolTip and
   * serialize all test it before use.
   */
  private PTServerArtifactSearchResult _inputResult = null;
  /**
   * Header above the tree; refresh sets it to the result label, or to an empty string when there
   * is no result.
   */
  private Label                        _lblHeader;
  private PTSortActionGroup            _sortActionGroup;
  private PTDisplayActionGroup         _displayActionGroup;
  /**
   * Next and previous actions are shared by the toolbar and the Ctrl key shortcuts in the key
   * listener.
   */
  private PTShowMatchesAction          _showNextAction;
  private PTShowMatchesAction          _showPreviousAction;
  /**
   * Also run by the Delete key handler.
   */
  private PTRemoveMatchesAction        _removeSelectedAction;
  private PTRemoveMatchesAction        _removeAllAction;
  private PTTreeViewerAction           _expandAction;
  private PTTreeViewerAction           _collapseAction;
  private PTServerReplayAction         _replayAction;
  private PTCancelResultAction         _cancelAction;
  private PTServerHistoryDropdownAction   _historyAction;
  private PTExportQueryAction          _exportQueryAction;
  /**
   * The action groups below are used only when the tree's context menu is rebuilt.
   */
  private PTServerOpenActionGroup         _openActionGroup;
  private PTTeamActionGroup            _teamActionGroup;
  /**
   * The three load actions appear only in the context menu of artifact selections.
   */
  private PTSparseLoadAction           _sparseLoadAction;
  private PTRecursiveSparseLoadAction  _recursiveSparseLoadAction;
  private PTProjectLoadAction          _projectLoadAction;
  private PTShowMatchesActionGroup     _showActionGroup;
  private PTRemoveMatchesActionGroup   _removeActionGroup;
  private PTSearchRefActionGroup       _searchRefActionGroup;

  /**
   * @see com.ibm.pdp.explorer.view.PTView#getInput()
   */
  @Override
  public Object getInput() {
    // Returns the stored search result, not the stream collection actually given to the viewer.
    return _inputResult;
  }

  /**
   * @see com.ibm.pdp.explorer.view.PTView#getHistoryEntries()
   */
  public List<?> getHistoryEntries() {
    // History entries come from the shared model manager, not from this view's own state.
    return PTModelManager.getServerArtifactSearchResults();
  }

  /**
   * @see com.ibm.pdp.explorer.view.PTView#getContextId()
   */
  protected String getContextId() {
    // Context-sensitive help identifier for this view.
    return "com.ibm.pdp.server.doc.cshelp.arte_search_result"; //$NON-NLS-1$
  }

  /**
   * @see com.ibm.pdp.explorer.view.PTView#createPartControl(org.eclipse.swt.widgets.Composite)
   */
  public void createPartControl(Composite parent_p) {

    // Create top parts
    super.createPartControl(parent_p);

    // Configure parent
    GridLayout gridLayout_l = new GridLayout();
    // One-pixel margins and spacing keep the header label and tree packed tightly together.
    gridLayout_l.marginWidth = 1;
    gridLayout_l.marginHeight = 1;
    gridLayout_l.verticalSpacing = 1;
    gridLayout_l.horizontalSpacing = 1;
    parent_p.setLayout(gridLayout_l);

    // Initialize sort and display modes
    _topLevelMode = 3;
    // These defaults apply only when no preference has been stored yet; the two reads below
    // override sort and display modes, while the top-level mode is always 3.
    _sortMode = 1;
    _displayMode = 3;
    // Same keys that dispose writes, so modes survive closing and reopening the view.
    _sortMode = (_prefs.getInt("_PREF_SERVER_ARTIFACT_SEARCH_VIEW_SORT", _sortMode)); //$NON-NLS-1$
    _displayMode = (_prefs.getInt("_PREF_SERVER_ARTIFACT_SEARCH_VIEW_DISPLAY", _displayMode)); //$NON-NLS-1$

    // label widget
    _lblHeader = PTWidgetTool.createLabel(parent_p, ""); //$NON-NLS-1$

    // Create the viewer
    _trvViewer = PTWidgetTool.createTreeViewer(parent_p, true);
    // Hash lookup lets the viewer find items by element equality when expanding or selecting a
    // match.
    _trvViewer.setUseHashlookup(true);
    _trvViewer.setContentProvider(new PTServerArtifactContentProvider());
    // Label provider and comparator receive the modes as they stand now, after the preference
    // reads.
    _trvViewer.setLabelProvider(new PTServerArtifactLabelProvider(_displayMode));
    _trvViewer.setComparator(new PTViewerComparator(_sortMode));
    // Empty list gives the viewer valid input before any search result arrives; setInput replaces
    // it.
    _trvViewer.setInput(new ArrayList<Object>());

    // Nothing to do on expansion or collapse
    _trvViewer.addTreeListener(new ITreeViewerListener() {
      // Listener bodies are empty on purpose: expansion needs no extra loading here.
      public void treeExpanded(TreeExpansionEvent event_p) {
      }

      public void treeCollapsed(TreeExpansionEvent event_p) {
      }
    });

    // Open artifact on double click, otherwise switch expansion state
    _trvViewer.addDoubleClickListener(new IDoubleClickListener() {
      public void doubleClick(DoubleClickEvent event_p) {
        // Only the first selected element matters; an empty selection reaches the else branch with
        // null.
        IStructuredSelection selection_l = (IStructuredSelection) event_p.getSelection();
        Object firstSelected_l = selection_l.getFirstElement();
        if (firstSelected_l instanceof PTServerArtifact) {
          // A new open action bound to this view is built on every double click on an artifact.
          PTServerOpenAction openAction_l = new PTServerOpenAction(PTServerArtifactSearchView.this);
          openAction_l.run();
        } else {
          // Any non-artifact node has its expanded state toggled instead.
          PTTreeViewerAction action_l = new PTTreeViewerAction(_trvViewer);
          action_l.switchState(firstSelected_l);
        }
      }
    });

    _trvViewer.getControl().addKeyListener(new KeyAdapter() {
      public void keyPressed(KeyEvent event_p) {
        // stateMask is compared for equality, so the modifiers must match exactly: Ctrl+. shows
        // next, Ctrl+, shows previous, Ctrl+Shift+. also shows next, and Ctrl+Alt+. matches
        // neither branch.
        if (event_p.stateMask == SWT.CTRL) {
          if (event_p.character == '.') {
            _showNextAction.run();
          } else if (event_p.character == ',') {
            _showPreviousAction.run();
          }
        } else if (event_p.stateMask == (SWT.CTRL | SWT.SHIFT)) {
          if (event_p.character == '.') {
            _showNextAction.run();
          }
        } else if (event_p.keyCode == (SWT.DEL)) {
          _removeSelectedAction.run();
        } else if (event_p.keyCode == (SWT.F3)) {
          PTServerOpenAction openAction_l = new PTServerOpenAction(PTServerArtifactSearchView.this);
          openAction_l.run();
        }

      }

    });

    // status bar manager
    _trvViewer.addSelectionChangedListener(_statusBarManager);

    // Create actions and action groups
    int[] sortModes_l = new int[] { 1, 2, 4 };
    // The sort group offers the three values 1, 2 and 4; the default sort mode 1 is one of them.
    _sortActionGroup = new PTSortActionGroup(this, sortModes_l);
    int[] displayModes_l = new int[] { 8, 16 };
    _displayActionGroup = new PTDisplayActionGroup(this, displayModes_l);
    // The same action classes are built twice each, differing only in the integer passed; the key
    // listener relies on these exact fields.
    _showNextAction = new PTShowMatchesAction(this, 0);
    _showPreviousAction = new PTShowMatchesAction(this, 1);
    _removeSelectedAction = new PTRemoveMatchesAction(this, 0);
    _removeAllAction = new PTRemoveMatchesAction(this, 1);
    // Expand and collapse act directly on the tree viewer, not through the view.
    _expandAction = new PTTreeViewerAction(_trvViewer, 4);
    _collapseAction = new PTTreeViewerAction(_trvViewer, 2);
    _replayAction = new PTServerReplayAction(this);
    _cancelAction = new PTCancelResultAction(this);
    _historyAction = new PTServerHistoryDropdownAction(this);
    _exportQueryAction = new PTExportQueryAction(this);
    _openActionGroup = new PTServerOpenActionGroup(this);
    _teamActionGroup = new PTTeamActionGroup(this);
    _sparseLoadAction = new PTSparseLoadAction(this);
    _recursiveSparseLoadAction = new PTRecursiveSparseLoadAction(this);
    _projectLoadAction = new PTProjectLoadAction(this);
    _showActionGroup = new PTShowMatchesActionGroup(this);
    _removeActionGroup = new PTRemoveMatchesActionGroup(this);
    _searchRefActionGroup = new PTSearchRefActionGroup(this);

    // Add to tool bar
    IToolBarManager toolBarManager_l = getViewSite().getActionBars().getToolBarManager();
    // Toolbar is filled only once, at creation.
    fillToolBarMenu(toolBarManager_l);

    // Action menu hook
    IMenuManager barMenuMgr_l = getViewSite().getActionBars().getMenuManager();
    // With remove-all-when-shown, the menu is emptied before each showing and the listener refills
    // it; the direct call below gives it content before the first showing.
    barMenuMgr_l.setRemoveAllWhenShown(true);
    fillActionBarMenu(barMenuMgr_l);
    barMenuMgr_l.addMenuListener(new IMenuListener() {
      public void menuAboutToShow(IMenuManager menu_p) {
        fillActionBarMenu(menu_p);
      }
    });

    // Create the context menu
    MenuManager menuMgr_l = new MenuManager();
    // Context menu is rebuilt from the current selection every time it opens.
    menuMgr_l.setRemoveAllWhenShown(true);
    menuMgr_l.addMenuListener(new IMenuListener() {
      public void menuAboutToShow(IMenuManager menu_p) {
        fillContextMenu(menu_p);
      }
    });
    // Menu is attached to the tree widget so it appears on right-click over the results.
    Menu menu_l = menuMgr_l.createContextMenu(_trvViewer.getTree());
    _trvViewer.getTree().setMenu(menu_l);

    // Register the context menu for extension points
    getSite().registerContextMenu(menuMgr_l, _trvViewer);

    // Register the selection provider tree
    getSite().setSelectionProvider(_trvViewer);

    // setupData
    setupData();
  }

  /**
   * Initialize the data displayed by this view
   */
  private void setupData() {
    // Sets the sort and display groups' checked state to the modes loaded from preferences;
    // _inputResult is still null here, so refresh only clears the header and sets the tooltip.
    _sortActionGroup.check(_sortMode);
    _displayActionGroup.check(_displayMode);
    refresh();
  }

  /**
   * @see com.ibm.pdp.explorer.view.PTView#setInput(java.lang.Object)
   */
  public void setInput(Object inputObject_p) {
    // Defaults to an empty list, so any input other than a search result, null included, clears
    // both the viewer and _inputResult.
    Collection<PTServerArtifactStream> inputList_l = new ArrayList<PTServerArtifactStream>();
    if (inputObject_p instanceof PTServerArtifactSearchResult) {
      _inputResult = (PTServerArtifactSearchResult) inputObject_p;
      // The viewer receives the values of the result's stream map, not the result object itself.
      inputList_l = _inputResult.getStreams().values();
    } else {
      _inputResult = null;
    }
    _trvViewer.setInput(inputList_l);
    // Expansion and selection happen before refresh, on the newly set input.
    expandFirst();
    refresh();
  }

  /**
   * Expand tree section of first result
   */
  private void expandFirst() {

    // check for empty result
    if (_inputResult == null)
      return;

    // Get viewer sorter
    PTViewerComparator viewerSorter_l = (PTViewerComparator) getTreeViewer().getComparator();

    // Get a match
    Object[] matchPath_l = _inputResult.getMatchPath(getTopLevelMode(), viewerSorter_l.getComparator(), null, true);
    // A usable path needs at least two elements: element 0 is expanded one level and element 1 is
    // selected; a null or shorter path leaves the tree as is.
    if (matchPath_l != null && matchPath_l.length >= 2) {
      Object folder_l = matchPath_l[0];
      Object match_l = matchPath_l[1];
      getTreeViewer().expandToLevel(folder_l, 1);
      setStructuredSelection(new StructuredSelection(match_l));
    }
  }

  /**
   * @see com.ibm.pdp.explorer.view.PTView#refresh()
   */
  public void refresh() {
    // Without a result the viewer already holds the empty list from setInput, so only the header
    // is cleared.
    if (_inputResult != null) {
      _trvViewer.refresh();
      _lblHeader.setText(_inputResult.getLabel());
    } else {
      _lblHeader.setText(""); //$NON-NLS-1$
    }
    // Tooltip is updated on every refresh, with or without a result.
    setTitleToolTip(getToolTip());
  }

  /**
   * @return the part name, followed by the search pattern label if any
   */
  private String getToolTip() {
    // For a part name "Search" and a pattern label "X", the tooltip becomes "Search: X"; without a
    // result it is just the part name.
    StringBuilder buffer_l = new StringBuilder(getPartName());
    if (_inputResult != null) {
      buffer_l.append(": ") //$NON-NLS-1$
      .append(_inputResult.getSearchPattern().getLabel());
    }
    return buffer_l.toString();
  }

  /**
   * Fill the view tool bar
   */
  private void fillToolBarMenu(IToolBarManager toolBarManager_p) {
    // Separators split the toolbar into navigation, removal, tree expansion and query groups, in
    // this order.
    toolBarManager_p.add(_showNextAction);
    toolBarManager_p.add(_showPreviousAction);
    toolBarManager_p.add(new Separator());
    toolBarManager_p.add(_removeSelectedAction);
    toolBarManager_p.add(_removeAllAction);
    toolBarManager_p.add(new Separator());
    toolBarManager_p.add(_expandAction);
    toolBarManager_p.add(_collapseAction);
    toolBarManager_p.add(new Separator());
    toolBarManager_p.add(_replayAction);
    toolBarManager_p.add(_cancelAction);
    toolBarManager_p.add(_historyAction);
    toolBarManager_p.add(_exportQueryAction);
  }

  /**
   * Fill the view menu with sort and display actions
   */
  private void fillActionBarMenu(IMenuManager menu_p) {
    // Sort items come before display items in the view menu.
    _sortActionGroup.fillMenu(menu_p);
    _displayActionGroup.fillMenu(menu_p);
  }

  /**
   * Fill the context menu of the tree
   */
  private void fillContextMenu(IMenuManager menu_p) {
    // An empty selection gets only the final "additions" separator.
    IStructuredSelection selection_l = getStructuredSelection();
    if (selection_l.size() > 0) {
      Object firstSelected_l = selection_l.getFirstElement();
      // Project nodes skip the open, team and load entries but still get the show, remove and
      // search-reference groups.
      if (!(firstSelected_l instanceof PTServerProject)) {
        if (firstSelected_l instanceof PTServerArtifact) {
          menu_p.add(new Separator(PTServerOpenActionGroup._SEPARATOR));
          _openActionGroup.activateOpenWith();
          _openActionGroup.fillContextMenu(menu_p);
          menu_p.add(new Separator(PTTeamActionGroup._SEPARATOR));
          _teamActionGroup.fillContextMenu(menu_p);
          menu_p.add(new Separator());
          // Each load action's isEnabled result is written back through setEnabled before it is
          // added, on every showing of the menu.
          _sparseLoadAction.setEnabled(_sparseLoadAction.isEnabled());
          _recursiveSparseLoadAction.setEnabled(_recursiveSparseLoadAction.isEnabled());
          _projectLoadAction.setEnabled(_projectLoadAction.isEnabled());
          menu_p.add(_sparseLoadAction);
          menu_p.add(_recursiveSparseLoadAction);
          menu_p.add(_projectLoadAction);
        }
      }
      // Named separators give the groups and extensions registered on this menu fixed places to
      // insert items.
      menu_p.add(new Separator("additions")); //$NON-NLS-1$
      menu_p.add(new Separator("additions-end")); //$NON-NLS-1$
      menu_p.add(new Separator(PTShowMatchesActionGroup._SEPARATOR));
      _showActionGroup.fillContextMenu(menu_p);
      menu_p.add(new Separator(PTRemoveMatchesActionGroup._SEPARATOR));
      _removeActionGroup.fillContextMenu(menu_p);
      menu_p.add(new Separator(PTSearchRefActionGroup._SEPARATOR));
      _searchRefActionGroup.fillContextMenu(menu_p);
    }
    // Added on every showing, empty selection included, so contributions from the registered
    // context menu always have a place.
    menu_p.add(new Separator("additions")); //$NON-NLS-1$
  }

  /**
   * @see com.ibm.pdp.explorer.view.IPTSerializableView#getSerializerConfiguration()
   */
  public PTSerializerConfiguration getSerializerConfiguration() {
    // Five attributes can be exported; the default set below omits Package.
    PTAttributeItem[] allAttributes_l = new PTAttributeItem[] { new PTAttributeItem("Project"), //$NON-NLS-1$
                                                               new PTAttributeItem("Package"), //$NON-NLS-1$
                                                               new PTAttributeItem("Class"), //$NON-NLS-1$
                                                               new PTAttributeItem("Name"), //$NON-NLS-1$
                                                               new PTAttributeItem("Label") }; //$NON-NLS-1$
    String[] defAttributeIds_l = new String[] { "Project", //$NON-NLS-1$
                                               "Class", //$NON-NLS-1$
                                               "Name", //$NON-NLS-1$
                                               "Label" }; //$NON-NLS-1$
    // The view identifier also serves as the preference key for the chosen attributes.
    String prefKey_l = _VIEW_ID;
    return new PTSerializerConfiguration(allAttributes_l, defAttributeIds_l, prefKey_l);
  }

  /**
   * @see com.ibm.pdp.explorer.view.IPTSerializableView#serialize(java.util.List, java.lang.String)
   */
  public void serialize(List<PTAttributeItem> preferredAttributes_p, String outputFile_p) {
    // Without a result nothing is written, not even an empty output file.
    if (_inputResult == null)
      return;

    // Compute serialized objects
    List<PTSerializableItem> serializables_l = new ArrayList<PTSerializableItem>();
    // Every artifact of every project of every stream becomes one serializable item built from its
    // document, in the maps' iteration order.
    Collection<PTServerArtifactStream> streams_l = _inputResult.getStreams().values();
    for (PTServerArtifactStream artifactStream_l : streams_l) {
      Collection<PTServerArtifactProject> projects_l = artifactStream_l.getProjects().values();
      for (PTServerArtifactProject artifactProject_l : projects_l) {
        List<PTServerArtifact> artifacts_l = artifactProject_l.getArtifacts();
        for (PTServerArtifact artifact_l : artifacts_l) {
          PTSerializableItem serializable_l = new PTSerializableItem(artifact_l.getDocument());
          serializables_l.add(serializable_l);
        }
      }
    }
    // Writing the selected attributes to the output file is left to PTSerializer.
    PTSerializer.processSerialization(serializables_l, preferredAttributes_p, outputFile_p);
  }

  /**
   * Nothing to do on location selection
   * @param location_p
   */
  public void locationSelected(PTLocation location_p) {
  }

  /**
   * Nothing to do on resource change
   * @param delta_p
   */
  public void resourceChanged(IResourceDelta delta_p) {
  }

  /**
   * Save sort and display modes in preferences before disposing the view
   */
  public void dispose() {
    // Saved before super.dispose so the next createPartControl restores the same sort and display
    // modes.
    _prefs.putInt("_PREF_SERVER_ARTIFACT_SEARCH_VIEW_SORT", _sortMode); //$NON-NLS-1$
    _prefs.putInt("_PREF_SERVER_ARTIFACT_SEARCH_VIEW_DISPLAY", _displayMode); //$NON-NLS-1$
    super.dispose();
  }

  /**
   * @see com.ibm.pdp.explorer.view.IPTSerializableView#getContributorId()
   */
  public String getContributorId() {
    // The site's identifier is used as the contributor identifier.
    return getSite().getId();
  }
}
