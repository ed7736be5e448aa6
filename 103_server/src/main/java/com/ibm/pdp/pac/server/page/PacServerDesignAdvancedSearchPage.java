/*
 * Builds the server variant of the advanced design search page: on top of the inherited design
 * type, pattern and location controls, it adds a choice between all streams and one stream, and it
 * runs the search as a background job against the team repository. setupData restores the pattern
 * of the most recent stored result, or rebuilds one from preferences, and fills the stream combo;
 * refresh then pushes that pattern into the radio buttons, the project tree and the location
 * combo. Stream lists, per-stream project roots and per-stream locations are fetched through short
 * blocking jobs and kept in lazily created maps, so later selections reuse them. performAction
 * starts the query, puts its result first in the shared result list, saves the conditions to
 * preferences and shows the result view on the UI thread.
 */
package com.ibm.pdp.pac.server.page;

import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.pattern.IPTInternalSearchPattern;
import com.ibm.pdp.explorer.model.result.IPTInternalSearchResult;
import com.ibm.pdp.explorer.model.tool.PTProjectCriterion;
import com.ibm.pdp.explorer.page.PTAsyncJob;
import com.ibm.pdp.explorer.plugin.IPTAdvancedSearchPattern;
import com.ibm.pdp.explorer.view.PTViewLabel;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.maf.rpp.util.impl.MAFResolver;
import com.ibm.pdp.mdl.meta.path.PTPath;
import com.ibm.pdp.pac.explorer.model.PacModelManager;
import com.ibm.pdp.pac.explorer.page.PacAbstractDesignAdvancedSearchPage;
import com.ibm.pdp.pac.explorer.page.PacPageLabel;
import com.ibm.pdp.pac.server.pattern.PacServerDesignAdvancedSearchPattern;
import com.ibm.pdp.pac.server.query.PacServerDesignAdvancedSearchQuery;
import com.ibm.pdp.pac.server.result.PacServerDesignAdvancedSearchResult;
import com.ibm.pdp.server.core.IPTServerPreferences;
import com.ibm.pdp.server.core.PTServerCoreLabel;
import com.ibm.pdp.server.core.adapter.PTServerDesignSearchPageAdapter;
import com.ibm.pdp.server.page.PTServerPageLabel;
import com.ibm.pdp.server.page.PTServerPreferencePage;
import com.ibm.pdp.server.repository.PTRepositoryManager;
import com.ibm.pdp.server.view.PTServerDesignSearchView;
import com.ibm.pdp.util.Util;
import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.scm.common.IWorkspace;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.dialogs.PreferencesUtil;

/**
 * A page to display PAC server advanced design search options
 * 
 */
