/*
 * Builds the server search page, which adds a stream scope to the inherited design search page: an
 * all-streams radio button, or one stream picked from a combo. Choosing a scope reloads the
 * project tree, the location list and the type tree. Each of these is filled from SPARQL queries
 * run in background jobs, which the UI thread joins and waits on. The results are cached per
 * stream in maps that live as long as the page. `setupData` seeds the pattern either from
 * preferences or from the most recent earlier result. `performAction` runs the query in a job,
 * keeps the result list most-recent-first and saves the criteria back to preferences.
 */
package com.ibm.pdp.server.page;

import com.ibm.pdp.explorer.model.PTFolder;
import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.pattern.IPTInternalSearchPattern;
import com.ibm.pdp.explorer.model.pattern.PTAbstractDesignSearchPattern;
import com.ibm.pdp.explorer.model.result.IPTInternalSearchResult;
import com.ibm.pdp.explorer.model.tool.PTProjectCriterion;
import com.ibm.pdp.explorer.page.PTAbstractDesignSearchPage;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.mdl.kernel.MetaEntity;
import com.ibm.pdp.mdl.kernel.UserEntity;
import com.ibm.pdp.mdl.meta.path.PTPath;
import com.ibm.pdp.server.common.IPTServerConstants;
import com.ibm.pdp.server.model.PTServerLabel;
import com.ibm.pdp.server.response.PTDocumentResponse;
import com.ibm.pdp.server.core.pattern.PTServerDesignSearchPattern;
import com.ibm.pdp.server.pattern.PTServerSearchPattern;
import com.ibm.pdp.server.plugin.IPTServerPreferences;
import com.ibm.pdp.server.query.PTServerDesignSearchQuery;
import com.ibm.pdp.server.query.SPARQLQuery;
import com.ibm.pdp.server.repository.PTRepositoryManager;
import com.ibm.pdp.server.result.PTServerDesignSearchResult;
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
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.PreferencesUtil;

/**
 * Server Search Page
 *
 */
@SuppressWarnings("restriction")
public class PTServerDesignSearchPage extends PTAbstractDesignSearchPage implements IPTServerConstants, IPTServerPreferences {

  /**
   * Copyright constant
   */
  public static final String copyright = "Licensed Materials - Property of Example Corp\n0000-X00\n(C) Copyright Example Corp. 2010, 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

  /**
   * Page id
   */
  public static final String _PAGE_ID = PTServerDesignSearchPage.class.getName() + "_ID";
  
  /**
   * radio button
   */
  private Button _rdbAllStreams;
  /**
   * Selecting this radio enables the stream combo; the all-streams radio next to it means scope 0
   * in the pattern and in preferences.
   */
  private Button _rdbStream;
    
  /**
   * Holds stream display names sorted alphabetically; `getStreamID` maps the selected text back to
   * an id by searching `_streams`.
   */
  private Combo _cbbStream;
  
  /**
   * Stream id to workspace, loaded once in `setupData`; every later lookup of ids and display
   * names reads this map.
   */
  private Map<String, IWorkspace> _streams;
  
  /**
   * Lazily built copy of id to display name, filled from `_streams` on first use and passed into
   * the query pattern.
   */
  private Map<String, String> _streamDisplayNames;
  
  /**
   * Cache of project roots per stream id; only successful queries are stored, and null or empty
   * ids are never keys.
   */
  private Map<String, Set<PTProjectCriterion>> _byStreamProjects = null;
  
  /**
   * Cache of sorted location names per stream id; it may also hold an empty set under the null key
   * after an all-streams lookup.
   */
  private Map<String, SortedSet<String>> _byStreamLocations = null;
  
  /**
   * User folder names per stream id, null until the first successful `getUserFolders` query; being
   * non-null switches the type handling into user-folder mode.
   */
  private Map<String, List<PTFolder>> _byStreamUserFolders = null;
  
