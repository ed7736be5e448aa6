/*
 * Static access points for an engine factory obtained from PdpTool and for a
 * MicroPatternHandlerManager built for a given pattern id.
 */
package com.ibm.pdp.framework.util;

import com.ibm.pdp.engine.IEngineFactory;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.pattern.MicroPatternHandlerManager;

public class PdpUtil {
  
  public static final String copyright =
    "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

  /**
   * Delegates to PdpTool.getEngineFactory; whether the result is a fresh instance is decided
   * there.
   */
  static public IEngineFactory newEngineFactory() {
    return PdpTool.getEngineFactory();
  };


  /**
   * Each call builds a separate manager for patternId.
   */
  static public MicroPatternHandlerManager newMicroPatternHandlerManager(String patternId) {
    return new MicroPatternHandlerManager(patternId);
  }
  
}
