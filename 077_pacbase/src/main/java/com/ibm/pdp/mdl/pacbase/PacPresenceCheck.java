package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.Entity;

/**
 * Entity with six attributes, all typed by PacPresenceCheckValues: In Creation, In Modification,
 * In Deletion, In Type4, In Type5 and In Type6. Using the enumerator type restricts each value to
 * the fixed literals that class defines. These are _NONE, _F, _O, _P and _I, with int values 0 to
 * 4. The attributes are independent of each other, and none of them constrains another. Code that
 * reads them should switch on getValue() or compare against the literal objects rather than on
 * strings. The stored literal for _NONE is "_None", not "_NONE", so a string comparison with the
 * wrong spelling will silently fail to match.
 */
public interface PacPresenceCheck extends Entity {
  /**
   * Returns the value of the '<em><b>In Creation</b></em>' attribute.
   * The literals are from the enumeration {@link com.ibm.pdp.mdl.pacbase.PacPresenceCheckValues}.
   * <!-- begin-user-doc -->
   * <p>
   * If the meaning of the '<em>In Creation</em>' attribute isn't clear,
   * there really should be more of a description here...
   * </p>
   * <!-- end-user-doc -->
   * @return the value of the '<em>In Creation</em>' attribute.
   * @see com.ibm.pdp.mdl.pacbase.PacPresenceCheckValues
   * @see #setInCreation(PacPresenceCheckValues)
   *
   */
  PacPresenceCheckValues getInCreation();

  /**
   * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacPresenceCheck#getInCreation <em>In Creation</em>}' attribute.
   * <!-- begin-user-doc -->
   * <p>
   * If the meaning of the '<em>In Creation</em>' attribute isn't clear,
   * there really should be more of a description here...
   * </p>
   * <!-- end-user-doc -->
   * @param value the new value of the '<em>In Creation</em>' attribute.
   * @see com.ibm.pdp.mdl.pacbase.PacPresenceCheckValues
   * @see #getInCreation()
   */
  void setInCreation(PacPresenceCheckValues value);

  /**
   * Returns the value of the '<em><b>In Modification</b></em>' attribute.
   * The literals are from the enumeration {@link com.ibm.pdp.mdl.pacbase.PacPresenceCheckValues}.
   * <!-- begin-user-doc -->
   * <p>
   * If the meaning of the '<em>In Modification</em>' attribute isn't clear,
   * there really should be more of a description here...
   * </p>
   * <!-- end-user-doc -->
   * @return the value of the '<em>In Modification</em>' attribute.
   * @see com.ibm.pdp.mdl.pacbase.PacPresenceCheckValues
   * @see #setInModification(PacPresenceCheckValues)
   *
   */
  PacPresenceCheckValues getInModification();

  /**
   * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacPresenceCheck#getInModification <em>In Modification</em>}' attribute.
   * <!-- begin-user-doc -->
   * <p>
   * If the meaning of the '<em>In Modification</em>' attribute isn't clear,
   * there really should be more of a description here...
   * </p>
   * <!-- end-user-doc -->
   * @param value the new value of the '<em>In Modification</em>' attribute.
   * @see com.ibm.pdp.mdl.pacbase.PacPresenceCheckValues
   * @see #getInModification()
   */
  void setInModification(PacPresenceCheckValues value);

  /**
   * Returns the value of the '<em><b>In Deletion</b></em>' attribute.
   * The literals are from the enumeration {@link com.ibm.pdp.mdl.pacbase.PacPresenceCheckValues}.
   * <!-- begin-user-doc -->
   * <p>
   * If the meaning of the '<em>In Deletion</em>' attribute isn't clear,
   * there really should be more of a description here...
   * </p>
   * <!-- end-user-doc -->
   * @return the value of the '<em>In Deletion</em>' attribute.
   * @see com.ibm.pdp.mdl.pacbase.PacPresenceCheckValues
   * @see #setInDeletion(PacPresenceCheckValues)
   *
   */
  PacPresenceCheckValues getInDeletion();

  /**
   * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacPresenceCheck#getInDeletion <em>In Deletion</em>}' attribute.
   * <!-- begin-user-doc -->
   * <p>
   * If the meaning of the '<em>In Deletion</em>' attribute isn't clear,
   * there really should be more of a description here...
   * </p>
   * <!-- end-user-doc -->
   * @param value the new value of the '<em>In Deletion</em>' attribute.
   * @see com.ibm.pdp.mdl.pacbase.PacPresenceCheckValues
   * @see #getInDeletion()
   */
  void setInDeletion(PacPresenceCheckValues value);

