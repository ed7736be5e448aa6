package com.ibm.pdp.explorer.page;

import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTFolder;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.pattern.PTAbstractSearchPattern;
import com.ibm.pdp.explorer.model.pattern.PTLocalSearchPattern;
import com.ibm.pdp.explorer.model.query.PTSearchQuery;
import com.ibm.pdp.explorer.model.result.IPTSearchResult;
import com.ibm.pdp.explorer.plugin.IPTPreferences;
import com.ibm.pdp.explorer.view.PTSearchView;
import com.ibm.pdp.mdl.kernel.UserEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 * Search in model page.
 */
public class PTSearchPage extends PTAbstractSearchPage implements IPTPreferences { 
  
  /**
   * The identifier of the page
   */
  public static final String _PAGE_ID = PTSearchPage.class.getName() + "_ID"; //$NON-NLS-1$

  /**
   * Folders by location key (used by {@link #getUserFolders()} and {@link #hasUserFolders()})
   */
  private Map<String, List<PTFolder>> _byLocationUserFolders = null;
  
  @Override
  protected String getContextId() {
    return "com.ibm.pdp.doc.cshelp.Design_Search"; //$NON-NLS-1$
  }
  
  /**
   * Create the groups of the page, followed by the messages area.
   * 
   * @param parent the parent composite
   */
  @Override
  protected void createAllGroup(Composite parent) {    
    // The messages area is created after the groups so it follows them in the parent.
    super.createAllGroup(parent);
    
    // The messages area   
    createMessageComposite(parent);
  }
  
  /** 
   * {@inheritDoc}
   */
  @Override
  protected List<IPTSearchResult> getSearchResults() {
    return PTModelManager.getSearchResults();
  }

  /** 
   * {@inheritDoc}
   */
  @Override
  protected void setupData() {
    List<IPTSearchResult> searchResults = getSearchResults();
    if (searchResults.isEmpty()) {
      PTLocalSearchPattern searchPattern = new PTLocalSearchPattern(getLocation()); 
      
      //Update the pattern with preferences values     
      searchPattern._expression = _prefs.get("_PREF_SEARCH_EXPRESSION", searchPattern._expression); //$NON-NLS-1$
      searchPattern._caseSensitive = _prefs.getBoolean("_PREF_SEARCH_CASE_SENSITIVE", searchPattern._caseSensitive); //$NON-NLS-1$
      String encodedCheckedTypes = _prefs.get("_PREF_SEARCH_CHECKED_TYPES", ""); //$NON-NLS-1$ //$NON-NLS-2$
      for (String checkedType : encodedCheckedTypes.split(";")) { //$NON-NLS-1$
        // An empty preference gives one empty part from split, which is skipped here.
        if (checkedType.length() > 0) {
          searchPattern._checkedTypes.add(checkedType);
        }
      }
      // Unlike the other settings, limit-to falls back to 0 rather than to the pattern's own
      // value.
      searchPattern._limitTo = _prefs.getInt("_PREF_SEARCH_LIMIT_TO", 0); //$NON-NLS-1$
      searchPattern._locationScope = _prefs.getInt("_PREF_SEARCH_LOCATION_SCOPE", searchPattern._locationScope); //$NON-NLS-1$
      searchPattern._locationName = _prefs.get("_PREF_SEARCH_LOCATION", ""); //$NON-NLS-1$ //$NON-NLS-2$
      searchPattern._domain = _prefs.get("_PREF_SEARCH_DOMAIN", ""); //$NON-NLS-1$ //$NON-NLS-2$
      searchPattern._levelOperand = _prefs.get("_PREF_SEARCH_LEVEL_OPERAND", ">="); //$NON-NLS-1$ //$NON-NLS-2$
      searchPattern._level = _prefs.getInt("_PREF_SEARCH_LEVEL", 0); //$NON-NLS-1$
      
      _searchPattern = searchPattern;
      
      _cbbExpression.setText(searchPattern._expression);
    
    } else {
      // The combo lists earlier expressions in result order, newest first, and the newest pattern
      // becomes the current one.
      for (int i = 0; i < searchResults.size(); i++) {
        PTAbstractSearchPattern searchPattern = searchResults.get(i).getSearchPattern();
        _cbbExpression.add(searchPattern._expression);
      }
      _searchPattern = searchResults.get(0).getSearchPattern();
      _cbbExpression.select(0);
    }
    
    // Fill combo with locations
    for (PTLocation location : PTModelManager.getLocations()) {
      if (location.isOpened()) {
        _cbbLocation.add(location.getName());
      }
    }
    
    // Fill combo with operands
    for (String operand : PTAbstractSearchPattern.getOperands()) {
      _cbbLevelOperand.add(operand);
    }
  }

