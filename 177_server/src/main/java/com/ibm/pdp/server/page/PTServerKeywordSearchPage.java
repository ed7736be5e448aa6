/*
 * Lets the user search server streams by keyword and keeps a history of past searches. The page
 * holds an expression combo, an optional case-sensitivity check box and a choice between all
 * streams and a single stream. setupData fills the expression combo from stored keyword results,
 * or from preferences when there are none, and loads the stream map. refresh then copies
 * _searchPattern into the widgets. performAction reads the widgets into a new pattern on the UI
 * thread and runs the query in a background job. That job puts the result at the head of the
 * stored list, in place of any with the same name, saves the pattern to preferences and opens the
 * result view on the UI thread.
 */
package com.ibm.pdp.server.page;

import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.pattern.IPTInternalSearchPattern;
import com.ibm.pdp.explorer.model.result.IPTInternalSearchResult;
import com.ibm.pdp.explorer.page.PTPageLabel;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.server.common.IPTServerConstants;
import com.ibm.pdp.server.core.pattern.PTServerArtifactSearchPattern;
import com.ibm.pdp.server.pattern.PTServerSearchPattern;
import com.ibm.pdp.server.plugin.IPTServerPreferences;
import com.ibm.pdp.server.query.PTServerKeywordSearchQuery;
import com.ibm.pdp.server.repository.PTRepositoryManager;
import com.ibm.pdp.server.result.PTServerKeywordSearchResult;
import com.ibm.pdp.server.view.PTServerKeywordSearchView;
import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.scm.common.IWorkspace;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.search.ui.ISearchPage;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;

/**
 * This class is the keyword search page
 */
