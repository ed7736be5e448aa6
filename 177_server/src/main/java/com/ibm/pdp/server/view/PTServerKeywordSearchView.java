/*
 * Shows a keyword search result in an Eclipse view, as a tree whose top-level input is the
 * result's collection of keyword streams. setInput stores the result, hands its streams to the
 * tree viewer, expands the first match and then refreshes the header label and title tooltip. A
 * keyword's artifacts are fetched when its node is first expanded, and artifact nodes open on
 * double-click or F3. createPartControl must run before setInput or refresh, because both use the
 * viewer and header label that it builds. Export either writes keyword names at once or schedules
 * a background job that searches each stream's artifacts first, while sort and display modes are
 * read from preferences on creation and saved in dispose.
 */
package com.ibm.pdp.server.view;

import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTMessageManager;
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
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.MetaFactory;
import com.ibm.pdp.server.model.PTServerArtifact;
import com.ibm.pdp.server.model.PTServerKeyword;
import com.ibm.pdp.server.model.PTServerKeywordStream;
import com.ibm.pdp.server.page.PTServerJob;
import com.ibm.pdp.server.page.PTServerPageLabel;
import com.ibm.pdp.server.plugin.IPTServerPreferences;
import com.ibm.pdp.server.result.PTServerKeywordSearchResult;
import com.ibm.pdp.server.view.action.PTProjectLoadAction;
import com.ibm.pdp.server.view.action.PTRecursiveSparseLoadAction;
import com.ibm.pdp.server.view.action.PTServerHistoryDropdownAction;
import com.ibm.pdp.server.view.action.PTServerKeywordArtifactsTask;
import com.ibm.pdp.server.view.action.PTServerOpenAction;
import com.ibm.pdp.server.view.action.PTServerReplayAction;
import com.ibm.pdp.server.view.action.PTServerTreeViewerAction;
import com.ibm.pdp.server.view.action.PTSparseLoadAction;
import com.ibm.pdp.server.view.actiongroup.PTServerOpenActionGroup;
import com.ibm.pdp.server.view.actiongroup.PTTeamActionGroup;
import com.ibm.pdp.server.view.provider.PTServerKeywordContentProvider;
import com.ibm.pdp.server.view.provider.PTServerKeywordLabelProvider;
import com.ibm.pdp.util.Util;
import com.ibm.team.repository.common.TeamRepositoryException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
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
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.PartInitException;

/**
 * Server keyword search result view part
 * 
 */
public class PTServerKeywordSearchView extends PTView implements IPTSerializableView, IPTServerPreferences {

	/**
	 * Copyright notice
	 */
	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n" +
	"(C) Copyright IBM Corp. 2015.   All rights reserved.\n" + 
	"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	
	/**
	 * View Id
	 */
	public final static String _VIEW_ID = PTServerKeywordSearchView.class.getName() + "_ID";
	
	/**
	 * The result now on screen, or null after setInput receives anything other than a keyword
	 * search result; getInput, refresh, getToolTip, expandFirst and serialize all test or read it.
	 */
	private PTServerKeywordSearchResult _inputResult = null;

	/**
	 * Shows the result's label, and is set to the empty string when there is no result.
	 */
	private Label _lblHeader;
	private PTSortActionGroup _sortActionGroup;
	private PTDisplayActionGroup _displayActionGroup;
	/**
	 * Each next/previous and selected/all pair shares one action class and differs only by the
	 * integer passed to its constructor in createPartControl.
	 */
	private PTShowMatchesAction _showNextAction;
	private PTShowMatchesAction _showPreviousAction;
	private PTRemoveMatchesAction _removeSelectedAction;
	private PTRemoveMatchesAction _removeAllAction;
	private PTServerTreeViewerAction _expandAction;
	private PTServerTreeViewerAction _collapseAction;
	private PTServerReplayAction _replayAction;
	private PTCancelResultAction _cancelAction;
	private PTServerHistoryDropdownAction _historyAction;
	private PTExportQueryAction _exportQueryAction;
	private PTServerOpenActionGroup _openActionGroup;
	private PTTeamActionGroup _teamActionGroup;
	private PTSparseLoadAction _sparseLoadAction;
	private PTRecursiveSparseLoadAction _recursiveSparseLoadAction;
	private PTProjectLoadAction _projectLoadAction;
	private PTShowMatchesActionGroup _showActionGroup;
	private PTRemoveMatchesActionGroup _removeActionGroup;
	private PTSearchRefActionGroup _searchRefActionGroup;

