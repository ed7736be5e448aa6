/*
 * Holds the settings of a design search, which PTModelService.search copies into its own query.
 * Setters store values unchecked. Each getter repairs a null or out-of-range field to its default,
 * writes it back and returns it, so reads always see valid values.
 */
package com.ibm.pdp.explorer.model.service;

import java.util.HashSet;
import java.util.Set;

public class PTSearchPattern implements IPTSearchPattern {

  public static final String copyright = "Licensed Materials - Property of Northwind\n5725-H03\n(C) Copyright Northwind 2012, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind.";
  
  /**
   * Defaults to "*", and a null expression is reset to "*" on read.
   */
  private String _expression = "*"; //$NON-NLS-1$
  private boolean _caseSensitive = false;
  /**
   * When this is 0, PTModelService.search ignores _searchForTypes and scans every folder of each
   * location under the preferred facet; the same applies to _searchIn with _searchInProjects.
   */
  private int _searchFor = 0;
  private Set<String> _searchForTypes = new HashSet();
  private int _searchIn = 0;
  private Set<String> _searchInProjects = new HashSet();
  private int _limitTo = 0;
  private int _locationScope = 0;
  private String _locationName = ""; //$NON-NLS-1$
  private String _domain = ""; //$NON-NLS-1$
  private String _levelOperand = ">="; //$NON-NLS-1$
  private int _level = 0;

  @Override
  public String getExpression() {
    if (_expression == null) {
      _expression = "*"; //$NON-NLS-1$
    }
    return _expression;
  }
  
  @Override
  public void setExpression(String expression) {
    _expression = expression;
  }
  
  @Override
  public boolean isCaseSensitive() {
    return _caseSensitive;
  }

  @Override
  public void setCaseSensitive(boolean caseSensitive) {
    _caseSensitive = caseSensitive;
  }

  @Override
  public int getSeachFor() {
    // Only 0 and 1 are valid; any other value, such as 7, is overwritten with 0 on this read.
    if (_searchFor != 0 && 
        _searchFor != 1) {
      _searchFor = 0;
    }
    return _searchFor;
  }
  
  @Override
  public void setSearchFor(int searchFor) {
    _searchFor = searchFor;
  }

  @Override
  public Set<String> getSearchForTypes() {
    // The set has no setter, so callers fill the returned live set directly; it is recreated only
    // if it became null.
    if (_searchForTypes == null) {
      _searchForTypes = new HashSet();
    }
    return _searchForTypes;
  }
  
  @Override
  public int getSeachIn() {
    if (_searchIn != 0 &&
        _searchIn != 1) {
      _searchIn = 0;
    }
    return _searchIn;
  }

  @Override
  public void setSearchIn(int searchIn) {
    _searchIn = searchIn;
  }
  
  @Override
  public Set<String> getSearchInProjects() {
    if (_searchInProjects == null) {
      _searchInProjects = new HashSet();
    }
    return _searchInProjects;
  }
  
  @Override
  public int getLimitTo() {
    // Accepted values are 0 to 5; anything else, for example -1 or 6, falls back to 0.
    if ((_limitTo != 0) &&
        (_limitTo != 1) &&
        (_limitTo != 2) && 
        (_limitTo != 3) &&
        (_limitTo != 4) &&
        (_limitTo != 5)) {
      _limitTo = 0;
    }
    return _limitTo;
  }
  
  @Override
  public void setLimitTo(int limitTo) {
    _limitTo = limitTo;
  }
  
  @Override
  public int getLocationScope() {
    if (_locationScope != 0 &&
        _locationScope != 1) {
      _locationScope = 0;
    }
    return _locationScope;
  }

  @Override
  public void setLocationScope(int locationScope) {
    _locationScope = locationScope;
  }

  @Override
  public String getLocationName() {
    if (_locationName == null) {
      _locationName = ""; //$NON-NLS-1$
    }
    return _locationName;
  }
  
  @Override
  public void setLocationName(String locationName) {
    _locationName = locationName;
  }
  
  @Override
  public String getDomain() {
    if (_domain == null) {
      _domain = ""; //$NON-NLS-1$
    }
    return _domain;
  }

  @Override
  public void setDomain(String domain) {
    _domain = domain;
  }

  @Override
  public String getLevelOperand() {
    // Only the five comparison operators are kept; any other string, such as "!=" or null, becomes
    // ">=".
    if (! (">".equals(_levelOperand)) && //$NON-NLS-1$
        ! (">=".equals(_levelOperand)) &&  //$NON-NLS-1$
        ! ("=".equals(_levelOperand)) && //$NON-NLS-1$
        ! ("<=".equals(_levelOperand)) && //$NON-NLS-1$
        ! ("<".equals(_levelOperand))) { //$NON-NLS-1$
      _levelOperand = ">="; //$NON-NLS-1$
    }
    return _levelOperand;
  }
  
  @Override
  public void setLevelOperand(String operand) {
    _levelOperand = operand;
  }
  
  @Override
  public int getLevel() {
    // Negative levels are clamped, so -3 is stored and returned as 0.
    if (_level < 0) {
      _level = 0;
    }
    return _level;
  }

  @Override
  public void setLevel(int level) {
    _level = level;
  }
}