public class PacServerDesignAdvancedSearchPage extends PacAbstractDesignAdvancedSearchPage
		implements IPTServerPreferences {

	/**
	 * The ID of this page
	 */
	public static final String _PAGE_ID = PacServerDesignAdvancedSearchPage.class.getName() + "_ID";

	/**
	 * The stream scope buttons
	 */
	private Button _rdbAllStreams, _rdbStream;

	/**
	 * The stream combo
	 */
	private Combo _cbbStream;

	/**
	 * The streams
	 */
	private Map<String, IWorkspace> _streams;

	/**
	 * The stream display names
	 */
	private Map<String, String> _streamDisplayNames;

	/**
	 * The choice of projects by stream
	 */
	private Map<String, Set<PTProjectCriterion>> _byStreamProjects = null;

	/**
	 * The choice of locations by stream
	 */
	private Map<String, SortedSet<String>> _byStreamLocations = null;

	/**
	 * {@inheritDoc}
	 */
	protected String getContextId() {
		// The returned key is used as-is, so changing it separates the page from whatever is
		// registered under that key.
		return "com.ibm.pdp.doc.cshelp.server_advanced_search";
	}

	/**
	 * Create all groups
	 */
	@Override
	protected void createAllGroup(Composite parent) {
		super.createAllGroup(parent);
		// The stream scope group is created after the inherited groups, and the message composite
		// is created last.
		createServerScopeGroup(parent);
		createMessageComposite(parent);
	}

	/**
	 * Create server scope group
	 */
	private void createServerScopeGroup(Composite composite) {
		String label = PTServerPageLabel.getString(PTServerPageLabel._SERVER_SCOPE);
		Group streamScopeGroup = PTWidgetTool.createGroup(composite, 2, 2, label);

		/* all streams */
		label = PTServerPageLabel.getString(PTServerPageLabel._ALL_STREAMS);
		// Neither radio button is selected here; refresh sets the selection from the stream scope
		// of the pattern.
		_rdbAllStreams = PTWidgetTool.createRadioButton(streamScopeGroup, label, false, 2);

		/* stream */
		label = PTServerPageLabel.getString(PTServerPageLabel._STREAM);
		_rdbStream = PTWidgetTool.createRadioButton(streamScopeGroup, label, false);
		// Only the stream radio has a listener; SWT sends selection events to both the newly
		// selected and the deselected radio, so this handler also runs when the user switches to
		// all streams.
		_rdbStream.addSelectionListener(new SelectionAdapter() {
			/**
			 * {@inheritDoc}
			 */
			@Override
			public void widgetSelected(SelectionEvent event) {
				// The stream combo can be edited only in single-stream mode.
				_cbbStream.setEnabled(_rdbStream.getSelection());
				Set<PTProjectCriterion> roots = new HashSet<PTProjectCriterion>();
				if (_rdbStream.getSelection()) {
					// For one stream, the tree shows the project roots of that stream, from the
					// cache or the server; in all-streams mode it shows one "all projects" node
					// with an empty location and organization.
					roots = getProjectRoots(getStreamID());
				} else {
					roots.add(new PTProjectCriterion(
							PTServerPageLabel.getString(PTServerPageLabel._ALL_PROJECTS), "", ""));
				}
				_cbtrvProjects.setInput(roots);
				_cbtrvProjects.expandAll();
				setProjectsCheckState(true);
				if (_rdbStream.getSelection()) {
					// The location choices follow the scope: the locations of the selected stream,
					// or, with null, the union stored under the empty key; the current location
					// text is passed along with them.
					refreshLocation(_cbbLocation.getText(), getLocations(getStreamID()));
				} else {
					refreshLocation(_cbbLocation.getText(), getLocations(null));
				}
				// This runs last, after the stream and tree changes, because isPageComplete reads
				// the stream combo text.
				_container.setPerformActionEnabled(isPageComplete());
			}
		});

		/* stream combo */
		_cbbStream = PTWidgetTool.createCombo(streamScopeGroup);
		_cbbStream.addSelectionListener(new SelectionAdapter() {
			/**
			 * {@inheritDoc}
			 */
			@Override
			public void widgetSelected(SelectionEvent event) {
				// This does the same update as the radio handler, for the stream now picked in the
				// combo, which is resolved from its display name to a stream ID.
				String streamID = getStreamID();
				Set<PTProjectCriterion> roots = getProjectRoots(streamID);
				_cbtrvProjects.setInput(roots);
				_cbtrvProjects.expandAll();
				setProjectsCheckState(true);
				refreshLocation(_cbbLocation.getText(), getLocations(getStreamID()));
				_container.setPerformActionEnabled(isPageComplete());
			}
		});
	}

	/**
	 * Get the search result
	 * 
	 * @return The search result
	 */
	protected List<IPTInternalSearchResult> getAdvancedSearchResults() {
		// Keeps only the shared server design results of this page's result type, in their stored
		// order.
		List<IPTInternalSearchResult> results = new ArrayList<IPTInternalSearchResult>();
		for (IPTInternalSearchResult result : PTModelManager.getServerDesignSearchResults()) {
			if (result instanceof PacServerDesignAdvancedSearchResult) {
				results.add(result);
			}
		}
		return results;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void setupData() {
		super.setupData();
		List<IPTInternalSearchResult> results = getAdvancedSearchResults();
		// When stored results exist, past expressions and values are gathered for the history
		// combos, then the first result is restored; performAction inserts each new result at
		// index 0.
		if (!results.isEmpty()) {
			/* sort stored patterns per kind */
			for (IPTInternalSearchResult result : results) {
				// The cast assumes that every result of this type carries a server advanced search
				// pattern.
				PacServerDesignAdvancedSearchPattern searchPattern = (PacServerDesignAdvancedSearchPattern) result
						.getSearchPattern();
				// The pattern kind decides which history combo gets the entry: text expressions go
				// to the expression combo and integer values to the value combo; any other kind
				// adds nothing.
				if ("STRING".equals(searchPattern._searchPatternKind)) {
					_cbbExpression.add(searchPattern._expression);
				} else if ("INTEGER".equals(searchPattern._searchPatternKind)) {
					_cbbValue.add(Integer.toString(searchPattern._value));
				}
			}

			/* restore last search */
			_advancedSearchPattern = new PacServerDesignAdvancedSearchPattern(
					(PacServerDesignAdvancedSearchPattern) results.get(0).getSearchPattern());
			// The pattern stores the design type as a folder value, so the display name is found
			// by a reverse lookup in the map from display names to folders; if the combo lacks the
			// name, indexOf gives -1 and SWT ignores the select.
			for (Map.Entry<String, String> entry : getByDisplayNameFolders().entrySet()) {
				if (entry.getValue().equals(_advancedSearchPattern._designType)) {
					int designTypeIndex = _cbbDisplayName.indexOf(entry.getKey());
					_cbbDisplayName.select(designTypeIndex);
					break;
				}
			}
			// The pattern table is refilled for the restored design type, and the entry with the
			// stored ID is selected; if no entry matches, nothing is selected.
			List<IPTAdvancedSearchPattern> searchPatterns = PacModelManager.getAdvancedSearchPatterns(getDesignType());
			_tblSearchPatterns.setInput(searchPatterns);
			for (IPTAdvancedSearchPattern searchPattern : searchPatterns) {
				if (searchPattern.getId().equals(_advancedSearchPattern.getSearchPatternId())) {
					_tblSearchPatterns.setSelection(new StructuredSelection(searchPattern));
					break;
				}
			}
		} else {
			// With no history, the page starts from the first design type and its first pattern,
			// then builds a fresh pattern and overlays the conditions saved by updatePreferences.
			_cbbDisplayName.select(0);
			List<IPTAdvancedSearchPattern> searchPatterns = PacModelManager.getAdvancedSearchPatterns(getDesignType());
			_tblSearchPatterns.setInput(searchPatterns);
			_tblSearchPatterns.getTable().select(0);
			IPTAdvancedSearchPattern searchPattern = searchPatterns.get(0);
			showPage(searchPattern);
			// Each preference falls back to the pattern's initial value, except location, domain,
			// level operand and level, which fall back to "", "", ">=" and 0.
			PacServerDesignAdvancedSearchPattern pattern = new PacServerDesignAdvancedSearchPattern(getLocation());
			pattern._designType = getDesignType();
			pattern.setSearchPatternId(getSearchPatternId());
			pattern._searchPatternKind = getSearchPatternKind();

			/* restore previous conditions */
			pattern._expression = _prefs.get("_PREF_SERVER_ADVANCED_SEARCH_EXPRESSION",
					pattern._expression);
			pattern._caseSensitive = _prefs.getBoolean("_PREF_SERVER_ADVANCED_SEARCH_CASE_SENSITIVE",
					pattern._caseSensitive);
			pattern._value = _prefs.getInt("_PREF_SERVER_ADVANCED_SEARCH_VALUE",
					pattern._value);
			pattern._operand = _prefs.get("_PREF_SERVER_ADVANCED_SEARCH_OPERAND",
					pattern._operand);
			pattern._flip = _prefs.getBoolean("_PREF_SERVER_ADVANCED_SEARCH_FLIP",
					pattern._flip);
			pattern._locationScope = _prefs.getInt("_PREF_SERVER_ADVANCED_SEARCH_LOCATION_SCOPE",
					pattern._locationScope);
			pattern._locationName = _prefs.get("_PREF_SERVER_ADVANCED_SEARCH_LOCATION", "");
			pattern._domain = _prefs.get("_PREF_SERVER_ADVANCED_SEARCH_DOMAIN", "");
			pattern._levelOperand = _prefs.get("_PREF_SERVER_ADVANCED_SEARCH_LEVEL_OPERAND", ">=");
			pattern._level = _prefs.getInt("_PREF_SERVER_ADVANCED_SEARCH_LEVEL", 0);
			pattern._streamScope = _prefs.getInt("_PREF_SERVER_ADVANCED_SEARCH_STREAM_SCOPE",
					pattern._streamScope);
			pattern._streamID = _prefs.get("_PREF_SERVER_ADVANCED_SEARCH_STREAM",
					pattern._streamID);
			_advancedSearchPattern = pattern;
		}
		// Both branches meet here; these widgets are set straight from the pattern, while the
		// stream scope and the stream are applied in refresh.
		_ckbCaseSensitive.setSelection(_advancedSearchPattern._caseSensitive);
		_cbbOperand.setText(_advancedSearchPattern._levelOperand);
		if (_advancedSearchPattern._flip) {
			_cbbFlip.setText(PacPageLabel._IS_NOT);
		} else {
			_cbbFlip.setText(PacPageLabel._IS);
		}
		
		// The checked projects are saved as one string joined by ';'. For example, "A;B;" splits
		// into "A" and "B", and the length check drops empty pieces, such as the single ""
		// produced when nothing was saved.
		_checkingMode = _prefs.getInt("_PREF_SERVER_ADVANCED_SEARCH_CHECKING_MODE", 0);
		String checkedProjects = _prefs.get("_PREF_SERVER_ADVANCED_SEARCH_CHECKED_PROJECTS", "");
		for (String checkedProject : checkedProjects.split(";")) {
			if (checkedProject.length() > 0) {
				_advancedSearchPattern._checkedProjects.add(checkedProject);
			}
		}
		_cbbLocation.setText(_advancedSearchPattern._locationName);
		// Display names go through a TreeSet, so the combo lists them in natural string order,
		// each name only once.
		SortedSet<String> displayNames = new TreeSet<String>();
		for (IWorkspace stream : getDesignStreams().values()) {
			displayNames.add(PTRepositoryManager.getStreamDisplayName(stream));
		}
		for (String displayName : displayNames) {
			_cbbStream.add(displayName);
		}
	}

	/**
	 * Get the design streams
	 */
	private Map<String, IWorkspace> getDesignStreams() {
		// Streams are fetched once and kept in _streams. The workspaces of the team repository are
		// a first value, which a blocking job then replaces with the design streams; if that
		// retrieval fails, the first value stays. getTeamRepository may open the server preference
		// dialog or show a warning.
		if (_streams == null) {
			_streams = PTRepositoryManager.getWorkspaces(getTeamRepository());
			Job internJob = new Job("PTServerDesignSearchPage#getDesignStreams Job...") {
				/**
				 * {@inheritDoc}
				 */
				@Override
				protected IStatus run(IProgressMonitor monitor) {
					try {
						_streams = PTServerDesignSearchPageAdapter.retrieveDesignStreams(new NullProgressMonitor());
					} catch (TeamRepositoryException exception) {
						/* nothing to do */
					}
					return Status.OK_STATUS;
				}
			};
			// This is a system job; join makes the caller wait for it, and an interrupt during the
			// wait is rethrown through Util.rethrow.
			internJob.setUser(false);
			internJob.schedule();
			try {
				internJob.join();
			} catch (InterruptedException ie) {
				throw Util.rethrow(ie);
			}
		}
		return _streams;
	}

	/**
	 * Get the project roots
	 */
	private Set<PTProjectCriterion> getProjectRoots(final String streamID) {
		// An empty or null stream ID, or no connected repository, gives an empty set, and nothing
		// is cached.
		if (streamID == null || streamID.length() == 0) {
			return Collections.emptySet();
		}
		ITeamRepository teamRepository = PTRepositoryManager.getTeamRepository();
		if (teamRepository == null) {
			return Collections.emptySet();
		}
		if (_byStreamProjects == null) {
			_byStreamProjects = new HashMap<String, Set<PTProjectCriterion>>();
		}
		Set<PTProjectCriterion> criteria = _byStreamProjects.get(streamID);
		// Roots are cached per stream ID. A failed retrieval leaves paths empty, and that empty
		// result is not cached, so it is fetched again on the next call for this stream.
		if (criteria == null) {
			final List<PTPath> paths = new ArrayList<PTPath>();
			// A one-element array lets the anonymous job class report the failure back to this
			// method.
			final boolean[] failed = new boolean[1];
			Job internJob = new Job("PTServerDesignSearchPage#getProjectRoots Job...") {
				/**
				 * {@inheritDoc}
				 */
				@Override
				protected IStatus run(IProgressMonitor monitor) {
					try {
						paths.addAll(PTServerDesignSearchPageAdapter.retrieveProjectRoots(streamID, monitor));
					} catch (TeamRepositoryException exception) {
						failed[0] = true;
					}
					return Status.OK_STATUS;
				}
			};
			internJob.setUser(false);
			internJob.schedule();
			try {
				internJob.join();
			} catch (InterruptedException ie) {
				throw Util.rethrow(ie);
			}
			// Paths are keyed by project name, so when two paths share a name the later one wins;
			// the lists of required projects are handed with them to organizeRoots, which builds
			// the returned set.
			Map<String, PTProjectCriterion> projects = new HashMap<String, PTProjectCriterion>();
			Map<String, List<String>> requires = new HashMap<String, List<String>>();
			for (PTPath path : paths) {
				projects.put(path.getProjectName(),
						new PTProjectCriterion(path.getProjectName(), path.getLocationName(), path.getOrganization()));
				requires.put(path.getProjectName(), path.getRequires());
			}
			criteria = organizeRoots(projects, requires);
			if (!failed[0]) {
				_byStreamProjects.put(streamID, criteria);
			}
		}
		return criteria;
	}

	/**
	 * Get the locations
	 */
	private Set<String> getLocations(String streamID) {
		// Locations are cached per stream ID; a null ID maps to the empty key, which holds the
		// union of the locations of all streams.
		ITeamRepository teamRepository = PTRepositoryManager.getTeamRepository();
		if (teamRepository == null) {
			return Collections.emptySet();
		}
		if (_byStreamLocations == null) {
			_byStreamLocations = new HashMap<String, SortedSet<String>>();
		}
		String key = streamID == null ? "" : streamID;
		SortedSet<String> locations = _byStreamLocations.get(key);
		if (locations != null) {
			return locations;
		}
		Set<PTProjectCriterion> projects;
		// If the project roots of this stream are already cached, their locations give the set
		// without a server call.
		if (_byStreamProjects != null && (projects = _byStreamProjects.get(streamID)) != null) {
			locations = new TreeSet<String>();
			for (PTProjectCriterion project : projects) {
				locations.add(project.getLocation());
			}
			_byStreamLocations.put(streamID, locations);
			return locations;
		}
		// Otherwise one retrieval fills the cache for every stream it returns. Each path adds its
		// location to the set of its own stream and to the union. For example, paths (S1, L1),
		// (S2, L2) and (S1, L3) give S1 -> {L1, L3}, S2 -> {L2} and "" -> {L1, L2, L3}.
		final List<PTPath> paths = new ArrayList<PTPath>();
		Job internJob = new Job("PTServerDesignSearchPage#getLocations Job...") {
			/**
			 * {@inheritDoc}
			 */
			@Override
			protected IStatus run(IProgressMonitor monitor) {
				try {
					paths.addAll(PTServerDesignSearchPageAdapter.retrieveLocations(streamID, monitor));
				} catch (TeamRepositoryException exception) {
					/* nothing to do */
				}
				return Status.OK_STATUS;
			}
		};
		internJob.setUser(false);
		internJob.schedule();
		try {
			internJob.join();
		} catch (InterruptedException ie) {
			throw Util.rethrow(ie);
		}
		SortedSet<String> allLocations = new TreeSet<String>();
		for (PTPath path : paths) {
			locations = _byStreamLocations.get(path.getStreamID());
			if (locations == null) {
				locations = new TreeSet<String>();
				_byStreamLocations.put(path.getStreamID(), locations);
			}
			allLocations.add(path.getLocationName());
			locations.add(path.getLocationName());
		}
		// The new union replaces any earlier value under the empty key.
		_byStreamLocations.put("", allLocations);
		locations = _byStreamLocations.get(key);
		// A stream for which no paths were returned gets a new empty set that is not cached, so
		// the next call asks the server again.
		if (locations == null) {
			locations = new TreeSet<String>();
		}
		return locations;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void refresh() {
		// Scope 0 in the pattern selects all streams; any other value selects single-stream mode.
		super.refresh();
		PacServerDesignAdvancedSearchPattern pattern = (PacServerDesignAdvancedSearchPattern) _advancedSearchPattern;
		boolean select = pattern._streamScope == 0;
		_rdbAllStreams.setSelection(select);
		_rdbStream.setSelection(!select);
		_cbbStream.setEnabled(!select);
		IWorkspace stream = getDesignStreams().get(pattern._streamID);
		// The stored stream ID is mapped to its display name to find the combo entry; if the name
		// is not listed, the first entry is used, and with an empty combo the index stays at -1,
		// which select ignores.
		int index = _cbbStream.indexOf(PTRepositoryManager.getStreamDisplayName(stream));
		if (index < 0 && _cbbStream.getItemCount() > 0) {
			index = 0;
		}
		_cbbStream.select(index);
		// This repeats the tree and location update of the stream radio handler for the restored
		// state.
		Set<PTProjectCriterion> roots = new HashSet<PTProjectCriterion>();
		if (_rdbStream.getSelection()) {
			roots = getProjectRoots(getStreamID());
		} else {
			roots.add(new PTProjectCriterion(
					PTServerPageLabel.getString(PTServerPageLabel._ALL_PROJECTS), "", ""));
		}
		_cbtrvProjects.setInput(roots);
		_cbtrvProjects.expandAll();
		setProjectsCheckState(true);
		if (_rdbStream.getSelection()) {
			refreshLocation(_cbbLocation.getText(), getLocations(getStreamID()));
		} else {
			refreshLocation(_cbbLocation.getText(), getLocations(null));
		}
		_container.setPerformActionEnabled(isPageComplete());
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected boolean isPageComplete() {
		// In addition to the inherited checks, single-stream mode needs a stream in the combo;
		// all-streams mode adds no requirement.
		if (!super.isPageComplete()) {
			return false;
		}
		if (_rdbStream.getSelection() && (_cbbStream.getText() == null || _cbbStream.getText().length() == 0)) {
			return false;
		}
		return true;
	}

	/**
	 * Perform search on SCM items within the given streams and project
	 */
	public boolean performAction() {
		// Every exit returns true, including the early ones; the search runs later in a job, so
		// the return value does not carry its outcome.
		boolean checkLicence = PTModelManager.checkLicense();
		if (!checkLicence) {
			return true;
		}

		ITeamRepository repository = PTRepositoryManager.getTeamRepository();
		// With no connected repository, no job is started.
		if (repository != null) {
			if (!PTRepositoryManager.checkQueryCompatibility(repository, true)) {
				return true;
			}
			// A search is refused while any job of the "RPP_FAMILY" family is running, and a
			// warning is shown instead.
			Job[] running = Job.getJobManager().find("RPP_FAMILY");
			if (running.length > 0) {
				PTMessageManager.handleWarning(PTServerPageLabel.getString(PTServerPageLabel._SERVER_TASK_IN_PROGRESS));
				return true;
			}
			final PacServerDesignAdvancedSearchQuery query = newQuery();
			PTAsyncJob job = new PTAsyncJob(query.getLabel()) {
				/**
				 * {@inheritDoc}
				 */
				@Override
				protected IStatus run(IProgressMonitor monitor) {
					// The status starts as OK, so a cancelled query still reaches the result
					// handling below; the array lets the UI runnable read the final status.
					final IStatus[] status = new IStatus[] { new Status(IStatus.OK, "org.eclipse.ui",
							IStatus.OK, "", null) };
					try {
						// The MAF resolver is set to mode 1 with its paths and registry cleared
						// for the query; the finally block sets mode 0 and clears them again,
						// whether the query ends or throws.
						MAFResolver.getInstance().setMAFResolvingMode(1);
						MAFResolver.getInstance().getMAFPaths().clear();
						MAFResolver.getInstance().getMAFRegistry().clear();
						status[0] = query.run(monitor);
					} catch (final OperationCanceledException oce) {
						PTMessageManager.asyncHandleError(oce.getMessage());
					} finally {
						MAFResolver.getInstance().setMAFResolvingMode(0);
						MAFResolver.getInstance().getMAFPaths().clear();
						MAFResolver.getInstance().getMAFRegistry().clear();
					}
					// At most one earlier result whose pattern has the same name as the current
					// pattern is removed, and the new result goes to index 0, where setupData
					// reads it as the last search.
					List<IPTInternalSearchResult> results = PTModelManager.getServerDesignSearchResults();
					for (int i = 0; i < results.size(); i++) {
						IPTInternalSearchPattern pattern = results.get(i).getSearchPattern();
						if (pattern != null && pattern.getName().equals(_advancedSearchPattern.getName())) {
							PTModelManager.getServerDesignSearchResults().remove(i);
							break;
						}
					}
					results.add(0, (IPTInternalSearchResult) query.getSearchResult());
					// The current conditions are saved so that a later page without history starts
					// from them.
					updatePreferences();
					// The view and dialogs run on the display thread. Errors are shown for a
					// MultiStatus only when it has children, and a warning is shown for a non-OK
					// status only when it has a message.
					Display.getDefault().asyncExec(new Runnable() {
						/**
						 * {@inheritDoc}
						 */
						public void run() {
							PTServerDesignSearchView view = PTServerDesignSearchView.openInActivePerspective();
							view.setInput(query.getSearchResult());
							final String dialogTitle = PTViewLabel.getString(PTViewLabel._SEARCH_ERROR_TITLE);
							if (status[0] instanceof MultiStatus) {
								if (((MultiStatus) status[0]).getChildren().length > 0) {
									PTMessageManager.handleErrors(dialogTitle, (MultiStatus) status[0]);
								}
							} else if (!status[0].isOK() && status[0].getMessage().length() > 0) {
								PTMessageManager.handleWarning(dialogTitle, status[0].getMessage());
							}
						}
					});
					monitor.done();
					// Cancellation is reported from the monitor, not from the query status.
					return monitor.isCanceled() ? Status.CANCEL_STATUS : Status.OK_STATUS;
				}
			};
			// Unlike the short lookups, this is a user job, so its progress is shown to the user.
			job.setPriority(PTAsyncJob.SHORT);
			job.setUser(true);
			job.schedule();
		}
		return true;
	}

	/**
	 * Get the team repository
	 */
	private ITeamRepository getTeamRepository() {
		// If no repository is current but some are logged in, the server preference page opens,
		// and the repository is read again after the dialog closes, so it can still be null; with
		// none logged in, a warning is shown and null is returned.
		ITeamRepository teamRepository = PTRepositoryManager.getTeamRepository();
		if (teamRepository == null) {
			if (PTRepositoryManager.getLoggedRepositories().size() > 0) {
				String id = PTServerPreferencePage._ID;
				String[] displayedIds = new String[] { id };
				Dialog dialog = PreferencesUtil.createPreferenceDialogOn(getShell(), id, displayedIds, null);
				dialog.open();
				teamRepository = PTRepositoryManager.getTeamRepository();
			} else {
				String noLoggedRepositoryMore = PTServerCoreLabel
						.getString(PTServerCoreLabel._NO_LOGGED_REPOSITORY_MORE);
				PTMessageManager.handleWarning(noLoggedRepositoryMore);
			}
		}
		return teamRepository;
	}

	/**
	 * Get a new query
	 */
	private PacServerDesignAdvancedSearchQuery newQuery() {
		// A pattern is built from the page state and given the stream scope, the selected stream
		// ID and the map from IDs to display names; the query itself is created with
		// _advancedSearchPattern and the design streams.
		PacServerDesignAdvancedSearchPattern pattern = new PacServerDesignAdvancedSearchPattern(getLocation());
		updateAdvancedSearchPattern(pattern);
		pattern._streamScope = getStreamScope();
		pattern._streamID = getStreamID();
		pattern._streamIDs = getStreamDisplayNames();
		return new PacServerDesignAdvancedSearchQuery((PacServerDesignAdvancedSearchPattern) _advancedSearchPattern,
				getDesignStreams());
	}

	/**
	 * Get the stream scope
	 * 
	 * @return 0 for all streams, 1 for a single stream
	 */
	private int getStreamScope() {
		// The default is 1; only the all-streams radio gives 0, which matches the scope test in
		// refresh.
		int streamScope = 1;
		if (_rdbAllStreams.getSelection()) {
			streamScope = 0;
		}
		return streamScope;
	}

	/**
	 * Get the stream ID
	 * 
	 * @return The stream ID
	 */
	private String getStreamID() {
		// Reverse lookup from the combo's display name to its stream ID: the first stream with
		// that name wins, and "" means no match, which getProjectRoots treats as no stream.
		String streamDisplayName = _cbbStream.getText();
		for (String streamUUID : getDesignStreams().keySet()) {
			IWorkspace stream = getDesignStreams().get(streamUUID);
			if (PTRepositoryManager.getStreamDisplayName(stream).equals(streamDisplayName)) {
				return streamUUID;
			}
		}
		return "";
	}

	/**
	 * Get the stream display names
	 */
	private Map<String, String> getStreamDisplayNames() {
		// The map is built once from the design streams and then reused.
		if (_streamDisplayNames == null) {
			_streamDisplayNames = new HashMap<String, String>();
			for (String streamID : getDesignStreams().keySet()) {
				IWorkspace stream = getDesignStreams().get(streamID);
				_streamDisplayNames.put(streamID, PTRepositoryManager.getStreamDisplayName(stream));
			}
		}
		return _streamDisplayNames;
	}

	/**
	 * Update preferences
	 */
	private void updatePreferences() {
		// Writes the keys that setupData reads back when no stored result exists; the checking
		// mode comes from the page, not the pattern, and each checked project is followed by ';',
		// so A and B become "A;B;".
		_prefs.put("_PREF_SERVER_ADVANCED_SEARCH_EXPRESSION", _advancedSearchPattern._expression);
		_prefs.putBoolean("_PREF_SERVER_ADVANCED_SEARCH_CASE_SENSITIVE", _advancedSearchPattern._caseSensitive);
		_prefs.putInt("_PREF_SERVER_ADVANCED_SEARCH_VALUE", _advancedSearchPattern._value);
		_prefs.put("_PREF_SERVER_ADVANCED_SEARCH_OPERAND", _advancedSearchPattern._operand);
		_prefs.putBoolean("_PREF_SERVER_ADVANCED_SEARCH_FLIP", _advancedSearchPattern._flip);
		_prefs.putInt("_PREF_SERVER_ADVANCED_SEARCH_CHECKING_MODE", getCheckingMode());
		StringBuilder checkedProjects = new StringBuilder();
		for (String checkedProject : _advancedSearchPattern._checkedProjects) {
			checkedProjects.append(checkedProject).append(";");
		}
		_prefs.put("_PREF_SERVER_ADVANCED_SEARCH_CHECKED_PROJECTS", checkedProjects.toString());
		_prefs.putInt("_PREF_SERVER_ADVANCED_SEARCH_LOCATION_SCOPE", _advancedSearchPattern._locationScope);
		_prefs.put("_PREF_SERVER_ADVANCED_SEARCH_LOCATION", _advancedSearchPattern._locationName);
		_prefs.put("_PREF_SERVER_ADVANCED_SEARCH_DOMAIN", _advancedSearchPattern._domain);
		_prefs.put("_PREF_SERVER_ADVANCED_SEARCH_LEVEL_OPERAND", _advancedSearchPattern._levelOperand);
		_prefs.putInt("_PREF_SERVER_ADVANCED_SEARCH_LEVEL", _advancedSearchPattern._level);
		_prefs.putInt("_PREF_SERVER_ADVANCED_SEARCH_STREAM_SCOPE",
				((PacServerDesignAdvancedSearchPattern) _advancedSearchPattern)._streamScope);
		_prefs.put("_PREF_SERVER_ADVANCED_SEARCH_STREAM",
				((PacServerDesignAdvancedSearchPattern) _advancedSearchPattern)._streamID);
	}
}
