/*
 * Drives the design search dialog page. setupData restores the page state, either from the held
 * PTDesignSearchResult entries (the first one becomes the current pattern) or, when there are
 * none, from the explorer preferences. performAction runs a query on the current pattern, drops an
 * earlier result whose pattern has the same name, puts the new result first, saves the page state
 * back to preferences and shows the result in the design search view. The project tree is fed with
 * root criteria built from workspace projects whose nature points at an opened location. User
 * folders are built once, one per MetaEntity element of each opened location, cached by location
 * name, and filtered on each request by the location scope controls.
 */
package com.ibm.pdp.explorer.page;

import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTFolder;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.pattern.IPTInternalSearchPattern;
import com.ibm.pdp.explorer.model.pattern.PTAbstractDesignSearchPattern;
import com.ibm.pdp.explorer.model.pattern.PTDesignSearchPattern;
import com.ibm.pdp.explorer.model.query.PTDesignSearchQuery;
import com.ibm.pdp.explorer.model.result.IPTInternalSearchResult;
import com.ibm.pdp.explorer.model.result.PTDesignSearchResult;
import com.ibm.pdp.explorer.model.tool.PTProjectCriterion;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.explorer.plugin.IPTPreferences;
import com.ibm.pdp.explorer.view.PTDesignSearchView;
import com.ibm.pdp.mdl.kernel.MetaEntity;
import com.ibm.pdp.mdl.kernel.UserEntity;
import com.ibm.pdp.mdl.meta.Document;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

