package com.ibm.pdp.pac.explorer.pattern;

import com.ibm.pdp.explorer.model.pattern.IPTInternalSearchPattern;
import com.ibm.pdp.explorer.model.pattern.PTRegexTool;
import com.ibm.pdp.mdl.meta.Document;

/**
 * Pattern used when searching artifacts referencing a data element
 */
public class PacSearchInPattern implements IPTInternalSearchPattern {

  public final static String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2013, 2018.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

  /**
   * The metamodel document of the data element
   */
  private Document _metaDocument;

  /**
   * The expression
   */
  public String _expression = "*";

  /**
   * Tells if the expression is case sensitive
   */
  public boolean _caseSensitive = false;

  /**
   * Constructor
   */
  public PacSearchInPattern(Document metaDocument_) {
    // The document supplies the name shown in the label, so getName needs it to be non-null.
    _metaDocument = metaDocument_;
  }

  /**
   * Getter of document
   */
  public Document getDocument() {
    return _metaDocument;
  }
  
  /**
   * Gets the regex flags.
   */
  public int getRegexFlags() {
    return PTRegexTool.getRegexFlags(_caseSensitive);
  }

  /**
   * Gets the regex expression.
   */
  public String getRegexExpression() {
    return PTRegexTool.getRegexExpression(_expression);
  }

  /**
   * Tells if the expression has 'wild' characters
   */
  public boolean hasWildChars() {
    return PTRegexTool.hasWildChars(_expression);
  }

  /**
   * Returns the empty string
   */
  public String getSearchPatternId() {
    // Always an empty id, since this pattern has no registered advanced search pattern.
    return "";
  }

  /**
   * Returns the label
   */
  @Override
  public String getName() {
    String name = "";
    // Same display rule as the advanced pattern: at most 64 characters of the expression, then
    // "..." when it is longer, e.g. 100 characters show 64 plus "...".
    String stringTruncated = _expression.substring(0, Math.min(_expression.length(), 64));
    if (_expression.length() > 64)
      stringTruncated += "...";
    String[] array = { getDocument().getName(), stringTruncated };
    name = PacSearchPatternLabel.getString(PacSearchPatternLabel._SEARCH_IN_PATTERN, array);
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
