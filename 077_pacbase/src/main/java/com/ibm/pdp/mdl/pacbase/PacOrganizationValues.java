package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the enumeration '<em><b>Organization Values</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 * <!-- begin-model-doc -->
 *
 *       Organization Dralt43
 *     
 * <!-- end-model-doc -->
 *
 */
public final class PacOrganizationValues extends AbstractEnumerator {
  /**
   * The '<em><b>Space</b></em>' literal value. <p>
   * If the meaning of '<em><b>Space</b></em>' literal object isn't clear,  
   * there really should be more of a description here...
   * </p>
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #_S_LITERAL
   * @generated
   * @ordered
   */
  public static final int _S = 0;

  /**
   * The '<em><b>V</b></em>' literal value. <p>
   * If the meaning of '<em><b>V</b></em>' literal object isn't clear,  
   * there really should be more of a description here...
   * </p>
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #_V_LITERAL
   * @generated
   * @ordered
   */
  public static final int _V = 1;

  /**
   * In line Basic Storage Area
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #_I_LITERAL
   * @generated
   * @ordered
   */
  public static final int _I = 2;

  /**
   * Given Variables
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #_G_LITERAL
   * @generated
   * @ordered
   */
  public static final int _G = 3;

  /**
   * Link Section
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #_L_LITERAL
   * @generated
   * @ordered
   */
  public static final int _L = 4;

  /**
   * Working Storage
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #_W_LITERAL
   * @generated
   * @ordered
   */
  public static final int _W = 5;

  /**
   * Working Storage
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #_Y_LITERAL
   * @generated
   * @ordered
   */
  public static final int _Y = 6;

  /**
   * COBOL.programs
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #_X_LITERAL
   * @generated
   * @ordered
   */
  public static final int _X = 7;

  /**
   * Communication Section
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #_2_LITERAL
   * @generated
   * @ordered
   */
  public static final int _2 = 8;

  /**
   * Beginning of COBOL code
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #_Q_LITERAL
   * @generated
   * @ordered
   */
  public static final int _Q = 9;

  /**
   * Begin Identification Division
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #_D_LITERAL
   * @generated
   * @ordered
   */
  public static final int _D = 10;

  /**
   * Begin COBOL Environment Division
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #_B_LITERAL
   * @generated
   * @ordered
   */
  public static final int _B = 11;

  /**
   * Begin Data Division
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #_A_LITERAL
   * @generated
   * @ordered
   */
  public static final int _A = 12;

  /**
   * Begin Procedure Division
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #_T_LITERAL
   * @generated
   * @ordered
   */
  public static final int _T = 13;

  /**
   * Begin VS Call
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #_O_LITERAL
   * @generated
   * @ordered
   */
  public static final int _O = 14;

  /**
   * Use Call
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #_C_LITERAL
   * @generated
   * @ordered
   */
  public static final int _C = 15;

  /**
   * PL1 programs
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #_R_LITERAL
   * @generated
   * @ordered
   */
  public static final int _R = 16;

  /**
   * REXX programs
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #_4_LITERAL
   * @generated
   * @ordered
   */
  public static final int _4 = 17;

  /**
   * The '<em><b>M</b></em>' literal value.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #_M_LITERAL
   * @generated
   * @ordered
   */
  public static final int _M = 18;

  /**
   * N Value
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #_N_LITERAL
   * @generated
   * @ordered
   */
  public static final int _N = 19;

  /**
   * Assembler programs
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #_P_LITERAL
   * @generated
   * @ordered
   */
  public static final int _P = 20;

  /**
   * SPS program
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #_9_LITERAL
   * @generated
   * @ordered
   */
  public static final int _9 = 21;

  /**
   * PL SQL
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #_Z_LITERAL
   * @generated
   * @ordered
   */
  public static final int _Z = 22;

  /**
   * Fetran
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #_F_LITERAL
   * @generated
   * @ordered
   */
  public static final int _F = 23;

  /**
   * The '<em><b>Space</b></em>' literal object. <p>
   * If the meaning of '<em><b>Space</b></em>' literal object isn't clear,  
   * there really should be more of a description here...
   * </p>
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #_S
   * @generated
   * @ordered
   */
  public static final PacOrganizationValues _S_LITERAL = new PacOrganizationValues(_S, "_S", "_S"); //$NON-NLS-1$ //$NON-NLS-2$

