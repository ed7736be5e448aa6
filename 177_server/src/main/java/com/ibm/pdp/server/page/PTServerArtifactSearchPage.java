package com.ibm.pdp.server.page;

import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.pattern.IPTInternalSearchPattern;
import com.ibm.pdp.explorer.model.result.IPTInternalSearchResult;
import com.ibm.pdp.explorer.model.tool.PTProjectCriterion;
import com.ibm.pdp.explorer.page.PTPageLabel;
import com.ibm.pdp.explorer.view.provider.PTProjectContentProvider;
import com.ibm.pdp.explorer.view.provider.PTProjectLabelProvider;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.explorer.view.tool.PTProjectSorter;
import com.ibm.pdp.mdl.meta.path.PTPath;
import com.ibm.pdp.server.common.IPTServerConstants;
import com.ibm.pdp.server.dialog.PTSelectArtifactTypeDialog;
import com.ibm.pdp.server.core.pattern.PTServerArtifactSearchPattern;
import com.ibm.pdp.server.pattern.PTServerSearchPattern;
import com.ibm.pdp.server.plugin.IPTServerPreferences;
import com.ibm.pdp.server.query.PTServerArtifactSearchQuery;
import com.ibm.pdp.server.query.SPARQLQuery;
import com.ibm.pdp.server.repository.PTRepositoryManager;
import com.ibm.pdp.server.result.PTServerArtifactSearchResult;
import com.ibm.pdp.server.view.PTServerArtifactSearchView;
import com.ibm.pdp.util.Util;
import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.scm.common.IWorkspace;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.window.Window;
import org.eclipse.search.ui.ISearchPage;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TreeItem;

/**
 * The main page of the Server Artifact Search dialog.
 */
