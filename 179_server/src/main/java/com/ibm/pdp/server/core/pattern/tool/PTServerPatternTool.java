/*
 * Offers static helpers for pattern searches on the server. One helper decides whether a limit
 * code refers to a keyword of the preferred facet. The other splits each dotted search expression
 * into name, body and type parts, keeps the name and type when they are literal, and flags the
 * property whenever any part holds wildcard characters.
 */
package com.ibm.pdp.server.core.pattern.tool;

import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.pattern.PTRegexTool;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class PTServerPatternTool {

  public static final String copyright = "Licensed Materials - Property of Example\n" + // 
      "5725-H03\n" + // 
      "(C) Copyright Example Corp. 2016. " + //
      "  All rights reserved.\n" + //
      "US Government Users Restricted Rights - Use, duplication or disclosure restricted by " + //
      "GSA ADP Schedule Contract with Example Corp.";



  /**
   * Check if the keyword comes from pacbase
   */
  public static boolean isPacKeyword(int limitTo) {
    boolean isPacKeyword = false;
    // Only limit codes 3 and 4 consult the preferred facet; every other code returns false without
    // reading it.
    if (limitTo == 3 || limitTo == 4) {
      isPacKeyword = PTModelManager.getPreferredFacet().equals("pacbase");
    }

    return isPacKeyword;
  }



  /**
   * Parse a set of expressions into a list of PTExpressionProperty
   * @param expressions
   * @return List<PTExpressionProperty>
   */
  public static List<PTExpressionProperty> parseExpressions(Set<String> expressions) {
    List<PTExpressionProperty> expressionProperties = new ArrayList<PTExpressionProperty>();
    for (String expression : expressions) {
      PTExpressionProperty expressionProperty = new PTExpressionProperty();
      expressionProperty._expression = expression;
      // [ name ] . [ body ] . [ type ]
      final int first = expression.indexOf('.');
      final int last = expression.lastIndexOf('.');
      String name = "";
      if (first > 0) {
        name = expression.substring(0, first);
      }
      String body = "";
      if (first + 1 < last) {
        body = expression.substring(first + 1, last);
      }
      String type = "";
      if (last + 1 < expression.length()) {
        type = expression.substring(last + 1, expression.length());
      }

      // _name is assigned only when the name part is literal, so a wildcard name leaves it as the
      // property created it.
      if (PTRegexTool.hasWildChars(name)) {
        expressionProperty._hasWildChars = true;
      }
      else {
        expressionProperty._name = name;
      }

      // The body only feeds the wildcard flag; it is never stored on the property.
      if (PTRegexTool.hasWildChars(body)) {
        expressionProperty._hasWildChars = true;
      }

      if (PTRegexTool.hasWildChars(type)) {
        expressionProperty._hasWildChars = true;
      }
      else {
        expressionProperty._type = type;
      }
      expressionProperties.add(expressionProperty);
    }

    return expressionProperties;
  }
}