  /**
   * The '<em><b>V</b></em>' literal object. <p>
   * If the meaning of '<em><b>V</b></em>' literal object isn't clear,  
   * there really should be more of a description here...
   * </p>
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #_V
   * @generated
   * @ordered
   */
  public static final PacOrganizationValues _V_LITERAL = new PacOrganizationValues(_V, "_V", "_V"); //$NON-NLS-1$ //$NON-NLS-2$

  /**
   * The '<em><b>In line Basic Storage Area</b></em>' literal object. <p>
   * If the meaning of '<em><b>In line Basic Storage Area</b></em>' literal object isn't clear,  
   * there really should be more of a description here...
   * </p>
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #_I
   * @generated
   * @ordered
   */
  public static final PacOrganizationValues _I_LITERAL = new PacOrganizationValues(_I, "_I", "_I"); //$NON-NLS-1$ //$NON-NLS-2$

  /**
   * The '<em><b>Given Variables</b></em>' literal object. <p>
   * If the meaning of '<em><b>Given Variables</b></em>' literal object isn't clear,  
   * there really should be more of a description here...
   * </p>
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #_G
   * @generated
   * @ordered
   */
  public static final PacOrganizationValues _G_LITERAL = new PacOrganizationValues(_G, "_G", "_G"); //$NON-NLS-1$ //$NON-NLS-2$

  /**
   * The '<em><b>Link Section</b></em>' literal object. <p>
   * If the meaning of '<em><b>Link Section</b></em>' literal object isn't clear,  
   * there really should be more of a description here...
   * </p>
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #_L
   * @generated
   * @ordered
   */
  public static final PacOrganizationValues _L_LITERAL = new PacOrganizationValues(_L, "_L", "_L"); //$NON-NLS-1$ //$NON-NLS-2$

  /**
   * The '<em><b>Working Storage</b></em>' literal object. <p>
   * If the meaning of '<em><b>Working Storage</b></em>' literal object isn't clear,  
   * there really should be more of a description here...
   * </p>
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #_W
   * @generated
   * @ordered
   */
  public static final PacOrganizationValues _W_LITERAL = new PacOrganizationValues(_W, "_W", "_W"); //$NON-NLS-1$ //$NON-NLS-2$

  /**
   * The '<em><b>Working Storage</b></em>' literal object. <p>
   * If the meaning of '<em><b>Working Storage</b></em>' literal object isn't clear,  
   * there really should be more of a description here...
   * </p>
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #_Y
   * @generated
   * @ordered
   */
  public static final PacOrganizationValues _Y_LITERAL = new PacOrganizationValues(_Y, "_Y", "_Y"); //$NON-NLS-1$ //$NON-NLS-2$

  /**
   * The '<em><b>COBOL programs</b></em>' literal object. <p>
   * If the meaning of '<em><b>COBOL programs</b></em>' literal object isn't clear,  
   * there really should be more of a description here...
   * </p>
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #_X
   * @generated
   * @ordered
   */
  public static final PacOrganizationValues _X_LITERAL = new PacOrganizationValues(_X, "_X", "_X"); //$NON-NLS-1$ //$NON-NLS-2$

  /**
   * The '<em><b>Communication Section</b></em>' literal object. <p>
   * If the meaning of '<em><b>Communication Section</b></em>' literal object isn't clear,  
   * there really should be more of a description here...
   * </p>
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #_2
   * @generated
   * @ordered
   */
  public static final PacOrganizationValues _2_LITERAL = new PacOrganizationValues(_2, "_2", "_2"); //$NON-NLS-1$ //$NON-NLS-2$

  /**
   * The '<em><b>Beginning of COBOL code</b></em>' literal object. <p>
   * If the meaning of '<em><b>Beginning of COBOL code</b></em>' literal object isn't clear,  
   * there really should be more of a description here...
   * </p>
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #_Q
   * @generated
   * @ordered
   */
  public static final PacOrganizationValues _Q_LITERAL = new PacOrganizationValues(_Q, "_Q", "_Q"); //$NON-NLS-1$ //$NON-NLS-2$

  /**
   * The '<em><b>Begin Identification Division</b></em>' literal object. <p>
   * If the meaning of '<em><b>Begin Identification Division</b></em>' literal object isn't clear,  
   * there really should be more of a description here...
   * </p>
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #_D
   * @generated
   * @ordered
   */
  public static final PacOrganizationValues _D_LITERAL = new PacOrganizationValues(_D, "_D", "_D"); //$NON-NLS-1$ //$NON-NLS-2$