public class PTServerKeywordSearchPage extends PTAbstractServerSearchPage 
implements ISearchPage, IPTServerConstants, IPTServerPreferences {

	public static final String copyright =
		"Licensed Materials - Property of Acme Vendor\n" //$NON-NLS-1$
			+"5725-H03\n" //$NON-NLS-1$
			+"(C) Copyright Acme Vendor 2015, 2016. " //$NON-NLS-1$
			+"  All rights reserved.\nUS Government Users Restricted Rights - " //$NON-NLS-1$
			+"Use, duplication or disclosure restricted by GSA ADP Schedule " //$NON-NLS-1$
			+"Contract with Acme Vendor."; //$NON-NLS-1$

	/** The page ID */
	public static final String _PAGE_ID = PTServerKeywordSearchPage.class.getName() + "_ID";
		
	/** The search pattern */
	private PTServerArtifactSearchPattern _searchPattern = null;
	
	/**
	 * Gets the context ID for the help
	 * 
	 * @return the context ID
	 */
	@Override
	protected String getContextId() {
		return "com.ibm.pdp.server.doc.cshelp.keyword_search_tab"; //$NON-NLS-1$
	}
	
	/**
	 * Creates the all group
	 * 
	 * @param composite the all (root) composite
	 */
	protected void createAllGroup(Composite composite) {
		
		createCriteriaGroup(composite);
		createServerScopeGroup(composite);
		createMessageComposite(composite);
		
	}
	
	/**
	 * Creates the criteria group for the wizard page
	 * 
	 * @param parent the parent composite
	 */
	protected void createCriteriaGroup(Composite parent) {
		
		Composite composite = PTWidgetTool.createComposite(parent, 2, 2, false);
		
		// Labels in this composite span both of its two columns.
		PTWidgetTool.createLabel(composite, PTServerPageLabel.getString(PTServerPageLabel._KEYWORD_NAME_PATTERN), 2);
		
		_cbbExpression = PTWidgetTool.createDropDownCombo(composite);
		_cbbExpression.addModifyListener(new ModifyListener() {
			
			/* (non-Javadoc)
			 * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
			 */
			public void modifyText(ModifyEvent e) {
				// Re-evaluates completeness on every edit, so the search button follows the typed
				// expression.
				_container.setPerformActionEnabled(isPageComplete());
			}
		});
		_cbbExpression.addSelectionListener(new SelectionAdapter() {
			
			/* (non-Javadoc)
			 * @see org.eclipse.swt.events.SelectionAdapter#widgetSelected(org.eclipse.swt.events.SelectionEvent)
			 */
			public void widgetSelected(SelectionEvent e) {
				// The combo index matches getSearchResults because setupData added the expressions
				// in that list's order. For example, picking index 1 loads the second stored
				// result's pattern, and refresh pushes its case flag and scope into the other
				// widgets.
				int iSel = _cbbExpression.getSelectionIndex();
				_searchPattern = getSearchResults().get(iSel).getSearchPattern();
				refresh();
			}
		});
		
		PTWidgetTool.createLabel(composite, PTServerPageLabel.getString(PTServerPageLabel._KEYWORD_NAME_COMMENT), 2);
		
		// _caseSensitive is inherited, and when it is false the check box is never created. That
		// is why refresh and newQuery test the same flag before touching it.
		if (_caseSensitive) {
			String ckbLabel = PTPageLabel.getString(PTPageLabel._CASE_SENSITIVE);
			_ckbCaseSensitive = PTWidgetTool.createCheckBox(composite, ckbLabel); 
		}
		
		// An empty label spanning both columns, used as a spacer.
		PTWidgetTool.createLabel(composite, "", 2); //$NON-NLS-1$
	}
	
	/**
	 * Creates the server scope group for the wizard page
	 * 
	 * @param parent the parent composite
	 */
	protected void createServerScopeGroup(Composite parent) {
		String groupLabel = PTServerPageLabel.getString(PTServerPageLabel._SERVER_SCOPE);
		Group group = PTWidgetTool.createGroup(parent, 2, groupLabel);
		
		// all streams
		String rdbLabel = PTServerPageLabel.getString(PTServerPageLabel._ALL_STREAMS);
		// Spans both columns so the all-streams choice has its own row, while the stream radio
		// shares the next row with the stream combo.
		_rdbAllStreams = PTWidgetTool.createRadioButton(group, rdbLabel, false, 2);
		
		// specific stream
		rdbLabel = PTServerPageLabel.getString(PTServerPageLabel._STREAM);
		_rdbStream = PTWidgetTool.createRadioButton(group, rdbLabel, false);
		
		_rdbStream.addSelectionListener(new SelectionAdapter() {
			
			public void widgetSelected(SelectionEvent e) {
				// The stream combo is usable only while the single-stream radio is selected.
				_cbbStream.setEnabled(_rdbStream.getSelection());
				_container.setPerformActionEnabled(isPageComplete());
			}
		});
		
		_cbbStream = PTWidgetTool.createCombo(group);
		_cbbStream.addSelectionListener(new SelectionAdapter() {
			
			public void widgetSelected(SelectionEvent e) {
				_container.setPerformActionEnabled(isPageComplete());
			}
		});
	}
	
	/**
	 * Gets search results
	 * 
	 * @return a list of search results
	 */
	private List<PTServerKeywordSearchResult> getSearchResults() {
		List<PTServerKeywordSearchResult> keywordResults = new ArrayList<PTServerKeywordSearchResult>();
		// Keeps only keyword results that carry a pattern, in the model's order, and builds a new
		// list on each call.
		for (IPTInternalSearchResult searchResult : PTModelManager.getServerKeywordSearchResults()) {
			if (searchResult.getSearchPattern() != null) {
				if (searchResult instanceof PTServerKeywordSearchResult) {
					keywordResults.add((PTServerKeywordSearchResult) searchResult);
				}
			}
		}
		return keywordResults;
	}
	
	/**
	 * Sets up initial Data
	 */
	protected void setupData() {
		List<PTServerKeywordSearchResult> searchResults = getSearchResults();
		// When there is history, every past expression goes into the combo and the first result,
		// the newest, becomes the current pattern.
		if (!searchResults.isEmpty()) {
			for (int i=0; i < searchResults.size(); i++) {
				PTServerArtifactSearchPattern searchPattern = searchResults.get(i).getSearchPattern();
				_cbbExpression.add(searchPattern._expression);
			}
			_searchPattern = searchResults.get(0).getSearchPattern();
			_cbbExpression.select(0);
		} else { //set default pattern
			PTServerArtifactSearchPattern searchPattern = new PTServerArtifactSearchPattern();
			// With no history, each field falls back from the saved preference to the pattern's
			// own default. These keys must match the ones updatePreferences writes.
			searchPattern._expression = _prefs.get("_PREF_SERVER_KEYWORD_SEARCH_EXPRESSION", searchPattern._expression); //$NON-NLS-1$
			searchPattern._caseSensitive = _prefs.getBoolean("_PREF_SERVER_KEYWORD_SEARCH_CASE_SENSITIVE", searchPattern._caseSensitive); //$NON-NLS-1$
			
			searchPattern._streamScope = _prefs.getInt("_PREF_SERVER_SEARCH_STREAM_SCOPE", searchPattern._streamScope); //$NON-NLS-1$
			searchPattern._streamID = _prefs.get("_PREF_SERVER_SEARCH_STREAM", searchPattern._streamID); //$NON-NLS-1$
			_cbbExpression.setText(searchPattern._expression);
			_searchPattern = searchPattern;
		}
		
		// Get the last streams
		_streams = PTRepositoryManager.getWorkspaces(PTRepositoryManager.getTeamRepository());
		
		// Fill the combo with the sorted display names
		SortedSet<String> displayNames = new TreeSet<String>();
		// Display names pass through a TreeSet, so the combo lists them sorted and a name shared
		// by two streams appears only once.
		for (IWorkspace workspace : _streams.values()) {
			displayNames.add(PTRepositoryManager.getStreamDisplayName(workspace));
		}
		for (String displayName : displayNames) {
			_cbbStream.add(displayName);
		}
	}
	
	/**
	 * Refreshes the page according to the input
	 */
	protected void refresh() {
		// Depends on setupData having set _searchPattern and _streams first.
		_cbbExpression.setText(_searchPattern._expression);
		if (_caseSensitive) {
			_ckbCaseSensitive.setSelection(_searchPattern._caseSensitive);
		}
		
		// Retrieve the stream scope
	    PTServerArtifactSearchPattern searchPattern = _searchPattern;
	    // Scope 0 means all streams and disables the combo. Any other value selects the
	    // single-stream radio and enables the combo.
	    boolean all = searchPattern._streamScope == 0;
	    _rdbAllStreams.setSelection(all);
	    _rdbStream.setSelection(!all);
	    _cbbStream.setEnabled(!all);
	    IWorkspace workspace = _streams.get(searchPattern._streamID);
	    // The combo holds display names, not IDs, so the stored stream ID is mapped to its
	    // workspace and then to that workspace's display name.
	    int index = _cbbStream.indexOf(PTRepositoryManager.getStreamDisplayName(workspace));
	    // Default to the first stream
		if (index < 0 && _cbbStream.getItemCount() > 0) {
			index = 0;
		}
		_cbbStream.select(index);
		
		_container.setPerformActionEnabled(isPageComplete());
	}
	
	/**
	 * Performs the action associated to the "OK" button
	 * 
	 * @return true
	 */
	public boolean performAction() {
		// Without a valid license nothing is searched, but the method still returns true, as it
		// does on every path.
		if (! PTModelManager.checkLicense())
			return true;
		// Create the search query with the pattern
		ITeamRepository teamRepository = getTeamRepository();
		if (teamRepository != null) {
			// Any job in the RPP_FAMILY family counts as a running server task. If one exists, the
			// user is warned and no search starts.
			Job[] jobs = Job.getJobManager().find("RPP_FAMILY"); //$NON-NLS-1$
			if (jobs.length > 0) { // another server task is running
				PTMessageManager.handleWarning(PTServerPageLabel.getString(PTServerPageLabel._SERVER_TASK_IN_PROGRESS));
				return true;
			}
			// Built here on the UI thread, because newQuery reads the combo, check box and radio
			// widgets.
			final PTServerKeywordSearchQuery searchQuery = newQuery();
			
			Job searchJob = new PTServerJob(PTServerPageLabel.getString(PTServerPageLabel._SEARCH_TASK)) {
				
				@Override
				protected IStatus run(IProgressMonitor monitor) {
					
					try {
						// A cancellation is reported to the user, but the code still goes on to
						// store the query's result.
						searchQuery.run(monitor);
					} catch (OperationCanceledException e) {
						PTMessageManager.asyncHandleError(e.getMessage());
					}
					
					// Add the result to the result list, remove any result with the same name
					List<IPTInternalSearchResult> searchResults = PTModelManager.getServerKeywordSearchResults();
					// Removes the first earlier result whose pattern name matches, then inserts
					// the new one at index 0. This keeps the list newest-first, so setupData
					// selects the latest search next time.
					for (int i=0; i < searchResults.size(); i++) {
						IPTInternalSearchPattern searchPattern2 = searchResults.get(i).getSearchPattern();
						if (searchPattern2 != null) {
							if (searchPattern2.getName().equals(_searchPattern.getName())) {
								PTModelManager.getServerKeywordSearchResults().remove(i);
								break;
							}
						}
					}
					searchResults.add(0, (IPTInternalSearchResult) searchQuery.getSearchResult());
					
					// Runs on the job thread after the query, so a later page with no history
					// defaults to this search.
					updatePreferences();
					
					if (! monitor.isCanceled()) {
						// The view is opened through the display's async queue because SWT widgets
						// must be used on the UI thread. A cancelled run skips this step.
						Display.getDefault().asyncExec(new Runnable() {
							
							public void run() {
								// Get the search view by forcing its opening
								PTServerKeywordSearchView searchView = PTServerKeywordSearchView.openInActivePerspective();
								// Display the search result scope and result
								searchView.setInput(searchQuery.getSearchResult());
							}
						});
					}
					monitor.done();
					// The returned status follows the monitor's cancelled flag alone.
					return monitor.isCanceled() ? Status.CANCEL_STATUS : Status.OK_STATUS;
				}
			};
			searchJob.setPriority(Job.INTERACTIVE);
			// A user job, so the platform shows its progress to the user, and INTERACTIVE priority
			// places it ahead of longer background jobs.
			searchJob.setUser(true);
			searchJob.schedule();
		}
		return true;
	}
	
	/**
	 * Creates a search query
	 * 
	 * @return a search query
	 */
	private PTServerKeywordSearchQuery newQuery() {
		// Create the pattern
		_searchPattern = new PTServerArtifactSearchPattern();
		// The fresh pattern replaces _searchPattern, which the job's name match and
		// updatePreferences read later.
		_searchPattern._expression = _cbbExpression.getText();
		if (_caseSensitive) {
			_searchPattern._caseSensitive = _ckbCaseSensitive.getSelection();
		}
		
		// Scope, stream ID and stream display names come from the scope widgets through inherited
		// helpers.
		_searchPattern._streamScope = getStreamScope();
		_searchPattern._streamID = getStreamID();
		_searchPattern._streamIDs = getStreamDisplayNames();
		
		// Create the search query
		return new PTServerKeywordSearchQuery(_searchPattern, _streams);
		
	}
	
	/**
	 * Updates the preferences
	 */
	private void updatePreferences() {
		// Writes the same four keys that setupData reads as defaults, so renaming one breaks that
		// round trip.
		_prefs.put("_PREF_SERVER_KEYWORD_SEARCH_EXPRESSION", _searchPattern._expression); //$NON-NLS-1$
		_prefs.putBoolean("_PREF_SERVER_KEYWORD_SEARCH_CASE_SENSITIVE", _searchPattern._caseSensitive); //$NON-NLS-1$
		_prefs.putInt("_PREF_SERVER_SEARCH_STREAM_SCOPE", _searchPattern._streamScope); //$NON-NLS-1$
		_prefs.put("_PREF_SERVER_SEARCH_STREAM", _searchPattern._streamID); //$NON-NLS-1$
	}
}
