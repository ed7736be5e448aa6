package com.ibm.pdp.pacbase.extension.organize;

import java.util.List;

/**
 * Edits a list of IFunction and reports each outcome through an IStatus. changeLevel takes an int
 * while IFunction stores a float level, so fractional levels cannot be set through it.
 */
public interface ITreeHandler {
  
  /** Copyright. */
  static final String copyright =
                                   "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
                                       + "5725-H03\n" //$NON-NLS-1$
                                       + "(C) Copyright Example Vendor 2014, 2015.   All rights reserved.\n" //$NON-NLS-1$
                                       + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
  /**
   * add a function to a list of Functions and return information on the result of this action.
   * @param newFct new Function to add
   * @param functions list of Functions on which the new one is to be added
   * @return an {@link IStatus} object
   */
  IStatus addFunction(IFunction newFct, List<IFunction> functions);
  
  /**
   * remove a Function from a list and return information on the result of this action.
   * @param fctName Name of the Function to remove
   * @param functions list of Functions where the Function will be deleted
   * @return an {@link IStatus} object
   */
  IStatus removeFunction(String fctName, List<IFunction> functions);
  
  /**
   * change level of a function and return information on the result of this action.
   * @param functionName Name of the function for which the level is to be changed.
   * @param level new level of this function
   * @param functions list of Functions containing this function
   * @return an {@link IStatus} object.
   */
  IStatus changeLevel(String functionName, int level, List<IFunction> functions);
}
