package com.ibm.pdp.mdl.pacbase;

/**
 * Line for table option
 */
public interface PacOptionLine extends PacVolumeLine {
  /**
   * Returns the value of the '<em><b>Options</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <p>
   * If the meaning of the '<em>Options</em>' attribute isn't clear,
   * there really should be more of a description here...
   * </p>
   * <!-- end-user-doc -->
   * @return the value of the '<em>Options</em>' attribute.
   * @see #setOptions(String)
   */
  String getOptions();

  /**
   * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacOptionLine#getOptions <em>Options</em>}' attribute.
   * <!-- begin-user-doc -->
   * <p>
   * If the meaning of the '<em>Options</em>' attribute isn't clear,
   * there really should be more of a description here...
   * </p>
   * <!-- end-user-doc -->
   * @param value the new value of the '<em>Options</em>' attribute.
   * @see #getOptions()
   */
  void setOptions(String value);

  String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
    + "5725-H03\n" //$NON-NLS-1$
    + "(C) Copyright IBM Corp. 2017.   All rights reserved.\n" //$NON-NLS-1$
    + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

} // PacOptionLine
