/*
 * Adds a stream scope (all streams or one chosen stream) to the inherited search scope, fills the
 * page from the latest server search results or from stored preferences, and runs a server search
 * in a cancellable progress dialog. setupData fills the expression, location and stream combos and
 * then calls refresh, which copies the current pattern into the widgets. isPageComplete decides
 * whether the action button is enabled and is re-checked after each widget change. performAction
 * builds a fresh pattern from the widgets through newQuery, runs the query, puts its result first
 * in the server result list and writes the page state back to preferences. The _streams map, keyed
 * by stream ID, is shared by these steps to translate between IDs and the names shown in the
 * combo.
 */
package com.ibm.pdp.server.page;

import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.pattern.PTAbstractSearchPattern;
import com.ibm.pdp.explorer.model.result.IPTSearchResult;
import com.ibm.pdp.explorer.page.PTAbstractSearchPage;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.tool.PTWidgetTool;
import com.ibm.pdp.server.model.PTServerLabel;
import com.ibm.pdp.server.pattern.PTServerSearchPattern;
import com.ibm.pdp.server.plugin.IPTServerPreferences;
import com.ibm.pdp.server.query.PTServerSearchQuery;
import com.ibm.pdp.server.repository.PTRepositoryManager;
import com.ibm.pdp.server.view.PTServerSearchView;
import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.scm.common.IWorkspace;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.dialogs.PreferencesUtil;

/**
 * Search page for the server repository streams
 */

public class PTServerSearchPage extends PTAbstractSearchPage implements IPTServerPreferences {
	/**
	 * Page id
	 */
	public static String _PAGE_ID = PTServerSearchPage.class.getName() + "_ID";;  

	private Button _rdbAllStreams;
	private Button _rdbStream;
	private Combo _cbbStream;
	/**
	 * Streams of the current team repository keyed by stream ID, loaded in setupData; refresh,
	 * getStreamID and newQuery all read it, so it must be loaded before refresh runs.
	 */
	private Map<String, IWorkspace> _streams;

	protected String getContextId() {
		return PTExplorerPlugin._HELP_PLUGIN + "." + "?";
	}

