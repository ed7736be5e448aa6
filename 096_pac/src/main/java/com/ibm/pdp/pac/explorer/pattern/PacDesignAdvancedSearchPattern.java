package com.ibm.pdp.pac.explorer.pattern;

import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.pattern.IPTInternalSearchPattern;
import com.ibm.pdp.explorer.model.pattern.PTAbstractDesignSearchPattern;
import com.ibm.pdp.explorer.model.pattern.PTAdvancedSearchPatternParameter;
import com.ibm.pdp.explorer.model.pattern.PTRegexTool;
import com.ibm.pdp.explorer.plugin.IPTAdvancedSearchPattern;
import com.ibm.pdp.pac.explorer.model.PacModelManager;
import com.ibm.pdp.pac.explorer.page.PacPageLabel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The advanced search pattern
 */
public class PacDesignAdvancedSearchPattern implements IPTInternalSearchPattern {

  public final static String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2018.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

  /**
   * Operand values for 'boolean' kind
   */
  private final static String[] _BOOLEAN_OPERANDS = { PacPageLabel._IS, PacPageLabel._IS_NOT };

  /**
   * The location of the page
   */
  protected PTLocation _location;

  /**
   * The design type
   */
  public String _designType;
  
  /**
   * Returns the operands for 'integer' kind
   */
  public static String[] getIntegerOperands() {
    return PTAbstractDesignSearchPattern.getOperands();
  }

  /**
   * Returns the operands for 'boolean' kind
   */
  public static String[] getBooleanOperands() {
    return _BOOLEAN_OPERANDS;
  }

  /**
   * Constructor with a location
   */
  public PacDesignAdvancedSearchPattern(PTLocation location_) {
    super();
    _location = location_;
  }

  /**
   * Copy constructor
   */
  public PacDesignAdvancedSearchPattern(PacDesignAdvancedSearchPattern advancedSearchPattern_) {
    super();
    // Copies field by field. The copy gets its own set of checked projects, but the parameter list
    // reference is shared with the source. The accept map stays null, so the copy builds its own
    // on first use.
    _designType = advancedSearchPattern_._designType;
    _searchPatternId = advancedSearchPattern_._searchPatternId;
    _searchPatternKind = advancedSearchPattern_._searchPatternKind;
    _projectScope = advancedSearchPattern_._projectScope;
    _checkedProjects.addAll(advancedSearchPattern_._checkedProjects);
    _expression = advancedSearchPattern_._expression;
    _caseSensitive = advancedSearchPattern_._caseSensitive;
    _value = advancedSearchPattern_._value;
    _operand = advancedSearchPattern_._operand;
    _flip = advancedSearchPattern_._flip;
    _ls_parameters = advancedSearchPattern_._ls_parameters;
    _locationScope = advancedSearchPattern_._locationScope;
    _locationName = advancedSearchPattern_._locationName;
    _domain = advancedSearchPattern_._domain;
    _levelOperand = advancedSearchPattern_._levelOperand;
    _level = advancedSearchPattern_._level;
  }

  /**
   * The id of the search pattern corresponding to search pattern
   */
  private String _searchPatternId;

  /**
   * The kind of the search pattern corresponding to search pattern
   */
  public String _searchPatternKind;

  /**
   * Set the search pattern id
   */
  public void setSearchPatternId(String searchPatternId_) {
    // Switching to a different id drops the cached parameter list and accept map, so both are
    // rebuilt for the new pattern. Setting the same id again keeps any values already entered.
    // getSearchPatternId turns null into "", so this comparison never runs on null.
    if (!getSearchPatternId().equals(searchPatternId_)) {
      _ls_parameters = null;
      _acceptParameters = null;
    }
    _searchPatternId = searchPatternId_;
  }

  /**
   * The project scope
   */
  public int _projectScope = 0;

  /**
   * The checked projects
   */
  public Set<String> _checkedProjects = new HashSet<String>();

  /**
   * The expression
   */
  public String _expression = "*";

  /**
   * Tells if the expression is case sensitive
   */
  public boolean _caseSensitive = false;

  /**
   * The value
   */
  public int _value = 0;

  /**
   * The integer operand
   */
  public String _operand = "=";

  /**
   * The boolean flip
   */
  public boolean _flip = false;

  /**
   * The list of parameters
   */
  private List<PTAdvancedSearchPatternParameter> _ls_parameters = null;

  /**
   * Returns the parameters with their values
   */
  public List<PTAdvancedSearchPatternParameter> getParameters() {
    // Built lazily from the registered pattern's parameter definitions. Only name and Java type
    // are copied, so values start unset after each rebuild. An id with no registered pattern gives
    // an empty list, not null.
    if (_ls_parameters == null) {
      _ls_parameters = new ArrayList<PTAdvancedSearchPatternParameter>();
      // Loop on search pattern parameters
      IPTAdvancedSearchPattern searchPattern = PacModelManager.getAdvancedSearchPatterns().get(_searchPatternId);
      if (searchPattern != null) {
        for (PTAdvancedSearchPatternParameter parameter : searchPattern.getParameters()) {
          _ls_parameters.add(new PTAdvancedSearchPatternParameter(parameter.getName(), parameter.getJavaType()));
        }
      }
    }
    return _ls_parameters;
  }