  /**
   * Returns the value of the '<em><b>In Type4</b></em>' attribute.
   * The literals are from the enumeration {@link com.ibm.pdp.mdl.pacbase.PacPresenceCheckValues}.
   * <!-- begin-user-doc -->
   * <p>
   * If the meaning of the '<em>In Type4</em>' attribute isn't clear,
   * there really should be more of a description here...
   * </p>
   * <!-- end-user-doc -->
   * @return the value of the '<em>In Type4</em>' attribute.
   * @see com.ibm.pdp.mdl.pacbase.PacPresenceCheckValues
   * @see #setInType4(PacPresenceCheckValues)
   *
   */
  PacPresenceCheckValues getInType4();

  /**
   * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacPresenceCheck#getInType4 <em>In Type4</em>}' attribute.
   * <!-- begin-user-doc -->
   * <p>
   * If the meaning of the '<em>In Type4</em>' attribute isn't clear,
   * there really should be more of a description here...
   * </p>
   * <!-- end-user-doc -->
   * @param value the new value of the '<em>In Type4</em>' attribute.
   * @see com.ibm.pdp.mdl.pacbase.PacPresenceCheckValues
   * @see #getInType4()
   */
  void setInType4(PacPresenceCheckValues value);

  /**
   * Returns the value of the '<em><b>In Type5</b></em>' attribute.
   * The literals are from the enumeration {@link com.ibm.pdp.mdl.pacbase.PacPresenceCheckValues}.
   * <!-- begin-user-doc -->
   * <p>
   * If the meaning of the '<em>In Type5</em>' attribute isn't clear,
   * there really should be more of a description here...
   * </p>
   * <!-- end-user-doc -->
   * @return the value of the '<em>In Type5</em>' attribute.
   * @see com.ibm.pdp.mdl.pacbase.PacPresenceCheckValues
   * @see #setInType5(PacPresenceCheckValues)
   *
   */
  PacPresenceCheckValues getInType5();

  /**
   * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacPresenceCheck#getInType5 <em>In Type5</em>}' attribute.
   * <!-- begin-user-doc -->
   * <p>
   * If the meaning of the '<em>In Type5</em>' attribute isn't clear,
   * there really should be more of a description here...
   * </p>
   * <!-- end-user-doc -->
   * @param value the new value of the '<em>In Type5</em>' attribute.
   * @see com.ibm.pdp.mdl.pacbase.PacPresenceCheckValues
   * @see #getInType5()
   */
  void setInType5(PacPresenceCheckValues value);

  /**
   * Returns the value of the '<em><b>In Type6</b></em>' attribute.
   * The literals are from the enumeration {@link com.ibm.pdp.mdl.pacbase.PacPresenceCheckValues}.
   * <!-- begin-user-doc -->
   * <p>
   * If the meaning of the '<em>In Type6</em>' attribute isn't clear,
   * there really should be more of a description here...
   * </p>
   * <!-- end-user-doc -->
   * @return the value of the '<em>In Type6</em>' attribute.
   * @see com.ibm.pdp.mdl.pacbase.PacPresenceCheckValues
   * @see #setInType6(PacPresenceCheckValues)
   *
   */
  PacPresenceCheckValues getInType6();

  /**
   * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacPresenceCheck#getInType6 <em>In Type6</em>}' attribute.
   * <!-- begin-user-doc -->
   * <p>
   * If the meaning of the '<em>In Type6</em>' attribute isn't clear,
   * there really should be more of a description here...
   * </p>
   * <!-- end-user-doc -->
   * @param value the new value of the '<em>In Type6</em>' attribute.
   * @see com.ibm.pdp.mdl.pacbase.PacPresenceCheckValues
   * @see #getInType6()
   */
  void setInType6(PacPresenceCheckValues value);

  /**
   * Implicitly public static final and inherited by every implementation, the same as the constant
   * in the other model interfaces.
   */
  String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
    + "5724-T07\n" //$NON-NLS-1$
    + "(C) Copyright IBM Corp. 2010, 2012.   All rights reserved.\n" //$NON-NLS-1$
    + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

} // PacPresenceCheck