	/**
	 * Get view from active perspective
	 * 
	 * @return server keyword search result view
	 */
	public static PTServerKeywordSearchView getFromActivePerspective() {
		// The instanceof test also covers a null from findView when the view is not open, so
		// callers get null in that case.
		IViewPart view = PTExplorerPlugin.getActivePage().findView(_VIEW_ID);
		if (view instanceof PTServerKeywordSearchView) {
			return (PTServerKeywordSearchView) view;
		}
		return null;
	}
	
	/**
	 * Open view in active perspective
	 * 
	 * @return server keyword search result view
	 */
	public static PTServerKeywordSearchView openInActivePerspective() {
		try {
			// showView opens the view or brings it forward, and the cast relies on this class
			// being the part registered under _VIEW_ID.
			return (PTServerKeywordSearchView) PTExplorerPlugin.getActivePage().showView(_VIEW_ID);
		} 
		catch (PartInitException e) {
			// The checked PartInitException is handed to Util.rethrow and the throwable it returns
			// is thrown, so this method declares no checked exception.
			throw Util.rethrow(e);
		}
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.pdp.explorer.view.PTView#getInput()
	 */
	@Override
	public Object getInput() {
		return _inputResult;
	}
	
	/**
	 * Get the history entries
	 */
	public List<?> getHistoryEntries() {
		// History comes from the model manager rather than from this view's own state.
		return PTModelManager.getServerKeywordSearchResults();
	}

	/**
	 * Get the context help id
	 */
	protected String getContextId() {
		return "com.ibm.pdp.server.doc.cshelp.keyword_search_result";
	}

	@Override
	public void createPartControl(Composite parent) {
		// The inherited setup runs first; the fields _prefs, _trvViewer and _statusBarManager used
		// below are declared in PTView.
		super.createPartControl(parent);
		
		// Our layout is a single column
		GridLayout gridLayout = new GridLayout();
		gridLayout.marginWidth = 1;
		gridLayout.marginHeight = 1;
		gridLayout.verticalSpacing = 1;
		gridLayout.horizontalSpacing = 1;	
		parent.setLayout(gridLayout);
		
		// Get preferences
		_sortMode = 1;
		_displayMode = 1;
		// The value of 1 set above is kept when the preference is absent; these keys match the
		// ones written back in dispose.
		_sortMode = _prefs.getInt("_PREF_SERVER_KEYWORD_SEARCH_VIEW_SORT", _sortMode);
		_displayMode = _prefs.getInt("_PREF_SERVER_KEYWORD_SEARCH_VIEW_DISPLAY", _displayMode);
		
		// Define the header
		_lblHeader = PTWidgetTool.createLabel(parent, "");
		
		// Define the tree-viewer
		_trvViewer = PTWidgetTool.createTreeViewer(parent, true);
		// Hash lookup lets the viewer find items by element equality, which the later calls
		// expandToLevel(keyword, 1) and selection of a match element rely on.
		_trvViewer.setUseHashlookup(true);

		_trvViewer.setContentProvider(new PTServerKeywordContentProvider());
		// The label provider receives the display mode only at this point.
		_trvViewer.setLabelProvider(new PTServerKeywordLabelProvider(_displayMode));
		
		// expandFirst casts the comparator back to PTViewerComparator, so it must stay of that
		// type.
		_trvViewer.setComparator(new PTViewerComparator(_sortMode));
		// An empty list stands in as input until setInput supplies a result.
		_trvViewer.setInput(new ArrayList<Object>());
		
		_trvViewer.addTreeListener(new ITreeViewerListener() {

			public void treeCollapsed(TreeExpansionEvent event) {
			}

			public void treeExpanded(TreeExpansionEvent event) {
				Object object = event.getElement();
				if (object instanceof PTServerKeyword) {
					final PTServerKeyword keyword = (PTServerKeyword) object;
					// The first expansion of a keyword whose artifacts are not loaded runs the
					// fetch task synchronously, so its children exist before the viewer shows
					// them. The asyncExec then expands one level again after this expansion event
					// has finished.
					if (! keyword.isInitialized()) {
						PTServerKeywordArtifactsTask task = new PTServerKeywordArtifactsTask(_trvViewer, _inputResult, keyword);
						task.syncExec();
					}
					getShell().getDisplay().asyncExec(new Runnable(){
						public void run() {
							getTreeViewer().expandToLevel(keyword, 1);
						}
					});
				}
			}
		});
		
		// Define actions on double-click
		_trvViewer.addDoubleClickListener(new IDoubleClickListener() {			
			public void doubleClick(DoubleClickEvent event) {
				// Only the first selected element decides what a double-click does.
				IStructuredSelection selection = (IStructuredSelection) event.getSelection();
				Object object = selection.getFirstElement();
				// Open artifact
				if (object instanceof PTServerArtifact) {
					PTServerOpenAction openAction = new PTServerOpenAction(PTServerKeywordSearchView.this);
					openAction.run();
				}
				// Switch state
				else {
					// Any node other than an artifact, such as a stream or keyword, has its
					// expanded state toggled.
					PTTreeViewerAction action = new PTTreeViewerAction(_trvViewer);
					action.switchState(object);
				}
			}
		});
		
		// Define listener
		_trvViewer.getControl().addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent event) {
				// Control
				if (event.stateMask == SWT.CONTROL) {
					if (event.character == '.') {
						_showNextAction.run();
					}
					else if (event.character == ',') {
						_showPreviousAction.run();
					}
				}
				// Control-Shift
				else if (event.stateMask == SWT.SHIFT + SWT.CONTROL) {
					if (event.character == '.') {
						_showNextAction.run();
					}
				}
				// Delete
				else if (event.keyCode == SWT.DEL) {
					_removeSelectedAction.run();
				}
				// F3
				else if (event.keyCode == SWT.F3) {
					PTServerOpenAction openAction = new PTServerOpenAction(PTServerKeywordSearchView.this);
					openAction.run();
				}
			}
		});
		
		// Define status bar
		_trvViewer.addSelectionChangedListener(_statusBarManager);

		// Create action groups
		int[] sortModes = {1, 2, 3, 4};
		// The mode values passed here must include the values stored in _sortMode and
		// _displayMode, because setupData checks those values in the groups.
		_sortActionGroup = new PTSortActionGroup(this, sortModes);
		
		int[] displayModes = {4, 8, 16};
		_displayActionGroup = new PTDisplayActionGroup(this, displayModes);
		
		// The key listener above reads these fields. They are assigned here, before any key event
		// can reach it.
		_showNextAction = new PTShowMatchesAction(this, 0);
		_showPreviousAction = new PTShowMatchesAction(this, 1);
		_removeSelectedAction = new PTRemoveMatchesAction(this, 0);
		_removeAllAction = new PTRemoveMatchesAction(this, 1);
		_expandAction = new PTServerTreeViewerAction(this, 4);
		_collapseAction = new PTServerTreeViewerAction(this, 2);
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

		// Define tool bar menus
		IToolBarManager toolBarManager = getViewSite().getActionBars().getToolBarManager();
		fillToolBarMenu(toolBarManager);
		
		// Define action bar menu
		IMenuManager barMenuMgr = getViewSite().getActionBars().getMenuManager();
		// With remove-all-when-shown set, the menu is emptied before each showing and the listener
		// fills it again. The direct fill also gives it content before its first showing.
		barMenuMgr.setRemoveAllWhenShown(true);
		fillActionBarMenu(barMenuMgr);
		barMenuMgr.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager menu) {
				fillActionBarMenu(menu);
			}
		});
		
		// Define context-menu
		MenuManager menuMgr = new MenuManager();
		menuMgr.setRemoveAllWhenShown(true);
		menuMgr.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager menu) {
				fillContextMenu(menu);
			}
		});

		// Registering the context menu with the site lets extensions add entries at the
		// "additions" separators that fillContextMenu inserts.
		Menu menu = menuMgr.createContextMenu(_trvViewer.getTree());
		_trvViewer.getTree().setMenu(menu);
		getSite().registerContextMenu(menuMgr, _trvViewer);
		
		// Register the tree-viewer as selection provider of the site
		getSite().setSelectionProvider(_trvViewer);
		
		// Setup data
		setupData();
	}

	/**
	 * Setup data
	 */
	private void setupData() {
		// Update the sort and display radio menu items
		_sortActionGroup.check(_sortMode);
		// Selects the radio items that match the modes read from preferences. This must happen
		// after the groups are created at the end of createPartControl.
		_displayActionGroup.check(_displayMode);
		// Refresh the view
		refresh();
	}
	
	@Override
	public void setInput(Object inputObject) {

		// An empty list by default, so the viewer never receives null input when the argument is
		// not a keyword search result.
		Collection<PTServerKeywordStream> inputList = new ArrayList<PTServerKeywordStream>();
		if (inputObject instanceof PTServerKeywordSearchResult) {
			_inputResult = (PTServerKeywordSearchResult) inputObject;
			inputList = _inputResult.getStreams().values();
		}
		else {
			_inputResult = null;
		}
		
		_trvViewer.setInput(inputList);
		// The first match is expanded and selected before refresh updates the header and tooltip.
		expandFirst();
		refresh();
	}
	
	/**
	 * Expand the tree to the first node in the result set
	 * and select the first artifact.
	 */
	private void expandFirst() {
		if (_inputResult == null) return;
		
		PTViewerComparator viewerSorter = (PTViewerComparator) getTreeViewer().getComparator();
		// The returned path is expected to hold the top-level node at index 0 and the match at
		// index 1. A null path, or one with fewer than two entries, leaves the tree untouched.
		Object[] matchPath = _inputResult.getMatchPath(getTopLevelMode(), viewerSorter.getComparator(), null, true);
		if (matchPath == null) return;
		if (matchPath.length < 2) return;
		Object folder = matchPath[0];
		Object match = matchPath[1];
		// The top-level node is expanded one level so that the match can be shown and selected.
		getTreeViewer().expandToLevel(folder, 1);
		setStructuredSelection(new StructuredSelection(match));
	}
	
	/**
	 * Refresh the view, the header and the title tool tip
	 */
	public void refresh() {
		// Without a result the tree is not refreshed and only the header is cleared. The tooltip
		// is reset in both cases.
		if (_inputResult != null) {
			_trvViewer.refresh();
			_lblHeader.setText(_inputResult.getLabel());
		}
		else {
			_lblHeader.setText("");
		}
		setTitleToolTip(getToolTip());	
	}
	
	/**
	 * Get tool tip without applying any style
	 * 
	 * @return the tool tip text
	 */
	private String getToolTip() {
		// For example, a part name "Search" and a pattern label "abc" give "Search: abc". Without
		// a result the tooltip is the part name alone.
		StringBuilder buffer = new StringBuilder(getPartName());
		if (_inputResult != null) {
			buffer.append(": ").append(_inputResult.getSearchPattern().getLabel());
		}
		return buffer.toString();
	}

	/**
	 * Fill tool bar menu
	 */
	private void fillToolBarMenu(IToolBarManager toolBarManager) {
		// Separators split the toolbar into navigation, removal, expand/collapse and
		// result-management groups.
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
	 * Fill Action bar menu
	 */
	private void fillActionBarMenu(IMenuManager menu) {
		_sortActionGroup.fillMenu(menu);
		_displayActionGroup.fillMenu(menu);
	}

	/**
	 * Fill context menu
	 */
	private void fillContextMenu(IMenuManager menu) {
		IStructuredSelection selection = getStructuredSelection();
		// An empty selection gets only the final "additions" separator. Open, team and load
		// entries appear only when the first selected element is an artifact.
		if (selection.size() > 0) {
			Object firstSelected = selection.getFirstElement();
			if (firstSelected instanceof PTServerArtifact) {
				// Open artifact
				menu.add(new Separator(PTServerOpenActionGroup._SEPARATOR));
				_openActionGroup.activateOpenWith();
				_openActionGroup.fillContextMenu(menu);
				// Team
				menu.add(new Separator(PTTeamActionGroup._SEPARATOR));
				_teamActionGroup.fillContextMenu(menu);
				// Sparse load
				menu.add(new Separator());
				_sparseLoadAction.setEnabled(_sparseLoadAction.isEnabled());
				_recursiveSparseLoadAction.setEnabled(_recursiveSparseLoadAction.isEnabled());
				_projectLoadAction.setEnabled(_projectLoadAction.isEnabled());
				menu.add(_sparseLoadAction);
				menu.add(_recursiveSparseLoadAction);
				menu.add(_projectLoadAction);
			}
			menu.add(new Separator("additions"));
			menu.add(new Separator("additions-end"));
			// Show matches
			menu.add(new Separator(PTShowMatchesActionGroup._SEPARATOR));
			_showActionGroup.fillContextMenu(menu);
			// Remove matches
			menu.add(new Separator(PTRemoveMatchesActionGroup._SEPARATOR));
			_removeActionGroup.fillContextMenu(menu);
			// Reference search
			menu.add(new Separator(PTSearchRefActionGroup._SEPARATOR));
			_searchRefActionGroup.fillContextMenu(menu);
		}
		menu.add(new Separator("additions"));
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.pdp.explorer.view.IPTSerializableView#getSerializerConfiguration()
	 */
	public PTSerializerConfiguration getSerializerConfiguration() {
		// These are the six exportable columns; the default set below leaves out "Package". The
		// view id serves as the preference key for the chosen columns.
		PTAttributeItem[] allAttributes = new PTAttributeItem[]{
				new PTAttributeItem("Keyword"),
				new PTAttributeItem("Project"),
				new PTAttributeItem("Package"),
				new PTAttributeItem("Class"),
				new PTAttributeItem("Name"),
				new PTAttributeItem("Label")
		};
		String[] defAttributeIds = new String[]{
				"Keyword",
				"Project",
				"Class",
				"Name",
				"Label"
		};
		String prefKey = _VIEW_ID;
		return new PTSerializerConfiguration(allAttributes, defAttributeIds, prefKey);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.pdp.explorer.view.IPTSerializableView#serialize(java.util.List, java.lang.String)
	 */
	public void serialize(final List<PTAttributeItem> preferredAttributes, final String outputFile) {
		// Without a result nothing is exported and no job is scheduled.
		if (_inputResult == null) return;
		final List<PTSerializableItem> serializables = new ArrayList<PTSerializableItem>();
		PTSerializableItem serializable;
		// Only the keyword attribute is requested: no artifact search needed
		if (preferredAttributes.size() == 1 && preferredAttributes.get(0).getId().equals("Keyword")) {
			for (PTServerKeywordStream keywordStream : _inputResult.getStreams().values()) {
				for (PTServerKeyword keyword : keywordStream.getKeywords().values()) {
					// Set keyword name in meta-document
					Document metaDocument = MetaFactory.eINSTANCE.createDocument();
					metaDocument.getKeywords().add(keyword.getName());
					serializable = new PTSerializableItem(metaDocument);
					serializables.add(serializable);
				}
			}
			PTSerializer.processSerialization(serializables, preferredAttributes, outputFile);
			return;
		}
		// The job captures the result as it is at scheduling time, so a later setInput does not
		// change what is exported.
		final PTServerKeywordSearchResult inputResult = _inputResult;
		// Jobs already running in the "RPP_FAMILY" family only cause a warning; the export is
		// scheduled anyway.
		Job[] jobs = Job.getJobManager().find("RPP_FAMILY");
		if (jobs.length > 0) {
			// Display warning message
			PTMessageManager.handleWarning(PTServerPageLabel.getString(PTServerPageLabel._SERVER_TASK_IN_PROGRESS));
		}
		// Search keywords and process serialization in the job
		Job searchJob = new PTServerJob(PTServerPageLabel.getString(PTServerPageLabel._KEYWORD_EXPORT_TASK)) {
			/**
			 * Run the job
			 * 
			 * @param monitor
			 *            progress monitor passed to the job by the job manager
			 * @return the status
			 */
			@Override
			protected IStatus run(IProgressMonitor monitor) {
				Display defaultDisplay;
				for (PTServerKeywordStream keywordStream : inputResult.getStreams().values()) {
					try {
						// A repository failure is reported through asyncExec, because this runs
						// off the UI thread. The loop then stops, but items already gathered are
						// still written.
						PTServerKeyword.searchArtifacts(keywordStream, monitor);
					} catch (final TeamRepositoryException e) {
						defaultDisplay = Display.getDefault();
						defaultDisplay.asyncExec(new Runnable() {
							public void run() {
								PTMessageManager.handleDetails(e);
							}
						});
						break;
					}
					for (PTServerKeyword keyword : keywordStream.getKeywords().values()) {
						for (PTServerArtifact artifact : keyword.getArtifacts()) {
							PTSerializableItem serializable = new PTSerializableItem(artifact.getDocument());
							serializables.add(serializable);
						}
					}
					// Cancellation is checked after each stream. Items gathered so far are still
					// serialized, and the job returns CANCEL_STATUS.
					if (monitor.isCanceled()) break;
				}
				PTSerializer.processSerialization(serializables, preferredAttributes, outputFile);
				monitor.done();
				return monitor.isCanceled() ? Status.CANCEL_STATUS : Status.OK_STATUS;
			}
		};
		// A user job with interactive priority shows its progress to the user and is scheduled
		// ahead of lower-priority jobs.
		searchJob.setPriority(Job.INTERACTIVE);
        searchJob.setUser(true);
        searchJob.schedule();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.pdp.explorer.model.PTLocationListener#locationSelected(com.ibm.pdp.explorer.model.PTLocation)
	 */
	public void locationSelected(PTLocation location) {
	
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.pdp.explorer.model.PTResourceListener#resourceChanged(org.eclipse.core.resources.IResourceDelta)
	 */
	public void resourceChanged(IResourceDelta delta) {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.part.WorkbenchPart#dispose()
	 */
	@Override
	public void dispose() {
		// Save some preferences
		_prefs.putInt("_PREF_SERVER_KEYWORD_SEARCH_VIEW_SORT", _sortMode);
		// The same keys are read in createPartControl, so the chosen modes come back the next time
		// the view opens. super.dispose runs last.
		_prefs.putInt("_PREF_SERVER_KEYWORD_SEARCH_VIEW_DISPLAY", _displayMode);
		super.dispose();
	}
	
	/**
	 * Get the contributor id, which is the site id
	 */
	public String getContributorId() {
		// The contributor id is simply the id of the site that hosts this part.
		return getSite().getId();
	}

}
