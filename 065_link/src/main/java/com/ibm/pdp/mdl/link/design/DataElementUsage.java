/*
 * Represents the usage of a data element as a RubriqueUsage built from a name, begin and end
 * offsets, a line number and text, with one further constructor value fixed.
 */
package com.ibm.pdp.mdl.link.design;

/**
 * Rubrique usage of a data element.
 */
public class DataElementUsage extends RubriqueUsage {
 
  /**
   * Constructor 
   */
  public DataElementUsage(String name, int beginOffset, int endOffset, int lineNumber, String text) {
    // Passes 0 in the fifth position of the superclass constructor, so every data element usage
    // carries zero there.
    super(name, beginOffset, endOffset, lineNumber, 0, text);
  }

  public static final String copyright =
      "Licensed Materials - Property of Acme Ltd.\n" + "5725-H03\n" + "(C) Copyright Acme Ltd. 2015."
          + "   All rights reserved.\n"
          + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by "
          + "GSA ADP Schedule Contract with Acme Ltd.";

}
