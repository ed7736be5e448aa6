/*
 * Runs the design advanced search page. setupData fills the widgets either from the newest earlier
 * advanced search result in the shared design search result list or, on first use, from a pattern
 * built from stored preferences. refresh rebuilds the tree of projects in opened locations.
 * performAction reads the widgets into a query and runs it in a background job. The job puts the
 * new result at the head of the shared list, saves the pattern back to preferences and hands the
 * display to the UI thread. The inherited _advancedSearchPattern field carries the search state
 * between these steps.
 */
package com.ibm.pdp.pac.explorer.page;

import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.pattern.IPTInternalSearchPattern;
import com.ibm.pdp.explorer.model.result.IPTInternalSearchResult;
import com.ibm.pdp.explorer.model.tool.PTProjectCriterion;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.explorer.page.PTAsyncJob;
import com.ibm.pdp.explorer.page.PTPageLabel;
import com.ibm.pdp.explorer.plugin.IPTAdvancedSearchPattern;
import com.ibm.pdp.explorer.plugin.IPTPreferences;
import com.ibm.pdp.explorer.view.PTDesignSearchView;
import com.ibm.pdp.explorer.view.PTViewLabel;
import com.ibm.pdp.maf.rpp.util.impl.MAFResolver;
import com.ibm.pdp.pac.explorer.model.PacModelManager;
import com.ibm.pdp.pac.explorer.pattern.PacDesignAdvancedSearchPattern;
import com.ibm.pdp.pac.explorer.query.PacDesignAdvancedSearchQuery;
import com.ibm.pdp.pac.explorer.result.PacDesignAdvancedSearchResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;

/**
 * "Design Advanced Search" query page
 * 
 *
 */