public class PTDesignSearchPage 
  extends PTAbstractDesignSearchPage 
  implements IPTPreferences {

  public static final String copyright = "" + //$NON-NLS-1$
    "Licensed Materials - Property of Example Vendor" + "\n" + //$NON-NLS-1$ //$NON-NLS-2$
    "5725-H03" + "\n" + //$NON-NLS-1$ //$NON-NLS-2$
    "(C) Copyright Example Vendor 2010, 2018." + "   " + //$NON-NLS-1$ //$NON-NLS-2$
    "All rights reserved." + "\n" + //$NON-NLS-1$ //$NON-NLS-2$
    "US Government Users Restricted Rights - " + //$NON-NLS-1$
    "Use, duplication or disclosure restricted by " + //$NON-NLS-1$
    "GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

  public static final String _PAGE_ID = PTDesignSearchPage.class.getName() + "_ID"; //$NON-NLS-1$

  /**
   * Stays null until getUserFolders first runs. While it is null, refreshTypesCheckState and
   * getCheckedTypes use only the parent behaviour, and hasUserFolders returns true.
   */
  private Map<String, List<PTFolder>> _byLocationUserFolders = null;

  /**
   * {@inheritDoc}
   */
  @Override
  protected String getContextId() {
    return "com.ibm.pdp.doc.cshelp.Design_Search"; //$NON-NLS-1$
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void createAllGroup(Composite composite) {
    super.createAllGroup(composite);
    createMessageComposite(composite);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected List<IPTInternalSearchResult> getSearchResults() {
    List<IPTInternalSearchResult> searchResults = new ArrayList<IPTInternalSearchResult>();
    // Keeps only design search results, since the model's list can hold other result kinds.
    for (IPTInternalSearchResult searchResult : PTModelManager.getDesignSearchResults()) {
      if (searchResult instanceof PTDesignSearchResult) {
        searchResults.add(searchResult);
      }
    }
    return searchResults;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void setupData() {
    List<IPTInternalSearchResult> searchResults = getSearchResults();

    // With no held result, a new pattern for the current location is filled from preferences, and
    // the pattern's own values serve as defaults where a key is missing.
    if (searchResults.isEmpty()) {
      // set data from pdp explore preferences
      PTDesignSearchPattern searchPattern = new PTDesignSearchPattern(getLocation());
      searchPattern._expression = _prefs.get("_PREF_SEARCH_EXPRESSION", searchPattern._expression); //$NON-NLS-1$
      searchPattern._caseSensitive = _prefs.getBoolean("_PREF_SEARCH_CASE_SENSITIVE", searchPattern._caseSensitive); //$NON-NLS-1$
      String encodedCheckedTypes = _prefs.get("_PREF_SEARCH_CHECKED_TYPES", ""); //$NON-NLS-1$ //$NON-NLS-2$
      // Entries are stored with ";" after each one: "a;b;" splits into "a" and "b". An empty
      // stored value splits into one empty piece, and the length test skips it.
      for(String checkedType : encodedCheckedTypes.split(";")) { //$NON-NLS-1$
        if(checkedType.length() > 0) {
          searchPattern._checkedTypes.add(checkedType);
        }
      }
      // Unlike the expression and case flag, limit-to, level and the text fields fall back to
      // fixed defaults (0, "" or ">=") rather than to the new pattern's values.
      searchPattern._limitTo = _prefs.getInt("_PREF_SEARCH_LIMIT_TO", 0); //$NON-NLS-1$
      searchPattern._locationScope = _prefs.getInt("_PREF_SEARCH_LOCATION_SCOPE", searchPattern._locationScope); //$NON-NLS-1$
      searchPattern._locationName = _prefs.get("_PREF_SEARCH_LOCATION", ""); //$NON-NLS-1$ //$NON-NLS-2$
      searchPattern._domain = _prefs.get("_PREF_SEARCH_DOMAIN", ""); //$NON-NLS-1$ //$NON-NLS-2$
      searchPattern._levelOperand = _prefs.get("_PREF_SEARCH_LEVEL_OPERAND", ">="); //$NON-NLS-1$ //$NON-NLS-2$
      searchPattern._level = _prefs.getInt("_PREF_SEARCH_LEVEL", 0); //$NON-NLS-1$
      _searchPattern = searchPattern;
      _cbbExpression.setText(searchPattern._expression);
    } else {
      for (IPTInternalSearchResult searchResult : searchResults) {
        // Every earlier expression is added to the combo in list order, so index 0 matches the
        // first result.
        PTDesignSearchPattern searchPattern = (PTDesignSearchPattern)searchResult.getSearchPattern();
        _cbbExpression.add(searchPattern._expression);
      }
      // The current pattern is the object held by that first result. The page does not build a new
      // one here.
      _searchPattern = (PTDesignSearchPattern) searchResults.get(0).getSearchPattern();
      _cbbExpression.select(0);
    }

    // set checking mode values
    _checkingMode = _prefs.getInt("_PREF_SEARCH_CHECKING_MODE", 0); //$NON-NLS-1$
    // Runs in both branches, so the stored checked projects are added to whichever pattern was
    // chosen above.
    String encodedCheckedProjects = _prefs.get("_PREF_SEARCH_CHECKED_PROJECTS", ""); //$NON-NLS-1$ //$NON-NLS-2$
    for(String checkedProject : encodedCheckedProjects.split(";")) { //$NON-NLS-1$
      if(checkedProject.length() > 0) {
        _searchPattern._checkedProjects.add(checkedProject);
      }
    }

    // Initialize location combo box with list of opened locations.
    SortedSet<String> locations = new TreeSet<String>();
    // The TreeSet sorts location names alphabetically and drops duplicates before the combo is
    // refreshed.
    for (PTLocation location : PTModelManager.getLocations()) {
      if (location.isOpened()) {
        locations.add(location.getName());
      }
    }
    refreshLocation(_searchPattern._locationName, locations);

    // Initialize operand combo box with list of operands.
    for (String operand : PTAbstractDesignSearchPattern.getOperands()) {
      _cbbLevelOperand.add(operand);
    }
  }

  /**
   * Maps each qualifying project name to its criterion and to its nature's required paths.
   * Projects without a PTNature, or whose location is missing or closed, are skipped.
   * organizeRoots then turns the two maps into the root set for the project tree.
   */
  private Set<PTProjectCriterion> getProjectRoots() {
    // Collect the projects of opened locations and their required paths.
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

    Set<PTProjectCriterion> projectRoots = organizeRoots(allProjects, allRequires);

    return projectRoots;
  }

  @Override
  protected void refresh() {
    super.refresh();
    // Rebuilds the project tree after the parent refresh and expands it fully. The perform action
    // button then follows isPageComplete.
    _cbtrvProjects.setInput(getProjectRoots());
    _cbtrvProjects.expandAll();
    setProjectsCheckState(true);
    _container.setPerformActionEnabled(isPageComplete());
  }

  @Override
  protected void refreshTypesCheckState() {
    super.refreshTypesCheckState();
    // Until user folders are loaded, there are no user folder items to check.
    if (_byLocationUserFolders == null) {
      return;
    }

    // Checks each in-scope user folder whose name is in the pattern's checked types.
    for (PTFolder folder : getUserFolders().values()) {
      if (_searchPattern._checkedTypes.contains(folder.getName())) {
        _cbtrvTypes.setChecked(folder, true);
      }
    }
  }

  @Override
  protected Set<String> getCheckedTypes() {
    // Without loaded user folders, the parent decides the checked types.
    if (_byLocationUserFolders == null) {
      return super.getCheckedTypes();
    }

    Set<String> checkedTypes = new HashSet<String>();

    for (Object checkedElement : _cbtrvTypes.getCheckedElements()) {
      if (checkedElement instanceof PTFolder) {
        checkedTypes.add(((PTFolder)checkedElement).getName());
      }
    }

    // Test if all user types are checked
    boolean allUserFolders = true;
    Map<String, PTFolder> userFolders = getUserFolders();
    for (PTFolder userFolder : userFolders.values()) {
      if (!checkedTypes.contains(userFolder.getName())) {
        allUserFolders = false;
        break;
      }
    }

    // If every in-scope user folder is checked, their individual names are dropped. Otherwise the
    // lowercased UserEntity type name is dropped. With user folders A and B: {A, B, x} gives {x},
    // and {A, x, userentity} gives {A, x}. With no user folders the flag stays true and nothing is
    // removed.
    if (allUserFolders) {
      checkedTypes.removeAll(userFolders.keySet());
    } else {
      checkedTypes.remove(UserEntity.class.getSimpleName().toLowerCase());
    }
    return checkedTypes;
  }
  
  @Override
  protected Set<String> getPrefsUserTypes() {
    
      // Parsed once and cached. It uses the same ";" encoding as setupData, then removes the
      // predefined folder names of the current location's preferred facet, so only user type names
      // remain.
      if(_prefsUserTypes == null) {  
          _prefsUserTypes = new HashSet<String>();
          String encodedCheckedTypes = _prefs.get("_PREF_SEARCH_CHECKED_TYPES", ""); //$NON-NLS-1$ //$NON-NLS-2$
          for(String checkedType : encodedCheckedTypes.split(";")) { //$NON-NLS-1$
            if(checkedType.length() > 0) {
              _prefsUserTypes.add(checkedType);
            }
          }
          
          // remove predefined folder names
          for(PTFolder folder : getLocation().getPredefinedFolders(PTModelManager.getPreferredFacet())) {
            if(_prefsUserTypes.contains(folder.getName())) {
              _prefsUserTypes.remove(folder.getName());  
            }
          }     
      }
      
      return _prefsUserTypes;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean performAction() {

    // Show a wait cursor while the query runs
    Shell shell = getShell();
    // Wait cursor while the query runs; reset to the default near the end of the method.
    shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));

    // Create, run query and add search result.
    PTDesignSearchQuery searchQuery = newQuery();
    // The query runs on the calling thread, and the NullProgressMonitor reports no progress.
    searchQuery.run(new NullProgressMonitor());

    // Remove the same result pattern from results list before add.
    List<IPTInternalSearchResult> searchResults = PTModelManager.getDesignSearchResults();
    // Only the first result whose pattern name equals the current one is removed, so equal names
    // are not listed twice. Results with a null pattern are skipped.
    for (int i = 0; i < searchResults.size(); i++) {
      IPTInternalSearchPattern searchPattern = searchResults.get(i).getSearchPattern();
      if (searchPattern != null && searchPattern.getName().equals(_searchPattern.getName())) {
        PTModelManager.getDesignSearchResults().remove(i);
        break;
      }
    }

    // Add search result to the unique result patterns list (just to record patterns).
    searchResults.add(0, (IPTInternalSearchResult) searchQuery.getSearchResult());

    // Save info page (recorded in pdp explorer preferences)
    updatePreferences();

    // Save query result in View
    PTDesignSearchView searchView = PTDesignSearchView.openInActivePerspective();
    // The view opened in the active perspective is given this query's result.
    searchView.setInput(searchQuery.getSearchResult());

    // Restore the default cursor
    shell.setCursor(null);

    // close dialog
    return true;
  }

  /**
   * Creates a new query with the pattern on this page.
   * 
   * @return PTDesignSearchQuery
   */
  private PTDesignSearchQuery newQuery() {
    PTDesignSearchPattern searchPattern = new PTDesignSearchPattern(getLocation());
    updateSearchPattern(searchPattern);
    // The query is built on _searchPattern, the same pattern that performAction compares by name
    // and that updatePreferences saves.
    return new PTDesignSearchQuery((PTDesignSearchPattern)_searchPattern);
  }

  /**
   * Updates the info page preference
   */
  private void updatePreferences() {
    // Writes the same keys that setupData reads. The lists get ";" after each entry, so types a
    // and b are stored as "a;b;". The checking mode comes from getCheckingMode, not from the
    // pattern.
    _prefs.put("_PREF_SEARCH_EXPRESSION", _searchPattern._expression); //$NON-NLS-1$
    _prefs.putBoolean("_PREF_SEARCH_CASE_SENSITIVE", _searchPattern._caseSensitive); //$NON-NLS-1$
    StringBuilder encodedCheckedTypes = new StringBuilder();
    for(String checkedType : _searchPattern._checkedTypes) {
      encodedCheckedTypes.append(checkedType).append(";"); //$NON-NLS-1$
    }
    _prefs.put("_PREF_SEARCH_CHECKED_TYPES", encodedCheckedTypes.toString()); //$NON-NLS-1$
    _prefs.putInt("_PREF_SEARCH_CHECKING_MODE", getCheckingMode()); //$NON-NLS-1$
    StringBuilder encodedCheckedProjects = new StringBuilder();
    for(String checkedProject : _searchPattern._checkedProjects) {
      encodedCheckedProjects.append(checkedProject).append(";"); //$NON-NLS-1$
    }
    _prefs.put("_PREF_SEARCH_CHECKED_PROJECTS", encodedCheckedProjects.toString()); //$NON-NLS-1$
    _prefs.putInt("_PREF_SEARCH_LIMIT_TO", _searchPattern._limitTo); //$NON-NLS-1$
    _prefs.putInt("_PREF_SEARCH_LOCATION_SCOPE", _searchPattern._locationScope); //$NON-NLS-1$
    _prefs.put("_PREF_SEARCH_LOCATION", _searchPattern._locationName); //$NON-NLS-1$
    _prefs.put("_PREF_SEARCH_DOMAIN", _searchPattern._domain); //$NON-NLS-1$
    _prefs.put("_PREF_SEARCH_LEVEL_OPERAND", _searchPattern._levelOperand); //$NON-NLS-1$
    _prefs.putInt("_PREF_SEARCH_LEVEL", _searchPattern._level); //$NON-NLS-1$
  }

  /////////////////////// USER SECTION //////////////////////

  /**
   * Initialize the user folders when necessary
   */  
  @Override
  public Map<String, PTFolder> getUserFolders() {
    // Loads only on the first call, under a wait cursor. The cache is never rebuilt, and later
    // calls only filter it.
    if (_byLocationUserFolders == null) {

      // Show a wait cursor while the folders are loaded
      _byLocationUserFolders = new HashMap<String, List<PTFolder>>();
      Shell shell = getShell();
      shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));

      for (PTLocation location : PTModelManager.getLocations()) {
        if (location.isOpened()) {

          // One list per opened location name, created on first use.
          List<PTFolder> folders = _byLocationUserFolders.get(location.getName());
          if (folders == null) {
            folders = new ArrayList<PTFolder>();
            _byLocationUserFolders.put(location.getName(), folders);
          }

          // Takes the elements listed under the lowercased MetaEntity folder name. Each one
          // becomes a PTFolder named after its document.
          List<PTElement> elements = (List) location.getByFolderElements().get(MetaEntity.class.getSimpleName().toLowerCase());
          for(PTElement element : elements) {
            Document metaDocument = element.getDocument();
            folders.add(new PTFolder(metaDocument.getName(), null, null));
          }

        }
      }

      // Restore the default cursor
      shell.setCursor(null);
    }


    Set<String> locationNames = new HashSet<String>();
    // With the all-locations radio selected, every cached location is used. Otherwise only the
    // location typed or selected in the combo is used, and an unknown name yields no folders.
    if (_rdbAllLocations.getSelection()) {
      locationNames.addAll(_byLocationUserFolders.keySet());
    } else {
      locationNames.add(_cbbLocation.getText());
    }

    Map<String, PTFolder> retainedFolders = new HashMap<String, PTFolder>();
    for (String locationName : locationNames) {
      List<PTFolder> folders = _byLocationUserFolders.get(locationName);
      if (folders != null) {
        for (PTFolder folder : folders) {
          // Keyed by folder name, so a name found in several locations gives one entry. Which one
          // is kept depends on the HashSet iteration order.
          retainedFolders.put(folder.getName(), folder);
        }
      }
    }
    return retainedFolders;

  }


  @Override
  public boolean hasUserFolders() {
    // Returns true before loading, and afterwards whenever at least one opened location was
    // cached, even if its folder list is empty. With one opened location and no MetaEntity
    // elements, the map size is 1, so the result is true.
    if (_byLocationUserFolders == null || _byLocationUserFolders.size() > 0) {
      return true;
    }
    return false;
  }


}