  /**
   * Sets all values of parameters
   */
  public void setParameterValues(List<PTAdvancedSearchPatternParameter> parameterValues_) {
    // Set parameters values
    _ls_parameters = new ArrayList<PTAdvancedSearchPatternParameter>(parameterValues_);
  }

  /**
   * The location scope
   */
  public int _locationScope = 0;

  /**
   * The location name
   */
  public String _locationName = "";

  /**
   * The domain
   */
  public String _domain = "";

  /**
   * The level operand
   */
  public String _levelOperand = ">=";

  /**
   * The level
   */
  public int _level = 0;

  /**
   * The search pattern parameters map
   */
  private Map<String, Object> _acceptParameters = null;

  /**
   * Gets the search pattern parameters map
   */
  public Map<String, Object> getAcceptParameters() {
    if (_acceptParameters == null) {
      _acceptParameters = new HashMap<String, Object>();
      // The map is built once and cached. Later changes to expression, value, operand or
      // parameters do not reach it unless setSearchPatternId changes the id. A kind matching none
      // of the four branches gives an empty map.
      if (_searchPatternKind.equals("STRING")) {
        _acceptParameters.put("StringExpression", _expression);
        _acceptParameters.put("CaseSensitive", _caseSensitive);
      } else if (_searchPatternKind.equals("INTEGER")) {
        _acceptParameters.put("IntegerValue", _value);
        _acceptParameters.put("IntegerOperand", _operand);
      } else if (_searchPatternKind.equals("BOOLEAN")) {
        // Boolean kind has no accept parameter
      } else if (_searchPatternKind.equals("COMPOSITE")) {
        // One entry per parameter, keyed by name, so a repeated name keeps the last value.
        for (PTAdvancedSearchPatternParameter parameter : getParameters()) {
          _acceptParameters.put(parameter.getName(), parameter.getValue());
        }
      }
    }
    return _acceptParameters;
  }

  /**
   * Gets the regex flags.
   */
  public int getRegexFlags() {
    return PTRegexTool.getRegexFlags(_caseSensitive);
  }

  /**
   * Tells if the expression has 'wild' characters
   */
  public boolean hasWildChars() {
    return PTRegexTool.hasWildChars(_expression);
  }

  /**
   * Tells if this object is equal to the given search pattern
   */
  public boolean equalsTo(PacDesignAdvancedSearchPattern searchPattern_) {
    return true;
  }

  /**
   * Returns the search pattern
   */
  public String getSearchPatternId() {
    // Null is replaced by "" and stored, so later calls and comparisons always see a non-null id.
    if (_searchPatternId == null)
      _searchPatternId = "";
    return _searchPatternId;
  }

  /**
   * Returns the label
   */
  @Override
  public String getName() {
    String name = "";
    // The label follows the registered pattern's kind, not _searchPatternKind. An id with no
    // registered pattern gives "".
    IPTAdvancedSearchPattern searchPattern = PacModelManager.getAdvancedSearchPatterns().get(_searchPatternId);
    if (searchPattern == null)
      return name;
    if ("STRING".equals(searchPattern.getKind())) {
      // Only the first 64 characters are kept. A 70-character expression shows those 64 characters
      // followed by "...".
      String stringTruncated = _expression.substring(0, Math.min(_expression.length(), 64));
      if (_expression.length() > 64)
        stringTruncated += "...";
      String[] array = {searchPattern.getDescription(), stringTruncated};
      name = PacSearchPatternLabel.getString(PacSearchPatternLabel._STRING_SEARCH_PATTERN, array);
    } else if ("INTEGER".equals(searchPattern.getKind())) {
      String[] array = {searchPattern.getDescription(), _operand, String.valueOf(_value)};
      name = PacSearchPatternLabel.getString(PacSearchPatternLabel._INTEGER_SEARCH_PATTERN, array);
    } else if ("BOOLEAN".equals(searchPattern.getKind())) {
      String flippedLabel = PacPageLabel._IS;
      if (_flip)
        flippedLabel = PacPageLabel._IS_NOT;
      String[] array = {searchPattern.getDescription(), flippedLabel};
      name = PacSearchPatternLabel.getString(PacSearchPatternLabel._BOOLEAN_SEARCH_PATTERN, array);
    } else if ("COMPOSITE".equals(searchPattern.getKind())) {
      StringBuilder buffer = new StringBuilder();
      // Values are joined with ", " before the cut, e.g. values A and B give "A, B". The
      // 64-character limit may therefore fall inside a value.
      for (int i = 0; i < getParameters().size(); i++) {
        PTAdvancedSearchPatternParameter parameter = getParameters().get(i);
        if (i > 0)
          buffer.append(", ");
        buffer.append(String.valueOf(parameter.getValue()));
      }
      String stringTruncated = buffer.toString();
      stringTruncated = stringTruncated.substring(0, Math.min(stringTruncated.length(), 64));
      // The untruncated length decides whether "..." is added, so exactly 64 characters show with
      // no ellipsis.
      if (buffer.toString().length() > 64)
        stringTruncated += "...";
      String[] array = {searchPattern.getDescription(), stringTruncated};
      name = PacSearchPatternLabel.getString(PacSearchPatternLabel._COMPOSITE_SEARCH_PATTERN, array);
    }
    return name;
  }

  /**
   * Returns the label
   */
  @Override
  public String getLabel() {
    return getName();
  }

}