public class PTServerArtifactSearchPage extends PTAbstractServerSearchPage implements ISearchPage, IPTServerConstants,
		IPTServerPreferences {

	// Identifier
	public static final String _PAGE_ID = PTServerArtifactSearchPage.class.getName() + "_ID"; //$NON-NLS-1$

	// Swt controls
	private Button _pbChoose;
	private CheckboxTreeViewer _cbtrvProjects;
	private Label _lblSelectionSize;
	private Button _pbInAll;
	private Button _pbInNone;

	// Map of projects Set by Stream ID
	private Map<String, Set<PTProjectCriterion>> _byStreamProjects = null;

	// Last search pattern done
	private PTServerArtifactSearchPattern _searchPattern = null;

	/**
	 * @return the online help context identifier of this page
	 */
	protected String getContextId() {
		 return "com.ibm.pdp.server.doc.cshelp.arte_search_tab"; //$NON-NLS-1$
	}

	/**
	 * The control creation of the widget of page.
	 * 
	 * @param parent
	 *            the parent widget for the main composite
	 */
	protected void createAllGroup(Composite parent) {
		// Criteria
		createCriteriaGroup(parent);

		// Server scope
		createServerScopeGroup(parent);

		// Search in group (the resources)
		createSearchInGroup(parent);

		// Messages
		createMessageComposite(parent);
	}

	/**
	 * Criteria group creation for the search
	 * 
	 * @param parent
	 *            the parent composite for this page
	 */
	protected void createCriteriaGroup(Composite parent) {
		Composite composite = PTWidgetTool.createComposite(parent, 2, 2, false);

		// Line 1: Expression
		PTWidgetTool.createLabel(composite, PTServerPageLabel.getString(PTServerPageLabel._ARTIFACT_NAME_PATTERN), 2);

		_cbbExpression = PTWidgetTool.createDropDownCombo(composite);
		_cbbExpression.addModifyListener(new ModifyListener() {
			// Implements modifyText
			public void modifyText(ModifyEvent e) {
				// The Search action is enabled only while the page is complete, so the check runs
				// again on every edit.
				_container.setPerformActionEnabled(isPageComplete());
			}
		});
		_cbbExpression.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				int iSel = _cbbExpression.getSelectionIndex();
				// The combo items were added in the order getSearchResults returns, which skips
				// results with no pattern. The selection index is only valid in that list while
				// both keep the same order.
				_searchPattern = getSearchResults().get(iSel).getSearchPattern();
				refresh();
			}
		});

		// Choose
		String pbLabel = PTServerPageLabel.getString(PTServerPageLabel._CHOOSE);
		_pbChoose = PTWidgetTool.createPushButton(composite, pbLabel, true);
		_pbChoose.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Select the artifact type name dialog
				PTSelectArtifactTypeDialog dialog = new PTSelectArtifactTypeDialog(getShell(),
						_cbbExpression.getText());
				dialog.open();

				// Expression computed
				if (dialog.getReturnCode() == Window.OK)
					_cbbExpression.setText(dialog.getComputedExpression());
			}
		});

		// Line 2 : comment
		PTWidgetTool.createLabel(composite, PTServerPageLabel.getString(PTServerPageLabel._FILE_NAME_COMMENT), 2);

		// The checkbox exists only when _caseSensitive is set. refresh and newQuery check the same
		// flag before using it.
		if (_caseSensitive) {
			// Case sensitive
			String ckbLabel = PTPageLabel.getString(PTPageLabel._CASE_SENSITIVE);
			_ckbCaseSensitive = PTWidgetTool.createCheckBox(composite, ckbLabel);
		}

		// An empty label spanning both columns separates this group from the next.
		PTWidgetTool.createLabel(composite, "", 2); //$NON-NLS-1$
	}

	/**
	 * Server scope group creation
	 * 
	 * @param parent
	 *            the parent composite for this page
	 */
	protected void createServerScopeGroup(Composite parent) {
		// Create the scope group in the search in composite
		String groupLabel = PTServerPageLabel.getString(PTServerPageLabel._SERVER_SCOPE);
		Group group = PTWidgetTool.createGroup(parent, 2, groupLabel);

		// All Streams
		String rdbLabel = PTServerPageLabel.getString(PTServerPageLabel._ALL_STREAMS);
		_rdbAllStreams = PTWidgetTool.createRadioButton(group, rdbLabel, false, 2);

		// Stream
		rdbLabel = PTServerPageLabel.getString(PTServerPageLabel._STREAM);
		_rdbStream = PTWidgetTool.createRadioButton(group, rdbLabel, false);
		_rdbStream.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Radio buttons also send a selection event when they are deselected, so this runs
				// when switching to all streams as well.
				_cbbStream.setEnabled(_rdbStream.getSelection());
				// Get project when stream is selected
				Set<PTProjectCriterion> projects = new HashSet<PTProjectCriterion>();
				if (_rdbStream.getSelection()) {
					projects = getProjects(getStreamID());
				} else {
					// With all streams, the tree holds a single placeholder criterion named with
					// the label text. Its name is what getCheckedProjects returns when it is
					// checked.
					projects.add(new PTProjectCriterion(PTServerPageLabel.getString(PTServerPageLabel._ALL_PROJECTS), "", ""));
				}
				_cbtrvProjects.setInput(projects);
				_cbtrvProjects.expandAll();
				// Every project starts checked after a new input, which makes the project scope 0
				// until the user unchecks something.
				setProjectsCheckState(true);
				_container.setPerformActionEnabled(isPageComplete());

			}
		});

		// Stream drop down combo
		_cbbStream = PTWidgetTool.createCombo(group);
		_cbbStream.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				String streamID = getStreamID();
				Set<PTProjectCriterion> projectRoots = getProjects(streamID);

				_cbtrvProjects.setInput(projectRoots);
				_cbtrvProjects.expandAll();
				setProjectsCheckState(true);

				_container.setPerformActionEnabled(isPageComplete());
			}
		});
	}

	/**
	 * Search in group creation for the search
	 * 
	 * @param parent
	 *            the parent composite for this page
	 */
	protected void createSearchInGroup(Composite parent) {
		// Create the search in group composite
		String groupLabel = PTPageLabel.getString(PTPageLabel._SEARCH_IN);
		Group group = PTWidgetTool.createGroup(parent, 2, groupLabel);
		GridDataFactory.fillDefaults().grab(true, true).applyTo(group);

		// Table with all the projects
		Composite tablePane = PTWidgetTool.createComposite(group, 1, false);
		GridDataFactory.fillDefaults().grab(true, true).applyTo(tablePane);

		_cbtrvProjects = new CheckboxTreeViewer(tablePane, 2176);
		GridDataFactory.fillDefaults().grab(true, true).span(5, 1).applyTo(_cbtrvProjects.getTree());
		_cbtrvProjects.setContentProvider(new PTProjectContentProvider());
		_cbtrvProjects.setLabelProvider(new PTProjectLabelProvider());
		_cbtrvProjects.setComparator(new PTProjectSorter());
		_cbtrvProjects.addCheckStateListener(new ICheckStateListener() {

			// Implements checkStateChanged
			public void checkStateChanged(CheckStateChangedEvent event) {
				refreshSelectionSize();
				_container.setPerformActionEnabled(isPageComplete());
			}
		});

		// Project selection size
		_lblSelectionSize = PTWidgetTool.createLabel(tablePane, "", 5); //$NON-NLS-1$

		// Select/Deselect all (vertical)
		Composite buttonPane = PTWidgetTool.createComposite(group, 1, false);
		buttonPane.setLayoutData(new GridData(4));

		// Select all
		String pbLabel = PTPageLabel.getString(PTPageLabel._ALL_SELECTED);
		_pbInAll = PTWidgetTool.createPushButton(buttonPane, pbLabel, true);
		_pbInAll.addSelectionListener(new SelectionAdapter() {

			// Implements widgetSelected
			public void widgetSelected(SelectionEvent e) {
				setProjectsCheckState(true);
				_container.setPerformActionEnabled(isPageComplete());
			}
		});

		// Deselect all
		pbLabel = PTPageLabel.getString(PTPageLabel._NONE_SELECTED);
		_pbInNone = PTWidgetTool.createPushButton(buttonPane, pbLabel, true);
		_pbInNone.addSelectionListener(new SelectionAdapter() {

			// Implements widgetSelected
			public void widgetSelected(SelectionEvent e) {
				setProjectsCheckState(false);
				_container.setPerformActionEnabled(isPageComplete());
			}
		});
	}

	/**
	 * @param state
	 */
	protected void setProjectsCheckState(boolean state) {
		// Check refresh check state
		Collection<?> inputList = (Collection<?>) _cbtrvProjects.getInput();
		// Only call this after setInput has set a collection, because the input is cast without a
		// check.
		for (Object element : inputList)
			_cbtrvProjects.setSubtreeChecked(element, state);
		// Can compute selection size
		refreshSelectionSize();
	}

	/**
	 * Get all the known artifact search results having a search pattern
	 * 
	 * @return a list of artifact search results.
	 */
	private List<PTServerArtifactSearchResult> getSearchResults() {
		List<PTServerArtifactSearchResult> artifactResults = new ArrayList<PTServerArtifactSearchResult>();
		for (IPTInternalSearchResult searchResult : PTModelManager.getServerArtifactSearchResults()) {
			if (searchResult.getSearchPattern() != null) {
				artifactResults.add((PTServerArtifactSearchResult) searchResult);
			}
		}
		return artifactResults;
	}

	// Fill the data for the page
	protected void setupData() {
		// Get the artifact search patterns in a map
		List<PTServerArtifactSearchResult> searchResults = getSearchResults();
		// With history present, the combo lists the previous expressions and the first one is
		// selected. Otherwise the stored preferences fill a default pattern, keeping its own
		// values for missing keys.
		if (!searchResults.isEmpty()) {

			// Fill artifact search patterns in the combo
			for (int i = 0; i < searchResults.size(); i++) {
				PTServerArtifactSearchPattern searchPattern = searchResults.get(i).getSearchPattern();
				_cbbExpression.add(searchPattern._expression);
			}

			// Set the default search pattern (the very last one; index 0)
			_searchPattern = searchResults.get(0).getSearchPattern();
			_cbbExpression.select(0);

		} else {

			// Create a default search pattern
			PTServerArtifactSearchPattern searchPattern = new PTServerArtifactSearchPattern();

			// Read the preferences
			searchPattern._expression = _prefs.get("_PREF_SERVER_ARTIFACT_SEARCH_EXPRESSION", searchPattern._expression); //$NON-NLS-1$
			searchPattern._caseSensitive = _prefs.getBoolean("_PREF_SERVER_ARTIFACT_SEARCH_CASE_SENSITIVE", //$NON-NLS-1$
					searchPattern._caseSensitive);
			searchPattern._streamScope = _prefs.getInt("_PREF_SERVER_SEARCH_STREAM_SCOPE", searchPattern._streamScope); //$NON-NLS-1$
			searchPattern._streamID = _prefs.get("_PREF_SERVER_SEARCH_STREAM", searchPattern._streamID); //$NON-NLS-1$

			// Update text control related to the expression
			_cbbExpression.setText(searchPattern._expression);

			// Set the search pattern
			_searchPattern = searchPattern;
		}

		// Get all the stream (from repository)
		_streams = PTRepositoryManager.getWorkspaces(getTeamRepository());

		// Fill combo containing the stream display names
		SortedSet<String> displayNames = new TreeSet<String>();
		// The sorted set orders the display names alphabetically and merges streams that share a
		// display name.
		for (IWorkspace workspace : _streams.values())
			displayNames.add(PTRepositoryManager.getStreamDisplayName(workspace));
		for (String displayName : displayNames)
			_cbbStream.add(displayName);
	}

	/**
	 * Get the projects from a stream ID
	 * 
	 * @param streamID
	 * @return the sorted projects of the stream, or an empty set
	 */
	private Set<PTProjectCriterion> getProjects(String streamID) {
		// Return nothing if the stream ID is not valid
		if (streamID == null || streamID.length() == 0)
			return Collections.emptySet();

		// Get the current connection to the repository
		ITeamRepository teamRepository = PTRepositoryManager.getTeamRepository();
		// Without a connection an empty set is returned and nothing is cached, so a later call
		// queries again.
		if (teamRepository == null)
			return Collections.emptySet();

		// Instantiate the map of projects, by stream ID
		if (_byStreamProjects == null)
			_byStreamProjects = new HashMap<String, Set<PTProjectCriterion>>();

		// Get the projects corresponding to the stream ID
		Set<PTProjectCriterion> projects = _byStreamProjects.get(streamID);
		if (projects == null) {
			// Create and execute the SPARQL query
			final String streamURL = PTServerSearchPattern.getStreamURL(streamID);

			// Set the select and where clauses (projection)
			final StringBuilder selectClause = new StringBuilder();
			// The projected variable name must match the one passed to appendCriteria below, or
			// the query returns no project values.
			selectClause.append(" ?").append("project"); //$NON-NLS-1$ //$NON-NLS-2$

			final StringBuilder whereClause = new StringBuilder();
			SPARQLQuery.appendCriteria(whereClause, "pathVar", "rpp", "project", "project"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

			// Execute the query
			final SPARQLQuery sparqlQuery = new SPARQLQuery();
			final List<PTPath> paths = new ArrayList<PTPath>();
			final boolean[] failed = new boolean[1];

			// creating the "intern" job for a long operation
			Job internJob = new Job("PTServerArtifactSearchPage#getProjects Job...") { //$NON-NLS-1$

				// Implements run and return status
				protected IStatus run(IProgressMonitor monitor) {
					try {
						paths.addAll(sparqlQuery.queryPaths(streamURL, selectClause.toString(), whereClause.toString(),
								monitor));
					} catch (TeamRepositoryException e) {
						failed[0] = true;
						PTMessageManager.asyncHandleError(e.getMessage());
					}
					// The status is OK even when queryPaths throws. In that case paths stays
					// empty, the error is reported, and nothing is cached for the stream.
					return Status.OK_STATUS;
				}

			};

			// Run and wait the job to be finished
			internJob.setUser(false);
			// This job runs without a progress dialog. The caller still waits for it through join.
			internJob.schedule();
			try {
				// This blocks the calling thread until the query job ends, so paths is complete
				// before it is read below.
				internJob.join();
			} catch (InterruptedException e) {
				// An interrupted wait leaves the method through the throwable from Util.rethrow,
				// so nothing is cached for this stream.
				throw Util.rethrow(e);
			}

			// Save the sorted list of projects
			projects = new TreeSet<PTProjectCriterion>(new Comparator<PTProjectCriterion>() {

				// Implements compare
				public int compare(PTProjectCriterion project1, PTProjectCriterion project2) {
					return project1.getName().compareTo(project2.getName());
				}

			});
			for (PTPath path : paths)
				projects.add(new PTProjectCriterion(path.getProjectName(), null, null));
			// The set is kept for the life of the page, so selecting the same stream again reuses
			// it without a new query.
			if (!failed[0])
				_byStreamProjects.put(streamID, projects);
		}

		// Set the new input
		return projects;
	}

	/**
	 * Refresh all the controls inside the page
	 */
	protected void refresh() {
		// Layout the new search pattern
		_cbbExpression.setText(_searchPattern._expression);

		// Layout the case sensitive
		if (_caseSensitive)
			_ckbCaseSensitive.setSelection(_searchPattern._caseSensitive);

		// Server scope
		PTServerArtifactSearchPattern searchPattern = _searchPattern;
		// A stream scope of 0 means all streams. Any other value restricts the search to the
		// stream in the combo.
		boolean all = (searchPattern._streamScope == 0);
		_rdbAllStreams.setSelection(all);
		_rdbStream.setSelection(!all);

		_cbbStream.setEnabled(!all);

		// layout stream
		IWorkspace workspace = _streams.get(searchPattern._streamID);
		int index = _cbbStream.indexOf(PTRepositoryManager.getStreamDisplayName(workspace));
		// An unknown stored stream falls back to the first combo item. If the combo is empty the
		// index stays negative, which Combo.select ignores.
		if (index < 0 && _cbbStream.getItemCount() > 0) {
			index = 0;
		}
		_cbbStream.select(index);

		Set<PTProjectCriterion> projects = new HashSet<PTProjectCriterion>();
		// The project tree is built from the radio state just set, so a single-stream pattern
		// loads the projects of the selected stream.
		if (_rdbStream.getSelection()) {
			projects = getProjects(getStreamID());
		} else {
			projects.add(new PTProjectCriterion(PTServerPageLabel.getString(PTServerPageLabel._ALL_PROJECTS), "", ""));
		}

		_cbtrvProjects.setInput(projects);
		_cbtrvProjects.expandAll();
		setProjectsCheckState(true);

		// Still valid after refresh?
		_container.setPerformActionEnabled(isPageComplete());
	}

	/**
	 * Refresh the selection size of the project selected
	 */
	private void refreshSelectionSize() {
		// Selection count
		int checkedSize = _cbtrvProjects.getCheckedElements().length;
		// A count is shown only when some items are unchecked. Otherwise -1 selects the
		// all-selected text. Nested items count too, so three roots with two children each need
		// nine checks to reach all.
		if (checkedSize < getNbItems(_cbtrvProjects.getTree().getItems()))
			setSelectionSize(checkedSize);
		else
			setSelectionSize(-1);
	}

	/**
	 * Display the project selection size
	 * 
	 * @param size
	 */
	public void setSelectionSize(int size) {
		// Selection empty
		if (size == 0)
			_lblSelectionSize.setText(PTPageLabel.getString(PTPageLabel._NONE_PROJECT_SELECTED));
		// Some projects selected?
		else if (size > 0) {
			String[] array = { String.valueOf(size) };
			_lblSelectionSize.setText(PTPageLabel.getString(PTPageLabel._PROJECTS_SELECTED, array));
		}
		// All selected
		else
			_lblSelectionSize.setText(PTPageLabel.getString(PTPageLabel._ALL_PROJECTS_SELECTED));
	}

	/**
	 * Perform the action when Search is clicked
	 * 
	 * @return always true
	 */
	public boolean performAction() {
		// Check the license
		if (!PTModelManager.checkLicense())
			return true;

		// Get the team repository
		ITeamRepository teamRepository = getTeamRepository();
		if (teamRepository != null) {
			// No new search starts while any job of this family is running. The warning is shown
			// and true is returned, as on every other path.
			Job[] jobs = Job.getJobManager().find("RPP_FAMILY"); //$NON-NLS-1$
			if (jobs.length > 0) {
				PTMessageManager.handleWarning(PTServerPageLabel.getString(PTServerPageLabel._SERVER_TASK_IN_PROGRESS));
				return true;
			}

			// Create the search query
			final PTServerArtifactSearchQuery searchQuery = newQuery();

			// Create a job for the search
			Job searchJob = new PTServerJob(PTServerPageLabel.getString(PTServerPageLabel._SEARCH_TASK)) {

				// Implements run
				protected IStatus run(IProgressMonitor monitor) {

					// Run the search long task
					try {
						searchQuery.run(monitor);
					} catch (OperationCanceledException e) {
						// A cancellation is reported asynchronously, and the partial result is
						// still moved to the top of the list below.
						PTMessageManager.asyncHandleError(e.getMessage());
					}

					// Move the search result to the top of the list
					List<IPTInternalSearchResult> searchResults = PTModelManager.getServerArtifactSearchResults();
					for (int i = 0; i < searchResults.size(); i++) {
						IPTInternalSearchPattern searchPattern = searchResults.get(i).getSearchPattern();
						if (searchPattern != null
								&& searchPattern.getName().equals(_searchPattern.getName())) {
							// Only the first earlier result whose pattern has the same name is
							// dropped, so a repeated search replaces its old entry instead of
							// adding a second one.
							PTModelManager.getServerArtifactSearchResults().remove(i);
							break;
						}
					}
					// The newest result goes to index 0. setupData lists expressions in this order
					// and selects index 0 as the default, so the latest search is shown first.
					searchResults.add(0, (IPTInternalSearchResult) searchQuery.getSearchResult());

					// Update preferences according to the search performed
					updatePreferences();

					// Show result if search not canceled
					if (!monitor.isCanceled()) {
						// Jumps in the UI thread (asynchronous)
						Display.getDefault().asyncExec(new Runnable() {

							// Implements run
							public void run() {
								PTServerArtifactSearchView searchView = PTServerArtifactSearchView
										.openInActivePerspective();
								searchView.setInput(searchQuery.getSearchResult());
							}

						});
					}

					// Indicates the job end
					monitor.done();

					// Job is cancelled?
					return monitor.isCanceled() ? Status.CANCEL_STATUS : Status.OK_STATUS;
				}
			};

			// Launch the job
			searchJob.setPriority(Job.INTERACTIVE);
			searchJob.setUser(true);
			searchJob.schedule();
		}
		return true;
	}

	/**
	 * Set a new query based on the current search pattern
	 * 
	 * @return a new Artifact Search Query
	 */
	private PTServerArtifactSearchQuery newQuery() {
		// Create the current search pattern
		_searchPattern = new PTServerArtifactSearchPattern();
		// A new pattern object is built for each search. The job reads _searchPattern when it
		// runs, so it compares against whatever the field holds at that time.
		_searchPattern._expression = _cbbExpression.getText();
		if (_caseSensitive)
			_searchPattern._caseSensitive = _ckbCaseSensitive.getSelection();

		// Get the resources scope
		_searchPattern._projectScope = getProjectScope();
		_searchPattern._checkedProjects = getCheckedProjects();

		// Get the Server Scope
		_searchPattern._streamScope = getStreamScope();
		// The stream ID and scope are saved with the pattern so refresh and the stored preferences
		// can restore the same stream later.
		_searchPattern._streamID = getStreamID();
		_searchPattern._streamIDs = getStreamDisplayNames();

		// Set the new query
		return new PTServerArtifactSearchQuery(_searchPattern, _streams);
	}

	/**
	 * Get the project scope
	 * 
	 * @return 0 if all the items are checked, 1 otherwise
	 */
	private int getProjectScope() {
		int nbItems = getNbItems(_cbtrvProjects.getTree().getItems());
		// Scope 0 requires every tree item, child items included, to be checked. The checked
		// projects are still recorded in both cases.
		if (_cbtrvProjects.getCheckedElements().length == nbItems)
			return 0;
		else
			return 1;
	}

	/**
	 * Get the number of items inside a Tree Widget
	 * 
	 * @param treeItems
	 * @return nbItem
	 */
	private int getNbItems(TreeItem[] treeItems) {
		// Roots plus all descendants are counted. For example, two roots with one child and three
		// children give 2 + 1 + 3 = 6.
		int nbItem = treeItems.length;
		for (TreeItem treeItem : treeItems)
			nbItem += getNbItems(treeItem.getItems());
		return nbItem;
	}

	/**
	 * List of project selected for the search scope
	 * 
	 * @return a Set of checked project.
	 */
	private Set<String> getCheckedProjects() {
		Set<String> checkedProjects = new HashSet<String>();
		Object[] checkedObjects = _cbtrvProjects.getCheckedElements();
		for (Object checkedObject : checkedObjects) {
			// Only criteria contribute names, and equal names collapse in the set.
			if (checkedObject instanceof PTProjectCriterion) {
				checkedProjects.add(((PTProjectCriterion) checkedObject).getName());
			}
		}
		return checkedProjects;

	}

	/**
	 * Update preferences according to the search pattern performed
	 */
	private void updatePreferences() {
		// Update the search preferences
		_prefs.put("_PREF_SERVER_ARTIFACT_SEARCH_EXPRESSION", _searchPattern._expression); //$NON-NLS-1$
		_prefs.putBoolean("_PREF_SERVER_ARTIFACT_SEARCH_CASE_SENSITIVE", _searchPattern._caseSensitive); //$NON-NLS-1$
		// These keys must match the ones read in setupData, or the stored values are not picked
		// up.
		_prefs.putInt("_PREF_SERVER_SEARCH_STREAM_SCOPE", _searchPattern._streamScope); //$NON-NLS-1$
		_prefs.put("_PREF_SERVER_SEARCH_STREAM", _searchPattern._streamID); //$NON-NLS-1$
	}

}