  /** 
   * {@inheritDoc}
   */
  @Override
  protected void refresh() {   
    super.refresh();
    
    // The Search button (i.e Perform Action) is enabled finally
    _container.setPerformActionEnabled(isPageComplete());
  }

  /** 
   * {@inheritDoc}
   */
  @Override
  protected void refreshCheckState() {
    super.refreshCheckState();
    
    // Do it for user folders
    if (_byLocationUserFolders != null) {
      for (PTFolder userFolder : getUserFolders().values()) {
        // Check folders checked in the current search pattern
        if (_searchPattern._checkedTypes.contains(userFolder.getName())) {
          _cbtrvFolders.setChecked(userFolder, true);
        }
      }
    }
  }
  
  /** 
   * {@inheritDoc}
   */
  @Override
  protected Set<String> getCheckedTypes() {
    if (_byLocationUserFolders != null) {
      Set<String> checkedTypes = new HashSet<String>();
      for (Object checkedElement : _cbtrvFolders.getCheckedElements()) {
        if (checkedElement instanceof PTFolder) {
          checkedTypes.add(((PTFolder)checkedElement).getName());
        }
      }
      // With no user folders at all this stays true and removeAll has nothing to remove.
      boolean allUserFolders = true;
      Map<String, PTFolder> userFolders = getUserFolders();
      for (PTFolder userFolder : userFolders.values()) {
        if (!checkedTypes.contains(userFolder.getName())) {
          allUserFolders = false;
          break;
        }
      }
      // When every user folder is checked, their names are replaced by nothing; otherwise the
      // lower-case UserEntity type is dropped and only the named folders stay.
      if (allUserFolders) {
        // All user folders
        checkedTypes.removeAll(userFolders.keySet());
      } else {
        // Some model elements
        checkedTypes.remove(UserEntity.class.getSimpleName().toLowerCase());
      }
      return checkedTypes;
    
    } else {
      return super.getCheckedTypes();
    }
  }
  
  /** 
   * {@inheritDoc}
   */
  @Override
  protected Set<String> getPrefsUserTypes() {
    // Computed once from preferences and cached; later preference changes are not seen here.
    if (_prefsUserTypes == null) {
      _prefsUserTypes = new HashSet<String>();
      
      //Update user types with simple preferences values
      String encodedCheckedTypes = _prefs.get("_PREF_SEARCH_CHECKED_TYPES", ""); //$NON-NLS-1$ //$NON-NLS-2$
      for (String checkedType : encodedCheckedTypes.split(";")) { //$NON-NLS-1$
        if (checkedType.length() > 0) {
          _prefsUserTypes.add(checkedType);
        }
      }

      // Predefined folders are not user types
      for (PTFolder predefinedFolder : getLocation().getPredefinedFolders(PTModelManager.getPreferredFacet())) {
        if (_prefsUserTypes.contains(predefinedFolder.getName())) {
          _prefsUserTypes.remove(predefinedFolder.getName());//keep user types except predefined
        }
      }
    }
    return _prefsUserTypes;
  }
  
  /**
   * {@inheritDoc}
   */
  public boolean performAction() {
    Shell shell = getShell();
    Cursor waitCursor = new Cursor(shell.getDisplay(), SWT.CURSOR_WAIT);
    shell.setCursor(waitCursor);

    // New search pattern
    PTSearchQuery searchQuery = newQuery();

    // Run query
    IProgressMonitor monitor = new NullProgressMonitor();
    searchQuery.run(monitor);

    // Check if the query has the same settings as a previous one: In this case, the previous one is removed.
    // Set input with the query result.
    // Show the search result.
    List<IPTSearchResult> searchResults = PTModelManager.getSearchResults();
    for (int i = 0; i < searchResults.size(); i++) {
      PTAbstractSearchPattern searchPattern = searchResults.get(i).getSearchPattern();
      // Patterns are matched by name; only the first earlier result with the same name is dropped,
      // so the list holds at most one result per pattern name added here.
      if (searchPattern != null && searchPattern.getName().equals(_searchPattern.getName())) {
        PTModelManager.getSearchResults().remove(i);
        break;
      }             
    }
    // The new result goes to index 0 because setupData treats index 0 as the current pattern and
    // selects it in the expression combo.
    searchResults.add(0, (IPTSearchResult) searchQuery.getSearchResult());
    // Preferences are saved only after the query ran, so they hold the settings of the last search
    // actually performed.
    updatePreferences();
    
    // Show search view
    PTSearchView searchView = PTSearchView.openInActivePerspective();
    searchView.setInput(searchQuery.getSearchResult());
    
    // The cursor is detached from the shell before being disposed, since an SWT cursor must not be
    // disposed while still in use.
    shell.setCursor(null);
    waitCursor.dispose();

    return true;
  }
  
