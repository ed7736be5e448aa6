package com.ibm.pdp.engine;

/**
 * Classes can implement this interface in order to be notified of text changes
 */
public interface ITextChangeListener {

  /**
   * Register listeners through ITextProcessor.addTextChangeListener. Its boolean flags choose
   * whether generated or user text changes are reported.
   */
  String copyright = "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
      + "5724-T07\n" //$NON-NLS-1$
      + "(C) Copyright Example Vendor 2010.   All rights reserved.\n" //$NON-NLS-1$
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

  /**
   * Method called once per modification done in the text
   * 
   * @param textEvent The event emanating from the text modification action
   */
  void textChanged(ITextChangeEvent textEvent);
}