	/**
	 * Creates the search group.
	 * Overridden to add Stream choice.
	 * @param parent The parent composite.
	 */
	@Override
	protected void createScopeGroup(Composite parent) {
		// The inherited scope group is created first, so the server scope group is placed after it
		// in the parent.
		super.createScopeGroup(parent);
		String label = PTServerPageLabel.getString(PTServerPageLabel._SERVER_SCOPE);
		Group group = PTWidgetTool.createGroup(parent, 2, 2, label);
		label = PTServerPageLabel.getString(PTServerPageLabel._ALL_STREAMS);
		// This radio spans both grid columns, leaving the stream radio and the combo to share the
		// next row.
		_rdbAllStreams = PTWidgetTool.createRadioButton(group, label, false, 2);
		label = PTServerPageLabel.getString(PTServerPageLabel._STREAM);
		_rdbStream = PTWidgetTool.createRadioButton(group, label, false);
		_rdbStream.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// The combo can only be used while the single-stream choice is selected;
				// completeness is re-checked because it depends on that choice.
				_cbbStream.setEnabled(_rdbStream.getSelection());
				_container.setPerformActionEnabled(isPageComplete());
			}
		});
		_cbbStream = PTWidgetTool.createDropDownCombo(group);
		// Typing and picking from the list both re-check completeness, so clearing the combo text
		// disables the action.
		_cbbStream.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				_container.setPerformActionEnabled(isPageComplete());
			}
		});
		_cbbStream.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				_container.setPerformActionEnabled(isPageComplete());
			}
		});
	}

	/**
	 * Returns the list of search results available.
	 * @return  The list of search results available.
	 */
	protected List<IPTSearchResult> getSearchResults() {
		// Only results that carry a search pattern are kept, since setupData reads each pattern's
		// expression.
		List<IPTSearchResult> basicResults = new ArrayList<IPTSearchResult>();
		for (Iterator<IPTSearchResult> iterator = PTModelManager.getServerSearchResults().iterator(); iterator.hasNext();) {
			IPTSearchResult searchResult = iterator.next();
			if (searchResult.getSearchPattern() != null) {
				basicResults.add(searchResult); 
			}
		}
		return basicResults;
	}

	/**
	 * Set up data.
	 */
	protected void setupData() {
		List<IPTSearchResult> searchResults = getSearchResults();
		// With earlier results, each expression becomes a history entry and the first result
		// becomes the current pattern; performAction inserts new results at index 0, so that is
		// the most recent one.
		if (! searchResults.isEmpty()) {
			for (int i=0; i<searchResults.size(); i++) {
				PTAbstractSearchPattern searchPattern = searchResults.get(i).getSearchPattern();
				_cbbExpression.add(searchPattern._expression);
			}
			_searchPattern = searchResults.get(0).getSearchPattern();
			_cbbExpression.select(0);
		} else {
			// get preference defaults
			PTServerSearchPattern searchPattern = new PTServerSearchPattern(getLocation());
			// Each stored value replaces the pattern default only when its key exists; the
			// location name and stream ID are read without that check.
			if (_prefs.contains("_PREF_SERVER_SEARCH_EXPRESSION")) searchPattern._expression = _prefs.getString("_PREF_SERVER_SEARCH_EXPRESSION");
			if (_prefs.contains("_PREF_SERVER_SEARCH_CASE_SENSITIVE")) searchPattern._caseSensitive = _prefs.getBoolean("_PREF_SERVER_SEARCH_CASE_SENSITIVE");
			if (_prefs.contains("_PREF_SERVER_SEARCH_FOLDER_MASK")) searchPattern._folderMask = _prefs.getString("_PREF_SERVER_SEARCH_FOLDER_MASK");
			if (_prefs.contains("_PREF_SERVER_SEARCH_LIMIT_TO_NAME")) searchPattern._byName = _prefs.getBoolean("_PREF_SERVER_SEARCH_LIMIT_TO_NAME");
			if (_prefs.contains("_PREF_SERVER_SEARCH_LIMIT_TO_PROJECT")) searchPattern._byProject = _prefs.getBoolean("_PREF_SERVER_SEARCH_LIMIT_TO_PROJECT");
			if (_prefs.contains("_PREF_SERVER_SEARCH_LIMIT_TO_PACKAGE")) searchPattern._byPackage = _prefs.getBoolean("_PREF_SERVER_SEARCH_LIMIT_TO_PACKAGE");
			if (_prefs.contains("_PREF_SERVER_SEARCH_LIMIT_TO_KEYWORD")) searchPattern._byKeyword = _prefs.getBoolean("_PREF_SERVER_SEARCH_LIMIT_TO_KEYWORD");
			if (_prefs.contains("_PREF_SERVER_SEARCH_LIMIT_TO_SYNONYM")) searchPattern._bySynonym = _prefs.getBoolean("_PREF_SERVER_SEARCH_LIMIT_TO_SYNONYM");
			if (_prefs.contains("_PREF_SERVER_SEARCH_LIMIT_TO_LABEL")) searchPattern._byLabel = _prefs.getBoolean("_PREF_SERVER_SEARCH_LIMIT_TO_LABEL");
			if (_prefs.contains("_PREF_SERVER_SEARCH_LOCATION_SCOPE")) searchPattern._locationScope = _prefs.getInt("_PREF_SERVER_SEARCH_LOCATION_SCOPE");
			searchPattern._locationName = _prefs.getString("_PREF_SERVER_SEARCH_LOCATION");
			if (_prefs.contains("_PREF_SERVER_SEARCH_STREAM_SCOPE")) searchPattern._streamScope = _prefs.getInt("_PREF_SERVER_SEARCH_STREAM_SCOPE");
			searchPattern._streamID = _prefs.getString("_PREF_SERVER_SEARCH_STREAM");
			_cbbExpression.setText(searchPattern._expression);
			_searchPattern = searchPattern;
		}
		List locations = PTModelManager.getLocations();
		for (int i=0; i<locations.size(); i++) {
			PTLocation location = (PTLocation)locations.get(i);
			_cbbLocation.add(location.getName());
		}
		// Stream entries appear in the map's iteration order, each shown as its display name from
		// getStreamDisplayName.
		_streams = PTRepositoryManager.getWorkspaces(PTRepositoryManager.getTeamRepository());
		for (IWorkspace stream : _streams.values()) {
			_cbbStream.add(getStreamDisplayName(stream)); 
		}
		// refresh has to come after the stream load because it looks up the pattern's stream ID in
		// _streams.
		refresh();
	}

	/**
	 * Refresh dialog (also update widgets with current data)
	 * Base implementation extended to update the stream scope part
	 */
	@Override
	protected void refresh() {
		super.refresh();
		// stream scope: 0 means all streams
		PTServerSearchPattern searchPattern = (PTServerSearchPattern)_searchPattern;
		// For example, a scope of 1 selects the stream radio and enables the combo; 0 selects the
		// all-streams radio and disables it.
		boolean all = searchPattern._streamScope == 0;
		_rdbAllStreams.setSelection(all);
		_rdbStream.setSelection(! all);
		_cbbStream.setEnabled(! all);
		// An unknown or empty ID finds no workspace, whose display name is an empty string; when
		// the name is not in the combo the first item is chosen, so a stored ID for a stream that
		// is not in _streams falls back to item 0.
		IWorkspace workspace = _streams.get(searchPattern._streamID);
		int index = _cbbStream.indexOf(getStreamDisplayName(workspace));
		if (index < 0 && _cbbStream.getItemCount() > 0) {
			index = 0;
		}
		_cbbStream.select(index); 
		_container.setPerformActionEnabled(isPageComplete()); 
	}

	/**
	 * Returns true iff page is complete.
	 * Base implementation overridden to check stream info.
	 * @return Completable state of page
	 */
	@Override
	protected boolean isPageComplete() {
		if (! super.isPageComplete()) {
			return false;
		}
		// When all streams is selected the combo text is not checked.
		if (_rdbStream.getSelection()) {
			if (_cbbStream.getText() == null ||
				_cbbStream.getText().length() == 0) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Do action
	 * @return True if the search can be launched 
	 */
	public boolean performAction() {
		// first check server availability
		ITeamRepository teamRepository = PTRepositoryManager.getTeamRepository();
		// With no current repository but at least one logged-in one, the server preference page
		// opens so the user can choose, then the current repository is read again; if there is
		// still none, no search runs yet true is returned.
		if (teamRepository == null) {
			List<ITeamRepository> loggedRepositories = PTRepositoryManager.getLoggedTeamRepositories();
			if (loggedRepositories.size() > 0) {
				String preferencePageId = PTServerPreferencePage._ID;
				String[] displayedIds = new String[] { preferencePageId };
				Dialog dialog = PreferencesUtil.createPreferenceDialogOn(getShell(), preferencePageId, displayedIds, null);
				dialog.open();
				teamRepository = PTRepositoryManager.getTeamRepository();
			} else {
				String message = PTServerLabel.getString(PTServerLabel._NO_LOGGED_REPOSITORY_MORE);
				PTMessageManager.handleWarning(message);
			}
		}
		if (teamRepository != null) {
			// The query is built before the dialog starts, since newQuery reads widget values.
			final PTServerSearchQuery searchQuery = newQuery();
			IRunnableWithProgress operation = new IRunnableWithProgress() {
				public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
					searchQuery.run(monitor);
				}
			};
			try {
				ProgressMonitorDialog dialog = new ProgressMonitorDialog(getShell());
				// The query runs on a forked thread and can be cancelled; either exception is
				// reported through its cause when it has one, and the code then carries on to
				// store the query's result.
				dialog.run(true, true, operation);
			} catch (InvocationTargetException e) {
				if (e.getCause() != null) {
					PTMessageManager.handleStackTrace(e.getCause());
				} else {
					PTMessageManager.handleStackTrace(e);
				}
			} catch (InterruptedException e) {
				if (e.getCause() != null) {
					PTMessageManager.handleStackTrace(e.getCause());
				} else {
					PTMessageManager.handleStackTrace(e);
				}
			}
			// The first older result whose pattern has the same name is removed, so the new result
			// replaces it at index 0, which setupData later uses as the default.
			List<IPTSearchResult> searchResults = PTModelManager.getServerSearchResults();
			for (int i=0; i<searchResults.size(); i++) {
				PTAbstractSearchPattern searchPattern = searchResults.get(i).getSearchPattern();
				if (searchPattern != null) {
					if (searchPattern.getName().equals(_searchPattern.getName())) {
						PTModelManager.getServerSearchResults().remove(i);
						break;
					}
				}
			}
			searchResults.add(0, (IPTSearchResult)searchQuery.getSearchResult());
			// Preferences are written from _searchPattern, not from the pattern built for this
			// query.
			updatePreferences();
			PTServerSearchView searchView = PTServerSearchView.openInActivePerspective();
			// The view is opened in the active perspective and shown the new result.
			searchView.setInput(searchQuery.getSearchResult());
		}
		return true;
	}

	/**
	 * Create a new search query according to page content
	 * @return A new search query
	 */
	private PTServerSearchQuery newQuery() {
		// The inherited updateSearchPattern fills the common fields from the widgets; the stream
		// fields are added after it.
		PTServerSearchPattern searchPattern = new PTServerSearchPattern(getLocation());
		updateSearchPattern(searchPattern);
		// add stream scope
		searchPattern._streamScope = getStreamScope();
		searchPattern._streamID = getStreamID();
		// The stream map is handed to the query together with the pattern's stream scope and ID.
		return new PTServerSearchQuery(searchPattern, _streams);
	}

	/**
	 * Returns stream scope (0 for all streams, 1 for the selected stream)
	 * @return The stream scope 
	 */
	private int getStreamScope() {
		// Scope defaults to 1 (one stream) and becomes 0 only when the all-streams radio is
		// selected.
		int streamScope = 1;
		if (_rdbAllStreams.getSelection()) streamScope = 0;
		return streamScope;
	}
	
	/**
	 * Returns stream id
	 * @return The stream id 
	 */
	private String getStreamID() {
		// Reverse lookup of the combo text: returns the first ID in map order whose display name
		// matches, so two streams with the same name and description resolve to one; typed text
		// with no match gives an empty string.
		String displayName = _cbbStream.getText();
		for (Iterator<String> iterator = _streams.keySet().iterator(); iterator.hasNext();) {
			String streamID = iterator.next();
			IWorkspace workspace = _streams.get(streamID);
			if (getStreamDisplayName(workspace).equals(displayName)) {
				return streamID;
			}
		}
		return "";
	}

	/**
	 * For example a stream named Main with description dev gives "Main (dev)"; a null or empty
	 * description gives just "Main", and a null workspace gives an empty string.
	 */
	private String getStreamDisplayName(IWorkspace workspace) {
		StringBuilder buffer = new StringBuilder();
		if (workspace != null) {
			buffer.append(workspace.getName());
			if (workspace.getDescription() != null &&
				workspace.getDescription().length() > 0) {
					buffer.append(" (" + workspace.getDescription() + ")");
			}
		}
		return buffer.toString();
	}

	/**
	 * Update preference values
	 */
	private void updatePreferences() {
		// These keys match the ones setupData reads, so the next page opened without earlier
		// results restores this state.
		_prefs.setValue("_PREF_SERVER_SEARCH_EXPRESSION", _searchPattern._expression);
		_prefs.setValue("_PREF_SERVER_SEARCH_CASE_SENSITIVE", _searchPattern._caseSensitive);
		_prefs.setValue("_PREF_SERVER_SEARCH_FOLDER_MASK", _searchPattern._folderMask);
		_prefs.setValue("_PREF_SERVER_SEARCH_LIMIT_TO_NAME", _searchPattern._byName);
		_prefs.setValue("_PREF_SERVER_SEARCH_LIMIT_TO_PROJECT", _searchPattern._byProject);
		_prefs.setValue("_PREF_SERVER_SEARCH_LIMIT_TO_PACKAGE", _searchPattern._byPackage);
		_prefs.setValue("_PREF_SERVER_SEARCH_LIMIT_TO_KEYWORD", _searchPattern._byKeyword);
		_prefs.setValue("_PREF_SERVER_SEARCH_LIMIT_TO_SYNONYM", _searchPattern._bySynonym);
		_prefs.setValue("_PREF_SERVER_SEARCH_LIMIT_TO_LABEL", _searchPattern._byLabel);
		_prefs.setValue("_PREF_SERVER_SEARCH_LOCATION_SCOPE", _searchPattern._locationScope);
		_prefs.setValue("_PREF_SERVER_SEARCH_LOCATION", _searchPattern._locationName);
		// add server specific preferences
		_prefs.setValue("_PREF_SERVER_SEARCH_STREAM_SCOPE", ((PTServerSearchPattern)_searchPattern)._streamScope);
		_prefs.setValue("_PREF_SERVER_SEARCH_STREAM", ((PTServerSearchPattern)_searchPattern)._streamID);
	}
}