  /**
   * {@inheritDoc}
   */
  @Override
  protected String getContextId()
  {
    // Help context id for this tab, returned unchanged to the inherited page.
    return "com.ibm.pdp.server.doc.cshelp.RTCz_search_tab";
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  protected void createAllGroup(Composite parent) {
    // The inherited groups are created first, so the server scope group and the message composite
    // are added below them in the parent.
    super.createAllGroup(parent);
    // Create the server scope group
    createServerScopeGroup(parent);
    // Create the message composite
    createMessageComposite(parent);
  }

  /**
   * Create the server scope group
   * 
   * @param parent the parent
   */
  private void createServerScopeGroup(Composite parent) {
	// Create the server scope group
    String groupLabel = PTServerPageLabel.getString(PTServerPageLabel._SERVER_SCOPE);
    Group group = PTWidgetTool.createGroup(parent, 2, 2, groupLabel);
    
    // Create the all streams radio button
    String rdbLabel = PTServerPageLabel.getString(PTServerPageLabel._ALL_STREAMS);
    _rdbAllStreams = PTWidgetTool.createRadioButton(group, rdbLabel, false, 2);
    
    // Create the radio button
    rdbLabel = PTServerPageLabel.getString(PTServerPageLabel._STREAM);
    // Both radio buttons start unselected; `refresh` sets the real state from the pattern's stream
    // scope.
    _rdbStream = PTWidgetTool.createRadioButton(group, rdbLabel, false);
    // SWT sends a selection event both to the radio being selected and to the one losing
    // selection, so this handler runs on every scope change and branches on the current state.
    _rdbStream.addSelectionListener(new SelectionAdapter() {
      public void widgetSelected(SelectionEvent e) {
			_cbbStream.setEnabled(_rdbStream.getSelection());
			// Types are refreshed before projects because user folders depend on the current
			// scope, which `getUserFolders` reads from the radio buttons.
			_cbtrvTypes.refresh();
			refreshTypesCheckState();
      
      // With a single stream the tree shows that stream's queried project roots; for all streams
      // it shows one pseudo-root labelled all projects, with empty location and organization.
      Set<PTProjectCriterion> projectRoots = new HashSet<PTProjectCriterion>();
  			if (_rdbStream.getSelection()) {
          projectRoots = getProjectRoots(getStreamID());
  			} else {
          projectRoots.add(new PTProjectCriterion(PTServerPageLabel.getString(PTServerPageLabel._ALL_PROJECTS), "", ""));
  			}
        _cbtrvProjects.setInput(projectRoots);
        _cbtrvProjects.expandAll();
        setProjectsCheckState(true);
  			if (_rdbStream.getSelection()) {
  			  // Locations come from the chosen stream, or from every stream when the id is null;
  			  // the current combo text is passed so `refreshLocation` can keep the user's entry.
  			  refreshLocation(_cbbLocation.getText(), getLocations(getStreamID()));
  			}
  			else {
  	      refreshLocation(_cbbLocation.getText(), getLocations(null));
  			}
  			// Re-evaluated last so the action button reflects the new scope, for example disabled
  			// when a stream is chosen but the combo is empty.
  			_container.setPerformActionEnabled(isPageComplete());
      }
    });
    // Create the stream combo
    _cbbStream = PTWidgetTool.createCombo(group);
    // A new stream choice invalidates types, projects and locations in the same order as the radio
    // handler, but always for the single selected stream.
    _cbbStream.addSelectionListener(new SelectionAdapter() {
      public void widgetSelected(SelectionEvent e) {
			_cbtrvTypes.refresh();
			refreshTypesCheckState();
  			String streamID = getStreamID();
        Set<PTProjectCriterion> projectRoots = getProjectRoots(streamID);
        _cbtrvProjects.setInput(projectRoots);
        _cbtrvProjects.expandAll();
        setProjectsCheckState(true);
        refreshLocation(_cbbLocation.getText(), getLocations(getStreamID()));
  			_container.setPerformActionEnabled(isPageComplete());
      }
    });
  }
  
  /**
   * Get the pre-designed search results 
   * 
   * @return the pre-designed search results (never null)
   */
  protected List<IPTInternalSearchResult> getSearchResults() { 
    // Keeps only server design results that have a basic pattern, preserving the list order that
    // `performAction` keeps most-recent-first.
    List<IPTInternalSearchResult> designResults = new ArrayList<IPTInternalSearchResult>();
    for (IPTInternalSearchResult searchResult : PTModelManager.getServerDesignSearchResults()) {
      // The list also holds the Pacbase advanced results; results without a basic pattern are skipped.
      if (!(searchResult instanceof PTServerDesignSearchResult)) continue;
      PTServerDesignSearchResult designSearchResult = (PTServerDesignSearchResult)searchResult;
      if (designSearchResult.getBasicSearchPattern() != null) {
        designResults.add(designSearchResult);
      }
    }
    return designResults;
  }
  
  /**
   * {@inheritDoc}
   */
  protected void setupData() {
    // With no earlier results the pattern is rebuilt from saved preferences; otherwise the latest
    // result's pattern is reused as is and the combo offers all past expressions.
    List<IPTInternalSearchResult> searchResults = getSearchResults();
    if (searchResults.isEmpty()) {
      // Setup the search pattern
      PTServerDesignSearchPattern searchPattern = new PTServerDesignSearchPattern(getLocation());
      searchPattern._expression = _prefs.get("_PREF_SERVER_SEARCH_EXPRESSION", searchPattern._expression);
      searchPattern._caseSensitive = _prefs.getBoolean("_PREF_SERVER_SEARCH_CASE_SENSITIVE", searchPattern._caseSensitive);    
      // Initialize checked types from preferences
      String encodedCheckedTypes = _prefs.get("_PREF_SERVER_SEARCH_CHECKED_TYPES", "");
      // Checked types are stored as names each followed by ";", so "a;b;" yields a and b; empty
      // pieces, such as from an empty preference, are skipped.
      for (String checkedType : encodedCheckedTypes.split(";")) {
        if (checkedType.length() > 0) {
          searchPattern._checkedTypes.add(checkedType);
        }
      }
      // Limit-to, domain, level operand and level fall back to fixed defaults (0, empty, ">=", 0),
      // while the other fields fall back to the fresh pattern's own values.
      searchPattern._limitTo = _prefs.getInt("_PREF_SERVER_SEARCH_LIMIT_TO", 0); 
      searchPattern._locationScope = _prefs.getInt("_PREF_SERVER_SEARCH_LOCATION_SCOPE", searchPattern._locationScope);    
      searchPattern._locationName = _prefs.get("_PREF_SERVER_SEARCH_LOCATION", searchPattern._locationName);   
      searchPattern._domain = _prefs.get("_PREF_SERVER_SEARCH_DOMAIN", "");
      searchPattern._levelOperand = _prefs.get("_PREF_SERVER_SEARCH_LEVEL_OPERAND", ">=");
      searchPattern._level = _prefs.getInt("_PREF_SERVER_SEARCH_LEVEL", 0);
      searchPattern._streamScope = _prefs.getInt("_PREF_SERVER_SEARCH_STREAM_SCOPE", searchPattern._streamScope);      
      searchPattern._streamID = _prefs.get("_PREF_SERVER_SEARCH_STREAM", searchPattern._streamID);
      _searchPattern = searchPattern;
      _cbbExpression.setText(searchPattern._expression);
    }
    else {
      // Store existing expressions
      for (IPTInternalSearchResult searchResult : searchResults) {
        // The cast holds because `getSearchResults` only returns server design results, whose
        // patterns are read here as server design patterns.
        PTServerDesignSearchPattern searchPattern = (PTServerDesignSearchPattern)searchResult.getSearchPattern();
        _cbbExpression.add(searchPattern._expression);
      } 
      // Setup the search pattern based upon the most recent result
      _searchPattern = (PTServerDesignSearchPattern)(searchResults.get(0)).getSearchPattern();
      // Index 0 is the newest expression, since each search inserts its result at the front of the
      // list.
      _cbbExpression.select(0);
    }
    // Store the checking mode from preferences
    _checkingMode = _prefs.getInt("_PREF_SERVER_SEARCH_CHECKING_MODE", 0);
    // Initialize checked projects from preferences
    String encodedCheckedProjects = _prefs.get("_PREF_SERVER_SEARCH_CHECKED_PROJECTS", "");
    for (String checkedProject : encodedCheckedProjects.split(";")) {
      if (checkedProject.length() > 0) {
        _searchPattern._checkedProjects.add(checkedProject);
      }
    }
    // Setup the location combo box
    _cbbLocation.setText(_searchPattern._locationName);
    // Setup the level operand combo box
    for (String operand : PTAbstractDesignSearchPattern.getOperands()) {
      _cbbLevelOperand.add(operand);
    }
    // Setup the stream combo box
    _streams = PTRepositoryManager.getWorkspaces(getTeamRepository());
    // A sorted set puts display names in alphabetical order and collapses duplicates into one
    // combo entry.
    SortedSet<String> displayNames = new TreeSet<String>();
    for (IWorkspace workspace : _streams.values()) {
      displayNames.add(PTRepositoryManager.getStreamDisplayName(workspace));
    }
    for (String displayName : displayNames) {
      _cbbStream.add(displayName);
    }
  }
  
  /**
   * Get the project roots 
   * 
   * @param streamID the stream id (possibly empty).
   * @return the project roots (never null)
   */
  private Set<PTProjectCriterion> getProjectRoots(String streamID) {
    // No stream means no project roots; this also keeps null and empty ids out of the project
    // cache.
    if (streamID == null || streamID.length() == 0) return Collections.emptySet();
    
    ITeamRepository teamRepository = PTRepositoryManager.getTeamRepository();
    if (teamRepository == null) return Collections.emptySet();
    
    if (_byStreamProjects == null) {
      _byStreamProjects = new HashMap<String, Set<PTProjectCriterion>>();
    }
    // Results are cached per stream id for the life of the page; only a failed query is run again.
    Set<PTProjectCriterion> projectRoots = _byStreamProjects.get(streamID);
    if (projectRoots == null) {
      // Retrieve the locations, projects, organizations and requires of the stream
      String streamURL = PTServerSearchPattern.getStreamURL(streamID);
      // The select clause
      StringBuilder selectClause = new StringBuilder();
      selectClause.append(" ?").append("location");
      selectClause.append(" ?").append("project");
      selectClause.append(" ?").append("organization");
      selectClause.append(" ?").append("requires");
      // The where clause
      StringBuilder whereClause = new StringBuilder();
      SPARQLQuery.appendCriteria(whereClause, "pathVar", "rpp", "location", "location");
      SPARQLQuery.appendCriteria(whereClause, "pathVar", "rpp", "project", "project");
      SPARQLQuery.appendCriteria(whereClause, "pathVar", "rpp", "organization", "organization");
      SPARQLQuery.appendOptionalCriteria(whereClause, "pathVar", "rpp", "requires", "requires");
      // The sparqlQuery
      final SPARQLQuery sparqlQuery = new SPARQLQuery();
      // The query result
      final List<PTPath> paths = new ArrayList<PTPath>();
      // The job to run
      Job internJob = new Job("PTServerDesignSearchPage#getProjectRoots Job...")
      {
        @Override
        protected IStatus run(IProgressMonitor monitor) {
          try {
            paths.addAll(sparqlQuery.queryPaths(streamURL, selectClause.toString(), whereClause.toString(), monitor));
          } catch (TeamRepositoryException e1) {
            PTMessageManager.asyncHandleError(e1.getMessage());
            return Status.CANCEL_STATUS;
          }
          return Status.OK_STATUS;
        }      
      };
      // A system job runs the query off the UI thread, but `join` blocks the caller until it ends;
      // an interruption is rethrown through `Util.rethrow`.
      internJob.setUser(false);
      internJob.schedule();
      try {
        internJob.join();
      } catch (InterruptedException e) {
        throw Util.rethrow(e);
      }   
      // After a failed query the error has already been reported asynchronously; an empty set is
      // returned and nothing is cached, so the next call queries again.
      if (!internJob.getResult().isOK()) return Collections.emptySet();
      // Rows are keyed by project name, so when several rows name the same project the last one
      // read wins for both the criterion and its requires list.
      Map<String, PTProjectCriterion> allProjects = new HashMap<String, PTProjectCriterion>();
      Map<String, List<String>> allRequires = new HashMap<String, List<String>>();
      for (PTPath path : paths) {
        allProjects.put(path.getProjectName(), new PTProjectCriterion(path.getProjectName(), path.getLocationName(), path.getOrganization()));
        allRequires.put(path.getProjectName(), path.getRequires());
      }
      // Retain the relevant of them
      projectRoots = organizeRoots(allProjects, allRequires);
      _byStreamProjects.put(streamID, projectRoots);
    }
   return projectRoots;  
  }

  /**
   * Get the locations
   * 
   * @param streamID the stream id (possibly empty).
   * @return the locations
   */
  private Set<String> getLocations(String streamID) {
    
    // Unlike project roots, a null or empty id is allowed here and means the union of locations
    // over all known streams.
    ITeamRepository teamRepository = PTRepositoryManager.getTeamRepository();
    if (teamRepository == null) return Collections.emptySet();
    
    if (_byStreamLocations == null) {
      _byStreamLocations = new HashMap<String, SortedSet<String>>();
    }
    SortedSet<String> locations = _byStreamLocations.get(streamID);
    // When the stream's project roots are already cached, its locations are derived from them
    // without a query, for example projects in L1, L2 and L1 give {L1, L2}.
    if (locations == null && _byStreamProjects != null) {
      Set<PTProjectCriterion> projects = _byStreamProjects.get(streamID);
      if (projects != null) {
        locations = new TreeSet<String>();
        for (PTProjectCriterion project : projects) {
          locations.add(project.getLocation());
        }
        _byStreamLocations.put(streamID, locations);
      }
    }
    // Otherwise
    if (locations == null) {
      // The select clause
      StringBuilder selectClause = new StringBuilder("?streamId");
      selectClause.append(" ?").append("location");
      // The where clause
      StringBuilder whereClause = new StringBuilder();
      SPARQLQuery.appendCriteria(whereClause, "streamVar", "scm", "streamId", "streamId");
      whereClause.append("\n");
      SPARQLQuery.appendCriteria(whereClause, "streamVar", "scm", "fragment", "fragment");
      whereClause.append("GRAPH ?").append("fragment").append(" {\n");
      SPARQLQuery.appendCriteria(whereClause, "rppVar", "rpp", "location", "location");
      whereClause.append("}\n");
      // The sparqlQuery
      final SPARQLQuery sparqlQuery = new SPARQLQuery();
      // The query result
      final List<PTPath> paths = new ArrayList<PTPath>();
      // The job to run
      Job internJob = new Job("PTServerDesignSearchPage#getLocations Job...")
      {
        @Override
        protected IStatus run(IProgressMonitor monitor) {
          try {
            paths.addAll(sparqlQuery.queryPaths(null, selectClause.toString(), whereClause.toString(), monitor));
          } catch (TeamRepositoryException e1) {
            PTMessageManager.asyncHandleError(e1.getMessage());
            return Status.CANCEL_STATUS;
          }
          return Status.OK_STATUS;
        }      
      };
      internJob.setUser(false);
      internJob.schedule();
      try {
        internJob.join();
      } catch (InterruptedException e) {
        throw Util.rethrow(e);
      }   
      // On failure nothing new is cached and an empty set is returned, so a later call runs the
      // query again.
      if (!internJob.getResult().isOK()) return Collections.emptySet();
      // Retain the relevant of them
      for (PTPath path : paths) {
        // Every stream in the result gets its own entry, so one query fills the cache for all
        // streams; an existing set, for example one derived from projects, is merged into rather
        // than replaced.
        SortedSet<String> streamLocations = _byStreamLocations.get(path.getStreamID());
        if (streamLocations == null) {
          streamLocations = new TreeSet<String>();
          _byStreamLocations.put(path.getStreamID(), streamLocations);
        }
        streamLocations.add(path.getLocationName());
      }
      locations = _byStreamLocations.get(streamID);
      // An empty set is stored for an id the query did not return, including the null all-streams
      // key, so the query is not repeated for it.
      if (locations == null) {
        locations = new TreeSet<String>();
        _byStreamLocations.put(streamID, locations);
      }
    }
    // Return all locations
    if (streamID == null || streamID.length() == 0) {
      // For all streams a fresh union is built, for example {A} and {A, B} from two streams give
      // {A, B}; the cached sets themselves are left untouched.
      locations = new TreeSet<String>();
      for (SortedSet<String> values : _byStreamLocations.values()) {
        locations.addAll(values);
      }
      return locations;
    }
    // Otherwise
    return locations;
  }
  
  /**
   * Refresh the page
   */
  @Override
  protected void refresh() {
    super.refresh();
    // Refresh the server scope and stream
    PTServerDesignSearchPattern searchPattern = (PTServerDesignSearchPattern)_searchPattern;
    // Scope 0 means all streams; any other value selects the single-stream radio and enables the
    // combo.
    boolean all = searchPattern._streamScope == 0;
    _rdbAllStreams.setSelection(all);
    _rdbStream.setSelection(!all);
    _cbbStream.setEnabled(!all);
    // The stored stream id is mapped to its display name; when that name is not in the combo the
    // first entry is used, and with an empty combo the index stays -1, which SWT's select ignores.
    IWorkspace workspace = _streams.get(searchPattern._streamID);
    int index = _cbbStream.indexOf(PTRepositoryManager.getStreamDisplayName(workspace));
    if (index < 0 && _cbbStream.getItemCount() > 0) {
      index = 0;
    }
    _cbbStream.select(index);
    // Same rebuild as the scope handlers: single-stream project roots or the all-projects
    // pseudo-root, then checked projects and locations, then the action button state.
    Set<PTProjectCriterion> projectRoots = new HashSet<PTProjectCriterion>();
    if (_rdbStream.getSelection()) {
      projectRoots = getProjectRoots(getStreamID());
    } else {
      projectRoots.add(new PTProjectCriterion(PTServerPageLabel.getString(PTServerPageLabel._ALL_PROJECTS), "", ""));
    }
    _cbtrvProjects.setInput(projectRoots);
    _cbtrvProjects.expandAll();
    setProjectsCheckState(true);
    refreshLocation(_cbbLocation.getText(), getLocations(_rdbStream.getSelection() ? getStreamID() : null));
    _container.setPerformActionEnabled(isPageComplete());
  }  
  
  /**
   * {@inheritDoc}
   */
  @Override
  protected void refreshTypesCheckState() {
    // User folders are checked again only in user-folder mode, using the names saved in the
    // pattern's checked types.
    super.refreshTypesCheckState();
    // If there is a user folder platform
    if (_byStreamUserFolders != null) {
      // Check existing user folders
      for (PTFolder userFolder : getUserFolders().values()) {
        if (_searchPattern._checkedTypes.contains(userFolder.getName())) {
          _cbtrvTypes.setChecked(userFolder, true);
        }
      }
    }
  }
  
  /**
   * Check whether the page is complete or not
   * Overridden
   * 
   * @return true if the search page is complete, false otherwise.
   */
  @Override
  protected boolean isPageComplete() {
    // Check the super 
    if (!super.isPageComplete()) return false;
    // Check the stream name
    if (_rdbStream.getSelection() && (_cbbStream.getText() == null || _cbbStream.getText().length() == 0)) {
      // A single-stream search needs a stream name; with the all-streams radio the combo content
      // is ignored.
      return false;
    }
    // Return positive status otherwise
    return true;
  }
  
  /**
   * {@inheritDoc} 
   */
  @Override
  protected Set<String> getCheckedTypes() {
    // If there is a user folders platform
    if (_byStreamUserFolders != null) {
      // The checked types
      Set<String> checkedTypes = new HashSet<String>();
      // Initialize
      for (Object checkedElement : _cbtrvTypes.getCheckedElements()) {
        // Only folder elements count; their names are what the pattern stores as checked types.
        if (checkedElement instanceof PTFolder) {
          checkedTypes.add(((PTFolder)checkedElement).getName());
        }
      }
      // Determine if all user folders are chosen
      boolean allUserFolders = true; 
      Map<String, PTFolder> userFolders = getUserFolders();
      for (PTFolder userFolder : userFolders.values()) {
        if (!checkedTypes.contains(userFolder.getName())) {
          allUserFolders = false;
          break;
        }
      }
      // For example, with user folders A and B, checked {A, B, x} becomes {x}; checked {A, x}
      // keeps the folder names but drops the user entity type name, the simple class name in lower
      // case.
      if (allUserFolders) {
        checkedTypes.removeAll(userFolders.keySet()); // Clear them ... as all user folders are checked
      }
      else {
        checkedTypes.remove(UserEntity.class.getSimpleName().toLowerCase()); // Clear the user entity
      }
      return checkedTypes;
    }
    // Otherwise
    return super.getCheckedTypes();
  }

  /**
   * Get the preferences user types 
   * 
   * @return the preferences user types (never null)
   */
  protected Set<String> getPrefsUserTypes() {
    // Computed once and then cached, so later preference changes are not seen; the set is the
    // saved checked types minus the location's predefined folder names for the preferred facet.
    if (_prefsUserTypes == null) {  
      _prefsUserTypes = new HashSet<String>();
      // Initialize checked types from preferences
      String encodedCheckedTypes = _prefs.get("_PREF_SERVER_SEARCH_CHECKED_TYPES", "");
      for (String checkedType : encodedCheckedTypes.split(";")) {
        if (checkedType.length() > 0) {
          _prefsUserTypes.add(checkedType);
        }
      }
      // Clear the system types
      for (PTFolder folder : getLocation().getPredefinedFolders(PTModelManager.getPreferredFacet())) {
        if (_prefsUserTypes.contains(folder.getName())) {
          _prefsUserTypes.remove(folder.getName());
        }
      }
    }
    return _prefsUserTypes;
  }

  /**
   * {@inheritDoc}
   */
  public boolean performAction() {
    // Make sure of the license
    if (!PTModelManager.checkLicense()) return true;
    // Make sure there is a team repository
    ITeamRepository teamRepository = PTRepositoryManager.getTeamRepository();
    if (teamRepository == null) return true;
    // Make sure there is no server task in progress
    Job[] jobs = Job.getJobManager().find("RPP_FAMILY");
    if (jobs.length > 0) {
      PTMessageManager.handleWarning(PTServerPageLabel.getString(PTServerPageLabel._SERVER_TASK_IN_PROGRESS));
      return true;
    }
    // Launch the search query
    final PTServerDesignSearchQuery searchQuery = newQuery();
    Job searchJob = new PTServerJob(PTServerPageLabel.getString(PTServerPageLabel._SEARCH_TASK)) {
      @Override
      protected IStatus run(IProgressMonitor monitor) {
        try {
          searchQuery.run(monitor);
        } catch (OperationCanceledException oce) {
          PTMessageManager.asyncHandleError(oce.getMessage());
        }
        // Remove any duplicated search criteria
        List<IPTInternalSearchResult> searchResults = PTModelManager.getServerDesignSearchResults();
        // At most one earlier result whose pattern name matches `_searchPattern` is removed, so
        // repeating a search does not leave two entries.
        for (int i = 0; i < searchResults.size(); i++) {
          IPTInternalSearchPattern searchPattern = searchResults.get(i).getSearchPattern();
          if (searchPattern != null && searchPattern.getName().equals(_searchPattern.getName())){
            PTModelManager.getServerDesignSearchResults().remove(i);
            break;
          }
        }
        // Insert the result at the first position
        searchResults.add(0, (IPTInternalSearchResult)searchQuery.getSearchResult());
        // Store the preferences
        updatePreferences();
        if (!monitor.isCanceled()) {
          // SWT widgets may only be touched on the display thread, so the view is opened and given
          // the result through `asyncExec`, and only when the run was not cancelled.
          Display.getDefault().asyncExec(new Runnable() {
            @Override
            public void run() {
              PTServerDesignSearchView searchView = PTServerDesignSearchView.openInActivePerspective();
              searchView.setInput(searchQuery.getSearchResult());
            }
          });
        }
        monitor.done();
        // The status mirrors the monitor, so a cancelled run ends with a cancel status even though
        // its result was stored.
        return monitor.isCanceled() ? Status.CANCEL_STATUS : Status.OK_STATUS;
      }
    };
    // Interactive priority with user mode shows the search as a foreground task with visible
    // progress, unlike the hidden lookup jobs.
    searchJob.setPriority(Job.INTERACTIVE);
    searchJob.setUser(true);
    searchJob.schedule();
    // Otherwise
    return true;
  }

  /**
   * Return the team repository
   * 
   * @return the team repository
   */
  private ITeamRepository getTeamRepository() {
    // Get the team repository
    ITeamRepository teamRepository = PTRepositoryManager.getTeamRepository();
    // With no current repository but logged ones, the server preference page is opened modally and
    // the repository is read again afterwards; with none logged a warning is shown and null is
    // returned.
    if (teamRepository == null) {
      if (PTRepositoryManager.getLoggedRepositories().size() > 0) {
        // Open the preferences dialog
        String preferencePageId = PTServerPreferencePage._ID;
        String[] displayedIds = new String[] { preferencePageId };
        Dialog dialog = PreferencesUtil.createPreferenceDialogOn(getShell(), preferencePageId, displayedIds, null);
        dialog.open();
        teamRepository = PTRepositoryManager.getTeamRepository();
      }
      else {
        // Handle a warning
        String message = PTServerLabel.getString(PTServerLabel._NO_LOGGED_REPOSITORY_MORE);
        PTMessageManager.handleWarning(message);
      }
    }
    return teamRepository;    
  }
  /**
   * Return a new query as returned by the search criteria
   * 
   * @return the new query (never null)
   */
  private PTServerDesignSearchQuery newQuery() {
    // Update the search pattern
    PTServerDesignSearchPattern searchPattern = new PTServerDesignSearchPattern(getLocation());
    // The inherited update fills the common criteria; the stream scope, id and id-to-name map are
    // added here from the current widgets.
    updateSearchPattern(searchPattern);
    searchPattern._streamScope = getStreamScope();
    searchPattern._streamID = getStreamID();
    searchPattern._streamIDs = getStreamDisplayNames();
    // Return the new query
    return new PTServerDesignSearchQuery(searchPattern, _streams);
  }
  
  /**
   * Get the stream scope
   * 
   * @return the stream scope (0 for all streams, 1 for a single stream)
   */
  private int getStreamScope() {
    // Returns 0 when the all-streams radio is selected and 1 otherwise, matching the values
    // `refresh` reads back.
    int streamScope = 1;
    if (_rdbAllStreams.getSelection()) {
      return 0;
    }
    return streamScope;
  }
  
  /**
   * Get the stream id
   * 
   * @return the stream id (non null, possibly empty)
   */
  private String getStreamID() {
    // The selected display name
    String displayName = _cbbStream.getText();
    // Retrieve the stream id
    for (String streamID : _streams.keySet()) {
      // Linear search by display name; if two streams share a name, whichever id the map yields
      // first is returned, and an unmatched or empty combo text gives "".
      IWorkspace workspace = _streams.get(streamID);
      if (PTRepositoryManager.getStreamDisplayName(workspace).equals(displayName)) {
        return streamID;
      }
    }
    // Otherwise
    return "";
  }

  /**
   * Get the stream display names
   * 
   * @return the stream display names (never null)
   */
  private Map<String, String> getStreamDisplayNames() {
    // Built from `_streams` on first use and never rebuilt, which is sound while `_streams` is
    // only set once in `setupData`.
    if (_streamDisplayNames == null) {
      _streamDisplayNames = new HashMap<String, String>();
      for (String streamID : _streams.keySet()) {
        IWorkspace workspace = _streams.get(streamID);
        _streamDisplayNames.put(streamID, PTRepositoryManager.getStreamDisplayName(workspace));
      }
    }
    return _streamDisplayNames;
  }
  
  /**
   * Update the preferences
   */
  private void updatePreferences() {
		_prefs.put("_PREF_SERVER_SEARCH_EXPRESSION", _searchPattern._expression);
		_prefs.putBoolean("_PREF_SERVER_SEARCH_CASE_SENSITIVE", _searchPattern._caseSensitive);
		// Sets are encoded as names each followed by ";", for example {a, b} gives "a;b;" in set
		// iteration order, matching the split in `setupData` and `getPrefsUserTypes`.
		StringBuilder encodedCheckedTypes = new StringBuilder();
		for (String checkedType : _searchPattern._checkedTypes) {
			encodedCheckedTypes.append(checkedType).append(";");
		}
		_prefs.put("_PREF_SERVER_SEARCH_CHECKED_TYPES", encodedCheckedTypes.toString());
		// The checking mode and the checked projects are stored under their own keys because
		// `setupData` reads them for both the fresh and the reused pattern.
		_prefs.putInt("_PREF_SERVER_SEARCH_CHECKING_MODE", getCheckingMode());
    StringBuilder encodedCheckedProjects = new StringBuilder();
    for (String checkedProject : _searchPattern._checkedProjects) {
      encodedCheckedProjects.append(checkedProject).append(";");
    }
    _prefs.put("_PREF_SERVER_SEARCH_CHECKED_PROJECTS", encodedCheckedProjects.toString());
		_prefs.putInt("_PREF_SERVER_SEARCH_LIMIT_TO", _searchPattern._limitTo);
		_prefs.putInt("_PREF_SERVER_SEARCH_LOCATION_SCOPE", _searchPattern._locationScope);
		_prefs.put("_PREF_SERVER_SEARCH_LOCATION", _searchPattern._locationName);
		_prefs.put("_PREF_SERVER_SEARCH_DOMAIN", _searchPattern._domain);
		_prefs.put("_PREF_SERVER_SEARCH_LEVEL_OPERAND", _searchPattern._levelOperand);
		_prefs.putInt("_PREF_SERVER_SEARCH_LEVEL", _searchPattern._level);
		// The stream fields exist only on the server pattern, hence the casts; they are read back
		// by `setupData` when no earlier results exist.
		_prefs.putInt("_PREF_SERVER_SEARCH_STREAM_SCOPE", ((PTServerDesignSearchPattern)_searchPattern)._streamScope);
    _prefs.put("_PREF_SERVER_SEARCH_STREAM", ((PTServerDesignSearchPattern)_searchPattern)._streamID);
	}

  /**
   * Get the user folders
   * 
   * @return the user folders
   */
  public Map<String, PTFolder> getUserFolders() {
    // Initialize
    if (_byStreamUserFolders == null) {
      // Make sure there is a team repository
      ITeamRepository teamRepository = PTRepositoryManager.getTeamRepository();
      if (teamRepository == null) return Collections.emptyMap();
      // Retrieve the folder names in the streams
      Shell shell = getShell();
      shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));
      // The select clause
      StringBuilder selectClause = new StringBuilder("?streamId");
      selectClause.append(" ?").append("name");
      // The where clause
      StringBuilder whereClause = new StringBuilder();
      SPARQLQuery.appendCriteria(whereClause, "streamVar", "scm", "streamId", "streamId");
      whereClause.append("\n");
      SPARQLQuery.appendCriteria(whereClause, "streamVar", "scm", "fragment", "fragment");
      whereClause.append("GRAPH ?").append("fragment").append(" {\n");
      // Selects the stream id and the name of every meta entity in each stream fragment, each name
      // giving one user folder.
      SPARQLQuery.appendCriteria(whereClause, "rppVar", "rpp", "type", MetaEntity.class.getSimpleName().toLowerCase(), true, true);
      SPARQLQuery.appendCriteria(whereClause, "rppVar", "rpp", "name", "name");
      whereClause.append("}\n");
      // The sparqlQuery
      final SPARQLQuery sparqlQuery = new SPARQLQuery();
      // Execute
      final List<PTDocumentResponse> documents = new ArrayList<PTDocumentResponse>();
      // The job to run
      Job internJob = new Job("PTServerDesignSearchPage#getUserFolders Job...")
      {
        @Override
        protected IStatus run(IProgressMonitor monitor) {
          try {
            documents.addAll(sparqlQuery.queryDocuments(null, selectClause.toString(), whereClause.toString(), monitor));
          } catch (TeamRepositoryException e1) {
            PTMessageManager.asyncHandleError(e1.getMessage());
            return Status.CANCEL_STATUS;
          }
          return Status.OK_STATUS;
        }      
      };
      internJob.setUser(false);
      internJob.schedule();
      try {
        internJob.join();
      } catch (InterruptedException e) {
        shell.setCursor(null);
        throw Util.rethrow(e);
      }   
      if (!internJob.getResult().isOK()) {
        shell.setCursor(null);
        return Collections.emptyMap();
      }
  
      // Retain all the user folders per stream
      _byStreamUserFolders = new HashMap<String, List<PTFolder>>();
      for (PTDocumentResponse document : documents) {
        List<PTFolder> userFolders = _byStreamUserFolders.get(document.getStreamID());
        if (userFolders == null) {
          userFolders = new ArrayList<PTFolder>();
          _byStreamUserFolders.put(document.getStreamID(), userFolders);
        }
        userFolders.add(new PTFolder(document.getDocument().getName(), null, null));
      }
      shell.setCursor(null);
    }
    // Determine checked streams
    Set<String> streamIDs = new HashSet<String>();
    // All streams take every stream that has folders; otherwise only the selected stream id is
    // used, which matches nothing when it is empty.
    if (_rdbAllStreams.getSelection()) {
      streamIDs.addAll(_byStreamUserFolders.keySet());
    }
    else {
      streamIDs.add(getStreamID());
    }
    // Retain all the relevant user folders per stream
    Map<String, PTFolder> retainedFolders = new HashMap<String, PTFolder>();
    for (String streamID : streamIDs) {
      List<PTFolder> userFolders = _byStreamUserFolders.get(streamID);
      if (userFolders != null) {
        for (PTFolder userFolder : userFolders) {
          // Keyed by name, so the same folder in two streams is kept once; for example streams
          // with {A, B} and {B, C} give A, B and C.
          retainedFolders.put(userFolder.getName(), userFolder);
        }
      }
    }
    return retainedFolders;
  }
    
  /**
   * Has user folders
   * 
   * @return true if has user folders, false otherwise
   */
  public boolean hasUserFolders() {
    // True until folders have been loaded, so callers assume folders may exist; after a load it is
    // true only when at least one stream returned a folder.
    return _byStreamUserFolders == null || _byStreamUserFolders.size() > 0;
  }

}
