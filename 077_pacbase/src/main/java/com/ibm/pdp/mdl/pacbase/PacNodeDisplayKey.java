package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.Entity;

/**
 * Entity that holds two DataElement references, a source and a key. Each setter replaces a single
 * reference; there is no list form, so at most one source and one key exist at a time.
 */
public interface PacNodeDisplayKey extends Entity {
  /**
   * Returns the value of the '<em><b>Data Element Source</b></em>' reference.
   * <!-- begin-user-doc -->
   * <p>
   * If the meaning of the '<em>Data Element Source</em>' reference isn't clear,
   * there really should be more of a description here...
   * </p>
   * <!-- end-user-doc -->
   * @return the value of the '<em>Data Element Source</em>' reference.
   * @see #setDataElementSource(DataElement)
   *
   */
  DataElement getDataElementSource();

  /**
   * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacNodeDisplayKey#getDataElementSource <em>Data Element Source</em>}' reference.
   * <!-- begin-user-doc -->
   * <p>
   * If the meaning of the '<em>Data Element Source</em>' reference isn't clear,
   * there really should be more of a description here...
   * </p>
   * <!-- end-user-doc -->
   * @param value the new value of the '<em>Data Element Source</em>' reference.
   * @see #getDataElementSource()
   */
  void setDataElementSource(DataElement value);

  /**
   * Returns the value of the '<em><b>Data Element Key</b></em>' reference.
   * <!-- begin-user-doc -->
   * <p>
   * If the meaning of the '<em>Data Element Key</em>' reference isn't clear,
   * there really should be more of a description here...
   * </p>
   * <!-- end-user-doc -->
   * @return the value of the '<em>Data Element Key</em>' reference.
   * @see #setDataElementKey(DataElement)
   *
   */
  DataElement getDataElementKey();

  /**
   * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacNodeDisplayKey#getDataElementKey <em>Data Element Key</em>}' reference.
   * <!-- begin-user-doc -->
   * <p>
   * If the meaning of the '<em>Data Element Key</em>' reference isn't clear,
   * there really should be more of a description here...
   * </p>
   * <!-- end-user-doc -->
   * @param value the new value of the '<em>Data Element Key</em>' reference.
   * @see #getDataElementKey()
   */
  void setDataElementKey(DataElement value);

  /**
   * Implicitly public static final. It is inlined into referencing classes at compile time, so
   * changing it requires recompiling those classes.
   */
  String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
    + "5725-H03\n" //$NON-NLS-1$
    + "(C) Copyright IBM Corp. 2015.   All rights reserved.\n" //$NON-NLS-1$
    + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

} // PacNodeDisplayKey
