/*
 * Abstract base for AD batch handlers that contribute no function fragment. It overrides
 * addFunctionFragment with an empty body, so the builder passed in is left untouched and
 * subclasses only provide the local fragment, levels and id.
 */
package com.ibm.pdp.pacbase.batch.extension.micropattern;

import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;

public abstract class ADBatchMicroPatternWithoutFunctionFragment extends
    AbstractADBatchMicroPatternHandler {
  public static final String copyright = "Licensed Materials - Property of Examplesoft\n"
      + "5724-T07\n"
      + "(C) Copyright Examplesoft Corp. 2011, 2012. "
      + "  All rights reserved.\n"
      + "US Government Users Restricted Rights - Use, duplication or disclosure "
      + "restricted by GSA ADP Schedule Contract with Examplesoft Corp.";

  @Override
  protected void addFunctionFragment(IMicroPattern microPattern, IGenInfoBuilder giBuilder) {
  }

}