public class PacDesignAdvancedSearchPage extends PacAbstractDesignAdvancedSearchPage implements IPTPreferences {
	/**
	 * Copyright
	 */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + "5725-H03\n" + "(C) Copyright Example Vendor 2018.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * The page ID is the fully qualified class name followed by "_ID".
	 */
	public static final String _PAGE_ID = PacDesignAdvancedSearchPage.class.getName() + "_ID";

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String getContextId() {
		// Help context ID for this page.
		return "com.ibm.pdp.doc.cshelp.Advanced_Design_Search";
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void createAllGroup(Composite composite) {
		super.createAllGroup(composite);

		// The message area is created after the inherited groups, so it is added to the composite
		// after them.
		createMessageComposite(composite);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected List<IPTInternalSearchResult> getAdvancedSearchResults() {
		// Keeps only this page's result type and preserves list order; performAction inserts new
		// results at index 0, so the first kept entry is the newest.
		List<IPTInternalSearchResult> advancedSearchResults = new ArrayList<IPTInternalSearchResult>();
		for (IPTInternalSearchResult searchResult : PTModelManager.getDesignSearchResults()) {
			if (searchResult instanceof PacDesignAdvancedSearchResult) {
				advancedSearchResults.add(searchResult);
			}
		}
		return advancedSearchResults;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void setupData() {
		super.setupData();

		// Retrieve previous search advanced search results
		List<IPTInternalSearchResult> advancedSearchResults = getAdvancedSearchResults();
		if (!advancedSearchResults.isEmpty()) {

			// Retrieve previous advanced search patterns and values
			for (IPTInternalSearchResult searchResult : advancedSearchResults) {
				// The cast relies on every result of this type carrying a
				// PacDesignAdvancedSearchPattern.
				PacDesignAdvancedSearchPattern advancedSearchPattern = (PacDesignAdvancedSearchPattern) searchResult.getSearchPattern();

				// Update search expression cache
				if ("STRING".equals(advancedSearchPattern._searchPatternKind)) {
					// Each earlier result adds its string expression or integer value to the
					// matching history combo, depending on its pattern kind.
					_cbbExpression.add(advancedSearchPattern._expression);
				} else if ("INTEGER".equals(advancedSearchPattern._searchPatternKind)) {
					_cbbValue.add(Integer.toString(advancedSearchPattern._value));
				}
			}

			// Update advanced search pattern data
			_advancedSearchPattern = new PacDesignAdvancedSearchPattern((PacDesignAdvancedSearchPattern) advancedSearchResults.get(0)
					.getSearchPattern());

			// Display name
			for (Map.Entry<String, String> entry : getByDisplayNameFolders().entrySet()) {
				// Reverse lookup from the stored design type to its display name. If no entry
				// matches, nothing is selected; if indexOf gives -1, SWT ignores the out-of-range
				// select.
				if (entry.getValue().equals(_advancedSearchPattern._designType)) {
					int index = _cbbDisplayName.indexOf(entry.getKey());
					_cbbDisplayName.select(index);
					break;
				}
			}

			// Select search pattern
			List<IPTAdvancedSearchPattern> searchPatterns = PacModelManager.getAdvancedSearchPatterns(getDesignType());
			// Loads the patterns for the design type and selects the one whose ID matches the
			// restored pattern; without a match the table keeps no selection.
			_tblSearchPatterns.setInput(searchPatterns);
			for (IPTAdvancedSearchPattern searchPattern : searchPatterns) {
				if (searchPattern.getId().equals(_advancedSearchPattern.getSearchPatternId())) {
					_tblSearchPatterns.setSelection(new StructuredSelection(searchPattern));
					break;
				}
			}
		}

		// First search, initialize from preferences
		else {

			// Display name
			_cbbDisplayName.select(0);

			// Search patterns
			List<IPTAdvancedSearchPattern> searchPatterns = PacModelManager.getAdvancedSearchPatterns(getDesignType());
			_tblSearchPatterns.setInput(searchPatterns);
			// First use: the first display name and the first pattern are selected, which requires
			// the pattern list to be non-empty, because get(0) below throws otherwise.
			_tblSearchPatterns.getTable().select(0);

			// Update search pattern input
			IPTAdvancedSearchPattern searchPattern = searchPatterns.get(0);
			// Fields with stored preferences override the new pattern's own defaults. Location and
			// domain fall back to "", the level operand to ">=" and the level to 0.
			showPage(searchPattern);

			// Advanced search pattern
			PacDesignAdvancedSearchPattern advancedSearchPattern = new PacDesignAdvancedSearchPattern(getLocation());

			// Design type
			advancedSearchPattern._designType = getDesignType();

			// Search pattern ID
			advancedSearchPattern.setSearchPatternId(getSearchPatternId());

			// Search pattern kind
			advancedSearchPattern._searchPatternKind = getSearchPatternKind();

			// Expression
			advancedSearchPattern._expression = _prefs.get("_PREF_ADVANCED_SEARCH_EXPRESSION", advancedSearchPattern._expression);

			// Case sensitive
			advancedSearchPattern._caseSensitive = _prefs.getBoolean("_PREF_ADVANCED_SEARCH_CASE_SENSITIVE", advancedSearchPattern._caseSensitive);

			// Value
			advancedSearchPattern._value = _prefs.getInt("_PREF_ADVANCED_SEARCH_VALUE", advancedSearchPattern._value);

			// Operand
			advancedSearchPattern._operand = _prefs.get("_PREF_ADVANCED_SEARCH_OPERAND", advancedSearchPattern._operand);

			// Flip
			advancedSearchPattern._flip = _prefs.getBoolean("_PREF_ADVANCED_SEARCH_FLIP", advancedSearchPattern._flip);

			// Location scope
			advancedSearchPattern._locationScope = _prefs.getInt("_PREF_ADVANCED_SEARCH_LOCATION_SCOPE", advancedSearchPattern._locationScope);

			// Location
			advancedSearchPattern._locationName = _prefs.get("_PREF_ADVANCED_SEARCH_LOCATION", "");

			// Domain
			advancedSearchPattern._domain = _prefs.get("_PREF_ADVANCED_SEARCH_DOMAIN", "");

			// Level operand
			advancedSearchPattern._levelOperand = _prefs.get("_PREF_ADVANCED_SEARCH_LEVEL_OPERAND", ">=");

			// Level
			advancedSearchPattern._level = _prefs.getInt("_PREF_ADVANCED_SEARCH_LEVEL", 0);

			// Advanced search pattern created
			_advancedSearchPattern = advancedSearchPattern;
		}

		// Case sensitive
		_ckbCaseSensitive.setSelection(_advancedSearchPattern._caseSensitive);

		// Level operand
		_cbbOperand.setText(_advancedSearchPattern._levelOperand);

		// Not operation
		if (_advancedSearchPattern._flip) {
			// A flipped pattern is shown as "is not", otherwise as "is".
			_cbbFlip.setText(PacPageLabel._IS_NOT);
		} else {
			_cbbFlip.setText(PacPageLabel._IS);
		}

		// Checking mode
		this._checkingMode = _prefs.getInt("_PREF_ADVANCED_SEARCH_CHECKING_MODE", 0);

		// Checked projects
		String encodedCheckedProjects = _prefs.get("_PREF_ADVANCED_SEARCH_CHECKED_PROJECTS", "");

		// Checked projects are stored as names each followed by ';'. For example, "A;B;" splits
		// into A, B. Empty pieces, including the one produced by the "" default, are skipped, and
		// the names are added to the pattern's existing checked set.
		for (String checkedProject : encodedCheckedProjects.split(";")) {
			if (checkedProject.length() > 0) {
				_advancedSearchPattern._checkedProjects.add(checkedProject);
			}
		}

		// Opened locations
		SortedSet<String> locations = new TreeSet<String>();
		// Names of opened locations only, sorted alphabetically and without duplicates, are
		// offered together with the restored location name.
		for (PTLocation location : PTModelManager.getLocations()) {
			if (location.isOpened()) {
				locations.add(location.getName());
			}
		}

		// Refresh location
		refreshLocation(_advancedSearchPattern._locationName, locations);
	}

	/**
	 * Collects every workspace project that has a nature whose location is known and opened, keyed
	 * by project name. Projects in closed or unknown locations are left out. organizeRoots then
	 * turns the required-path lists into tree roots.
	 */
	private Set<PTProjectCriterion> getProjectRoots() {
		// All projects with a nature in an opened location
		Map<String, PTProjectCriterion> allProjects = new HashMap<String, PTProjectCriterion>();
		Map<String, List<String>> allRequires = new HashMap<String, List<String>>();
		for (IProject project : ResourcesPlugin.getWorkspace().getRoot().getProjects()) {
			PTNature nature = PTNature.getNature(project.getName());
			if (nature != null) {
				PTLocation location = PTModelManager.getLocation(nature.getLocation());
				if (location != null && location.isOpened()) {
					allProjects.put(project.getName(), new PTProjectCriterion(project.getName(), nature.getLocation(), nature.getOrganization()));
					allRequires.put(project.getName(), nature.getRequiredPaths());
				}
			}
		}

		// Compute root elements from the required projects
		return organizeRoots(allProjects, allRequires);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void refresh() {
		super.refresh();

		// Update project tree view
		_cbtrvProjects.setInput(getProjectRoots());
		_cbtrvProjects.expandAll();

		// Set selected projects (check state)
		setProjectsCheckState(true);

		// Enable action
		_container.setPerformActionEnabled(isPageComplete());
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean performAction() {
		// Check an asynchronous task is already running
		Job[] jobs = Job.getJobManager().find("RPP_FAMILY");
		// Only one job of this family may run at a time. If one is found, a warning is shown and
		// true is returned without scheduling a search.
		if (jobs.length > 0) {
			PTMessageManager.handleWarning(PTPageLabel.getString(PTPageLabel._ASYNC_TASK_IN_PROGRESS));
			return true;
		}

		// Create query from advanced search pattern
		final PacDesignAdvancedSearchQuery advancedSearchQuery = newQuery();
		// The query is built on the UI thread before scheduling, so widget values are read here
		// and not from the job.
		PTAsyncJob searchJob = new PTAsyncJob(advancedSearchQuery.getLabel()) {
			/**
			 * {@inheritDoc}
			 */
			protected IStatus run(IProgressMonitor monitor) {
				// A one-element array lets the later UI runnable read the status the query sets.
				// It starts as OK, so a query that never sets it shows no message.
				final IStatus[] status = new Status[] { new Status(IStatus.OK, "org.eclipse.ui", IStatus.OK, "", null) };
				// The resolver is switched to resolving mode with its paths and registry cleared
				// before the query runs. The finally block resets the mode to 0 and clears them
				// again even if run throws, so no resolver state outlives this search.
				try {
					// Resolving only...
					MAFResolver.getInstance().setMAFResolvingMode(1);
					// Clear MAF registry
					MAFResolver.getInstance().getMAFPaths().clear();
					MAFResolver.getInstance().getMAFRegistry().clear();
					// Run query
					status[0] = advancedSearchQuery.run(monitor);
				}

				finally {
					// ...end of resolving
					MAFResolver.getInstance().setMAFResolvingMode(0);
					// Clear MAF registry
					MAFResolver.getInstance().getMAFPaths().clear();
					MAFResolver.getInstance().getMAFRegistry().clear();
				}

				// Remove previous advanced search results
				List<IPTInternalSearchResult> searchResults = PTModelManager.getDesignSearchResults();
				// Only the first earlier result whose pattern name equals the current pattern's
				// name is removed, so each pattern name keeps one entry once the new result is
				// added at index 0.
				for (int i = 0; i < searchResults.size(); i++) {
					IPTInternalSearchPattern searchPattern = searchResults.get(i).getSearchPattern();
					if (searchPattern != null && searchPattern.getName().equals(_advancedSearchPattern.getName())) {
						PTModelManager.getDesignSearchResults().remove(i);
						break;
					}
				}

				// Add new advanced search
				searchResults.add(0, (IPTInternalSearchResult) advancedSearchQuery.getSearchResult());

				// Update preferences
				updatePreferences();

				// Update advanced search view
				Display.getDefault().asyncExec(new Runnable() {
					// Runs on the UI thread. A MultiStatus with children is shown as errors. Any
					// other non-OK status is shown as a warning only when it has a message. An OK
					// status shows nothing.
					public void run() {
						PTDesignSearchView searchView = PTDesignSearchView.openInActivePerspective();
						searchView.setInput(advancedSearchQuery.getSearchResult());
						String dialogTitle = PTViewLabel.getString(PTViewLabel._SEARCH_ERROR_TITLE);
						if (status[0] instanceof MultiStatus) {
							if (((MultiStatus) status[0]).getChildren().length > 0) {
								PTMessageManager.handleErrors(dialogTitle, (MultiStatus) status[0]);
							}
						} else if (!status[0].isOK()) {
							if (status[0].getMessage().length() > 0) {
								PTMessageManager.handleWarning(dialogTitle, status[0].getMessage());
							}
						}

					}
				});

				monitor.done();
				// The job reports only cancellation or success; query problems reach the user
				// through the dialogs above.
				return (monitor.isCanceled()) ? Status.CANCEL_STATUS : Status.OK_STATUS;
			}
		};
		// A short-priority user job, so the platform shows its progress to the user.
		searchJob.setPriority(Job.SHORT);
		searchJob.setUser(true);
		searchJob.schedule();

		// OK button
		return true;
	}

	/**
	 * Create query depending on advanced search pattern
	 * 
	 * @return new query
	 */
	private PacDesignAdvancedSearchQuery newQuery() {
		// Update advanced search pattern
		PacDesignAdvancedSearchPattern advancedSearchPattern = new PacDesignAdvancedSearchPattern(getLocation());
		updateAdvancedSearchPattern(advancedSearchPattern);
		return new PacDesignAdvancedSearchQuery(_advancedSearchPattern);
	}

	/**
	 * Update preferences
	 */
	private void updatePreferences() {

		// Expression
		_prefs.put("_PREF_ADVANCED_SEARCH_EXPRESSION", _advancedSearchPattern._expression);

		// Case sensitive
		_prefs.putBoolean("_PREF_ADVANCED_SEARCH_CASE_SENSITIVE", _advancedSearchPattern._caseSensitive);

		// Value
		_prefs.putInt("_PREF_ADVANCED_SEARCH_VALUE", _advancedSearchPattern._value);

		// Operand
		_prefs.put("_PREF_ADVANCED_SEARCH_OPERAND", _advancedSearchPattern._operand);

		// Flip
		_prefs.putBoolean("_PREF_ADVANCED_SEARCH_FLIP", _advancedSearchPattern._flip);

		// Checking mode
		this._prefs.putInt("_PREF_ADVANCED_SEARCH_CHECKING_MODE", getCheckingMode());

		// Checked projects
		StringBuilder encodedCheckedProjects = new StringBuilder();
		// Called from the background job after the query. Each checked project is written followed
		// by ';'; for example, {A, B} becomes "A;B;", which setupData splits back into A and B.
		for (String checkedProject : _advancedSearchPattern._checkedProjects) {
			encodedCheckedProjects.append(checkedProject).append(";");
		}
		this._prefs.put("_PREF_ADVANCED_SEARCH_CHECKED_PROJECTS", encodedCheckedProjects.toString());

		// Location scope
		_prefs.putInt("_PREF_ADVANCED_SEARCH_LOCATION_SCOPE", _advancedSearchPattern._locationScope);

		// Location
		_prefs.put("_PREF_ADVANCED_SEARCH_LOCATION", _advancedSearchPattern._locationName);

		// Domain
		_prefs.put("_PREF_ADVANCED_SEARCH_DOMAIN", _advancedSearchPattern._domain);

		// Level operand
		_prefs.put("_PREF_ADVANCED_SEARCH_LEVEL_OPERAND", _advancedSearchPattern._levelOperand);

		// Level
		_prefs.putInt("_PREF_ADVANCED_SEARCH_LEVEL", _advancedSearchPattern._level);
	}
}
