/*
 * Accepts an element only when the model manager reports zero references to it and its whole name
 * matches the searched expression, appending that name to the decoration buffer.
 */
package com.ibm.pdp.pac.search.pattern;

import com.ibm.pdp.explorer.model.pattern.PTAbstractAdvancedSearchPattern;
import com.ibm.pdp.maf.rpp.kernel.RadicalElement;
import com.ibm.pdp.maf.rpp.service.impl.MAFModelManager;

import java.util.Map;
import java.util.regex.Pattern;

public class PacUnusedEntities extends PTAbstractAdvancedSearchPattern {

  public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2023.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  @Override
  public boolean accept(Object radicalElement, Map<String, Object> parameters, StringBuilder decoration) {

    String expression     = (String) parameters.get("StringExpression");
    // CaseSensitive must be present, since unboxing a missing value throws NullPointerException.
    boolean caseSensitive = (Boolean) parameters.get("CaseSensitive");

    RadicalElement re = (RadicalElement) radicalElement;

    int count = -1;
    count = MAFModelManager.getServiceInstance().countReferences(re.getDesignId(), 1);

    // Only elements that nothing references are candidates
    if (count == 0) {

      String name = re.getName();

      // The pattern is built only for unreferenced elements.
      Pattern pattern = getPattern(expression, caseSensitive);

      // matches() needs the entire name to fit the pattern, not just a substring.
      if (pattern.matcher(name).matches()) {
        decoration.append(name);
        return true;
      }
    }
    return false;
  }
}
