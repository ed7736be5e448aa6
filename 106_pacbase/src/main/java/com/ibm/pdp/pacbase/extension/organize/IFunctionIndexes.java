package com.ibm.pdp.pacbase.extension.organize;

/**
 * Used for the generation of functions with indexes in the procedure division.
 *
 */
public interface IFunctionIndexes 
  extends IFunction {
  
  /** Copyright. */
  static final String copyright =
      "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
          + "5725-H03\n" //$NON-NLS-1$
          + "(C) Copyright Example Vendor 2015, 2016.   All rights reserved.\n" //$NON-NLS-1$
          + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

  /**
   * @return the begin position of the body statement.
   */
  int getBodyStatementBeginIdx();

  /**
   * @return the end position of the body statement.
   */
  int getBodyStatementEndIdx();

  /**
   * @return the begin position of the last statement.
   */
  int getLastStatementBeginIdx();

  /**
   * @return the end position of the last statement.
   */
  int getLastStatementEndIdx();
  
  /**
   * @return The position of the header line of this Function
   */
  int getLevelIndex();

  /**
   * Defines if this function is generated or not.
   * 
   * @param isGeneratedFunction true if this function is generated,
   *          false otherwise.
   */
  void setGeneratedFunction(boolean isGeneratedFunction);

  /**
   * Returns true if this function is generated, false otherwise.
   * 
   * @return true if this function is generated, false otherwise.
   */
  boolean isGeneratedFunction();
    
}