  /**
   * Create a new search query from the page's selections.
   *  
   * @return a new search query
   */
  private PTSearchQuery newQuery() {
    
    // New search pattern
    PTLocalSearchPattern searchPattern = new PTLocalSearchPattern(getLocation());
    updateSearchPattern(searchPattern);
    
    // The query is built from _searchPattern, not the local pattern; the cast throws
    // ClassCastException unless _searchPattern is a PTLocalSearchPattern by this point.
    return new PTSearchQuery((PTLocalSearchPattern) _searchPattern);
  }
  
  /**
   * Update the preferences from the current selections.
   */
  private void updatePreferences() {
    // Store selections with preferences
    _prefs.put("_PREF_SEARCH_EXPRESSION", _searchPattern._expression); //$NON-NLS-1$
    _prefs.putBoolean("_PREF_SEARCH_CASE_SENSITIVE", _searchPattern._caseSensitive); //$NON-NLS-1$
    StringBuilder encodedCheckedTypes = new StringBuilder();
    for (String checkedType : _searchPattern._checkedTypes) {
      // Each type is followed by ";", so "a" and "b" give "a;b;"; readers split on ";" and skip
      // empty parts.
      encodedCheckedTypes.append(checkedType).append(";"); //$NON-NLS-1$
    }
    _prefs.put("_PREF_SEARCH_CHECKED_TYPES", encodedCheckedTypes.toString()); //$NON-NLS-1$
    _prefs.putInt("_PREF_SEARCH_LIMIT_TO", _searchPattern._limitTo); //$NON-NLS-1$
    _prefs.putInt("_PREF_SEARCH_LOCATION_SCOPE", _searchPattern._locationScope); //$NON-NLS-1$
    _prefs.put("_PREF_SEARCH_LOCATION", _searchPattern._locationName); //$NON-NLS-1$
    _prefs.put("_PREF_SEARCH_DOMAIN", _searchPattern._domain); //$NON-NLS-1$
    _prefs.put("_PREF_SEARCH_LEVEL_OPERAND", _searchPattern._levelOperand); //$NON-NLS-1$
    _prefs.putInt("_PREF_SEARCH_LEVEL", _searchPattern._level); //$NON-NLS-1$
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Map<String, PTFolder> getUserFolders() {
    // Build by location user folders on demand
    if (_byLocationUserFolders == null) {
      // Built once for all opened locations and then reused; later changes to locations or folders
      // are not seen.
      _byLocationUserFolders = new HashMap<String, List<PTFolder>>();
      // Wait cursor
      Shell shell = getShell();
      Cursor waitCursor = new Cursor(shell.getDisplay(), SWT.CURSOR_WAIT);
      shell.setCursor(waitCursor);
      // Folders
      for (PTLocation location : PTModelManager.getLocations()) {
        if (location.isOpened()) {
          List<PTFolder> folders = _byLocationUserFolders.get(location.getName());
          if (folders == null) {
            folders = new ArrayList<PTFolder>();
            // Every opened location gets an entry, even with an empty list.
            _byLocationUserFolders.put(location.getName(), folders);
          }
          // Folders by facet
          Map<String, PTFolder> locationFolders = location.getFolders(PTModelManager.getPreferredFacet());
          for (String folderName : location.getByFolderElements().keySet()) {
            PTFolder folder = locationFolders.get(folderName);
            if (folder != null && !folder.isPredefined()) { 
              @SuppressWarnings("unchecked")
              List<PTElement> elements = (List<PTElement>) location.getByFolderElements().get(folderName);
              // Only non-predefined folders that hold at least one element are listed.
              if (elements.size() > 0) {
                folders.add(new PTFolder(folderName, null, null));
              }
            }
          }
        }
      }
      // Reset cursor
      shell.setCursor(null);
      waitCursor.dispose();
    }
    // Folders reduced to scope
    Set<String> locationNames = new HashSet<String>();
    if (_rdbAllLocations.getSelection()) {
      locationNames.addAll(_byLocationUserFolders.keySet());
    } else {
      // A location name not in the cache yields no folders.
      locationNames.add(_cbbLocation.getText());
    }
    Map<String, PTFolder> retainedFolders = new HashMap<String, PTFolder>();
    for (String locationName : locationNames) {
      List<PTFolder> folders = _byLocationUserFolders.get(locationName);
      if (folders != null) {
        for (PTFolder folder : folders) {
          // Keyed by folder name, so same-named folders in several locations collapse to one
          // entry.
          retainedFolders.put(folder.getName(), folder);
        }
      }
    }
    return retainedFolders;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean hasUserFolders() {
    boolean result = true;
    // True until the cache is built; false only when no location was opened at build time, since
    // every opened location adds a key.
    if (_byLocationUserFolders != null && _byLocationUserFolders.size() <= 0) {
      result = false;
    }
    return result;
  }
}
