package com.ibm.pdp.engine;

import java.util.Iterator;

/**
 * Problems can be raised in Text Processor during text modifications. They can be
 * just warnings or errors raising exceptions.
 */
public interface IProblem extends ITextInterval {
  
  /**
   * A problem is also a text interval, so it carries begin, end and length. code and id are not
   * externalized, while message is localized, so match problems by code or id, never by message
   * text. A quick fix action must not throw; it reports failure by returning false from doIt.
   */
  String copyright = "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
      + "5725-H03\n" //$NON-NLS-1$
      + "(C) Copyright Example Vendor 2010, 2015.   All rights reserved.\n" //$NON-NLS-1$
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

  /**
   * Is it a warning.
   * 
   * @return Return is this problem is a warning
   */
  boolean isWarning();

  /**
   * Whether the Problem is an error or a warning
   * @return Return is this problem is an error
   */
  boolean isError();
  
  /**
   * Remove the Problem
   */
  void remove();
  
  /**
   * The problem code. Not externalized.
   * 
   * @return The registered problem code.
   */
  String code();

  /**
   * The arguments used in message formation.
   * 
   * @return The message arguments.
   */
  String[] parameters();

  /**
   * A description message of the cause value.
   * 
   * @return The message on current locale.
   */
  String message();

  /**
   * Iterates quick fix actions associated to the problem.
   * @return The actions iterator.
   */
  Iterator<IQuickFixAction> actions();
  
  /**
   * The problem identifier
   * @return the problem identifier
   */
  String id();
  
  /**
   * A Quick fix action.
   */
  public static interface IQuickFixAction {

    /**
     * The action code. Not externalized.
     * 
     * @return The registered action code.
     */
    String code();

    /**
     * The arguments used in message formation.
     * 
     * @return The message arguments.
     */
    String[] parameters();

    /**
     * A description message of the cause value.
     * 
     * @return The message on current locale.
     */
    String message();

    /**
     * Go for doing the action.<br>
     * <i>The action must never throw an exception.</i>
     * 
     * @return true if the action could be properly done
     */
    boolean doIt();
  }
}
