package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.Entity;

import org.eclipse.emf.common.util.EList;

/**
 * Model entity with four single-valued string attributes and one list attribute. Timestamp is held
 * as a plain String, and nothing in this interface parses or checks its format. Library Names has
 * a getter but no setter, so callers change it by editing the returned EList in place. The list is
 * raw; its elements are documented as Strings, but the type system does not enforce that.
 */
public interface PacNamespace extends Entity {
  /**
   * Returns the value of the '<em><b>Base</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <p>
   * If the meaning of the '<em>Base</em>' attribute isn't clear,
   * there really should be more of a description here...
   * </p>
   * <!-- end-user-doc -->
   * @return the value of the '<em>Base</em>' attribute.
   * @see #setBase(String)
   *
   */
  String getBase();

  /**
   * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacNamespace#getBase <em>Base</em>}' attribute.
   * <!-- begin-user-doc -->
   * <p>
   * If the meaning of the '<em>Base</em>' attribute isn't clear,
   * there really should be more of a description here...
   * </p>
   * <!-- end-user-doc -->
   * @param value the new value of the '<em>Base</em>' attribute.
   * @see #getBase()
   */
  void setBase(String value);

  /**
   * Returns the value of the '<em><b>Session</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <p>
   * If the meaning of the '<em>Session</em>' attribute isn't clear,
   * there really should be more of a description here...
   * </p>
   * <!-- end-user-doc -->
   * @return the value of the '<em>Session</em>' attribute.
   * @see #setSession(String)
   *
   */
  String getSession();

  /**
   * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacNamespace#getSession <em>Session</em>}' attribute.
   * <!-- begin-user-doc -->
   * <p>
   * If the meaning of the '<em>Session</em>' attribute isn't clear,
   * there really should be more of a description here...
   * </p>
   * <!-- end-user-doc -->
   * @param value the new value of the '<em>Session</em>' attribute.
   * @see #getSession()
   */
  void setSession(String value);

  /**
   * Returns the value of the '<em><b>Timestamp</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <p>
   * If the meaning of the '<em>Timestamp</em>' attribute isn't clear,
   * there really should be more of a description here...
   * </p>
   * <!-- end-user-doc -->
   * @return the value of the '<em>Timestamp</em>' attribute.
   * @see #setTimestamp(String)
   *
   */
  String getTimestamp();

  /**
   * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacNamespace#getTimestamp <em>Timestamp</em>}' attribute.
   * <!-- begin-user-doc -->
   * <p>
   * If the meaning of the '<em>Timestamp</em>' attribute isn't clear,
   * there really should be more of a description here...
   * </p>
   * <!-- end-user-doc -->
   * @param value the new value of the '<em>Timestamp</em>' attribute.
   * @see #getTimestamp()
   */
  void setTimestamp(String value);

  /**
   * Returns the value of the '<em><b>Library Name</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <p>
   * If the meaning of the '<em>Library Name</em>' attribute isn't clear,
   * there really should be more of a description here...
   * </p>
   * <!-- end-user-doc -->
   * @return the value of the '<em>Library Name</em>' attribute.
   * @see #setLibraryName(String)
   *
   */
  String getLibraryName();

  /**
   * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacNamespace#getLibraryName <em>Library Name</em>}' attribute.
   * <!-- begin-user-doc -->
   * <p>
   * If the meaning of the '<em>Library Name</em>' attribute isn't clear,
   * there really should be more of a description here...
   * </p>
   * <!-- end-user-doc -->
   * @param value the new value of the '<em>Library Name</em>' attribute.
   * @see #getLibraryName()
   */
  void setLibraryName(String value);

  /**
   * Returns the value of the '<em><b>Library Names</b></em>' attribute list.
   * The list contents are of type {@link java.lang.String}.
   * <!-- begin-user-doc -->
   * <p>
   * If the meaning of the '<em>Library Names</em>' attribute list isn't clear,
   * there really should be more of a description here...
   * </p>
   * <!-- end-user-doc -->
   * @return the value of the '<em>Library Names</em>' attribute list.
   *
   */
  EList getLibraryNames();

  /**
   * An interface field is implicitly public static final, so every implementing class inherits
   * this text as a constant. A field of the same name in an implementor hides it rather than
   * replacing it. Because it is a compile-time constant, classes that reference it get a copy at
   * compile time.
   */
  String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
    + "5724-T07\n" //$NON-NLS-1$
    + "(C) Copyright IBM Corp. 2010, 2012.   All rights reserved.\n" //$NON-NLS-1$
    + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

} // PacNamespace