  /**
   * The '<em><b>Begin COBOL Environment Division</b></em>' literal object. <p>
   * If the meaning of '<em><b>Begin COBOL Environment Division</b></em>' literal object isn't clear,  
   * there really should be more of a description here...
   * </p>
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #_B
   * @generated
   * @ordered
   */
  public static final PacOrganizationValues _B_LITERAL = new PacOrganizationValues(_B, "_B", "_B"); //$NON-NLS-1$ //$NON-NLS-2$

  /**
   * The '<em><b>Begin Data Division</b></em>' literal object. <p>
   * If the meaning of '<em><b>Begin Data Division</b></em>' literal object isn't clear,  
   * there really should be more of a description here...
   * </p>
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #_A
   * @generated
   * @ordered
   */
  public static final PacOrganizationValues _A_LITERAL = new PacOrganizationValues(_A, "_A", "_A"); //$NON-NLS-1$ //$NON-NLS-2$

  /**
   * The '<em><b>Begin Procedure Division</b></em>' literal object. <p>
   * If the meaning of '<em><b>Begin Procedure Division</b></em>' literal object isn't clear,  
   * there really should be more of a description here...
   * </p>
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #_T
   * @generated
   * @ordered
   */
  public static final PacOrganizationValues _T_LITERAL = new PacOrganizationValues(_T, "_T", "_T"); //$NON-NLS-1$ //$NON-NLS-2$

  /**
   * The '<em><b>Begin VS Call</b></em>' literal object. <p>
   * If the meaning of '<em><b>Begin VS Call</b></em>' literal object isn't clear,  
   * there really should be more of a description here...
   * </p>
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #_O
   * @generated
   * @ordered
   */
  public static final PacOrganizationValues _O_LITERAL = new PacOrganizationValues(_O, "_O", "_O"); //$NON-NLS-1$ //$NON-NLS-2$

  /**
   * The '<em><b>Use Call</b></em>' literal object. <p>
   * If the meaning of '<em><b>Use Call</b></em>' literal object isn't clear,  
   * there really should be more of a description here...
   * </p>
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #_C
   * @generated
   * @ordered
   */
  public static final PacOrganizationValues _C_LITERAL = new PacOrganizationValues(_C, "_C", "_C"); //$NON-NLS-1$ //$NON-NLS-2$

  /**
   * The '<em><b>PL1 programs</b></em>' literal object. <p>
   * If the meaning of '<em><b>PL1 programs</b></em>' literal object isn't clear,  
   * there really should be more of a description here...
   * </p>
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #_R
   * @generated
   * @ordered
   */
  public static final PacOrganizationValues _R_LITERAL = new PacOrganizationValues(_R, "_R", "_R"); //$NON-NLS-1$ //$NON-NLS-2$

  /**
   * The '<em><b>REXX programs</b></em>' literal object. <p>
   * If the meaning of '<em><b>REXX programs</b></em>' literal object isn't clear,  
   * there really should be more of a description here...
   * </p>
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #_4
   * @generated
   * @ordered
   */
  public static final PacOrganizationValues _4_LITERAL = new PacOrganizationValues(_4, "_4", "_4"); //$NON-NLS-1$ //$NON-NLS-2$

  /**
   * The '<em><b>M</b></em>' literal object. <p>
   * If the meaning of '<em><b>M</b></em>' literal object isn't clear,  
   * there really should be more of a description here...
   * </p>
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #_M
   * @generated
   * @ordered
   */
  public static final PacOrganizationValues _M_LITERAL = new PacOrganizationValues(_M, "_M", "_M"); //$NON-NLS-1$ //$NON-NLS-2$

  /**
   * The '<em><b>N Value</b></em>' literal object. <p>
   * If the meaning of '<em><b>N Value</b></em>' literal object isn't clear,  
   * there really should be more of a description here...
   * </p>
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #_N
   * @generated
   * @ordered
   */
  public static final PacOrganizationValues _N_LITERAL = new PacOrganizationValues(_N, "_N", "_N"); //$NON-NLS-1$ //$NON-NLS-2$

  /**
   * The '<em><b>Assembler programs</b></em>' literal object. <p>
   * If the meaning of '<em><b>Assembler programs</b></em>' literal object isn't clear,  
   * there really should be more of a description here...
   * </p>
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #_P
   * @generated
   * @ordered
   */
  public static final PacOrganizationValues _P_LITERAL = new PacOrganizationValues(_P, "_P", "_P"); //$NON-NLS-1$ //$NON-NLS-2$

  /**
   * The '<em><b>SPS program</b></em>' literal object. <p>
   * If the meaning of '<em><b>SPS program</b></em>' literal object isn't clear,  
   * there really should be more of a description here...
   * </p>
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #_9
   * @generated
   * @ordered
   */
  public static final PacOrganizationValues _9_LITERAL = new PacOrganizationValues(_9, "_9", "_9"); //$NON-NLS-1$ //$NON-NLS-2$

