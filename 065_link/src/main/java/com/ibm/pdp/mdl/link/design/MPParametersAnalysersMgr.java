package com.ibm.pdp.mdl.link.design;

import java.util.ArrayList;
import java.util.List;

/**
 * Dispatches generation parameters to the analyser that accepts them.
 */
public class MPParametersAnalysersMgr {

  /**
   * The order matters: findHandler returns the first analyser that accepts the parameter, so
   * earlier entries take precedence.
   */
  private static List<IMpAnalyser> _analysers = new ArrayList<IMpAnalyser>();

  static {
    _analysers.add(new MpWfAnalyser());
    _analysers.add(new MpWiAnalyser());
    _analysers.add(new MpWeAnalyser());
    _analysers.add(new MpWsAnalyser());
    _analysers.add(new MpOSCAnalyser());
    _analysers.add(new MpOSDAnalyser());
  }
  
  /**
   * Returns null when no analyser accepts the parameter.
   */
  protected static IMpAnalyser findHandler(String param) {
    IMpAnalyser handler;
    for (int i = 0; i < _analysers.size(); i++) {
      handler = _analysers.get(i);
      if (handler.accept(param)) {
        return handler;
      }
    }
    return null;
  }

  /**
   * Extract Design entities referenced by the generation parameter found in the given text range.
   * 
   * @param text The text containing the parameter
   * @param beginIdx Begin index of the parameter in text
   * @param endIdx End index of the parameter in text
   * @return the result, or null if no analyser accepts the parameter
   */
  public static List<ReferencedEntity> extractDesignEntitiesReferenced(String text, int beginIdx, int endIdx) {
    // The indices must satisfy String.substring bounds. The parameter is used only to pick the
    // analyser, which then receives the whole text and both indices.
    String param = text.substring(beginIdx, endIdx);

    IMpAnalyser handler = findHandler(param);
    if (handler == null) {
      return null;
    }

    return handler.getReferencedEntities(text, beginIdx, endIdx);
  }

  public static final String copyright =
      "Licensed Materials - Property of Acme Ltd.\n" +
          "5725-H03\n" +
          "(C) Copyright Acme Ltd. 2013, 2015.   All rights reserved.\n" +
          "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

}