  /**
   * The '<em><b>PL SQL</b></em>' literal object. <p>
   * If the meaning of '<em><b>PL SQL</b></em>' literal object isn't clear,  
   * there really should be more of a description here...
   * </p>
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #_Z
   * @generated
   * @ordered
   */
  public static final PacOrganizationValues _Z_LITERAL = new PacOrganizationValues(_Z, "_Z", "_Z"); //$NON-NLS-1$ //$NON-NLS-2$

  /**
   * The '<em><b>Fetran</b></em>' literal object. <p>
   * If the meaning of '<em><b>Fetran</b></em>' literal object isn't clear,  
   * there really should be more of a description here...
   * </p>
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #_F
   * @generated
   * @ordered
   */
  public static final PacOrganizationValues _F_LITERAL = new PacOrganizationValues(_F, "_F", "_F"); //$NON-NLS-1$ //$NON-NLS-2$

  /**
   * An array of all the '<em><b>Organization Values</b></em>' enumerators.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private static final PacOrganizationValues[] VALUES_ARRAY =
    new PacOrganizationValues[] {
      _S_LITERAL,
      _V_LITERAL,
      _I_LITERAL,
      _G_LITERAL,
      _L_LITERAL,
      _W_LITERAL,
      _Y_LITERAL,
      _X_LITERAL,
      _2_LITERAL,
      _Q_LITERAL,
      _D_LITERAL,
      _B_LITERAL,
      _A_LITERAL,
      _T_LITERAL,
      _O_LITERAL,
      _C_LITERAL,
      _R_LITERAL,
      _4_LITERAL,
      _M_LITERAL,
      _N_LITERAL,
      _P_LITERAL,
      _9_LITERAL,
      _Z_LITERAL,
      _F_LITERAL,
    };

  /**
   * A public read-only list of all the '<em><b>Organization Values</b></em>' enumerators.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

  /**
   * Returns the '<em><b>Organization Values</b></em>' literal with the specified literal value.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @param literal the literal.
   * @return the matching enumerator or null.
   * @generated
   */
  public static PacOrganizationValues get(String literal) {
    for (int i = 0; i < VALUES_ARRAY.length; ++i) {
      PacOrganizationValues result = VALUES_ARRAY[i];
      if (result.toString().equals(literal)) {
        return result;
      }
    }
    return null;
  }

  /**
   * Returns the '<em><b>Organization Values</b></em>' literal with the specified name.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @param name the name.
   * @return the matching enumerator or null.
   * @generated
   */
  public static PacOrganizationValues getByName(String name) {
    for (int i = 0; i < VALUES_ARRAY.length; ++i) {
      PacOrganizationValues result = VALUES_ARRAY[i];
      if (result.getName().equals(name)) {
        return result;
      }
    }
    return null;
  }

  /**
   * Returns the '<em><b>Organization Values</b></em>' literal with the specified integer value.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @param value the integer value.
   * @return the matching enumerator or null.
   * @generated
   */
  public static PacOrganizationValues get(int value) {
    switch (value) {
      case _S: return _S_LITERAL;
      case _V: return _V_LITERAL;
      case _I: return _I_LITERAL;
      case _G: return _G_LITERAL;
      case _L: return _L_LITERAL;
      case _W: return _W_LITERAL;
      case _Y: return _Y_LITERAL;
      case _X: return _X_LITERAL;
      case _2: return _2_LITERAL;
      case _Q: return _Q_LITERAL;
      case _D: return _D_LITERAL;
      case _B: return _B_LITERAL;
      case _A: return _A_LITERAL;
      case _T: return _T_LITERAL;
      case _O: return _O_LITERAL;
      case _C: return _C_LITERAL;
      case _R: return _R_LITERAL;
      case _4: return _4_LITERAL;
      case _M: return _M_LITERAL;
      case _N: return _N_LITERAL;
      case _P: return _P_LITERAL;
      case _9: return _9_LITERAL;
      case _Z: return _Z_LITERAL;
      case _F: return _F_LITERAL;
    }
    return null;	
  }

  public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
    + "5724-T07\n" //$NON-NLS-1$
    + "(C) Copyright IBM Corp. 2010, 2012.   All rights reserved.\n" //$NON-NLS-1$
    + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

  /**
   * Only this class can construct instances.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private PacOrganizationValues(int value, String name, String literal) {
    super(value, name, literal);
  }

} // PacOrganizationValues
