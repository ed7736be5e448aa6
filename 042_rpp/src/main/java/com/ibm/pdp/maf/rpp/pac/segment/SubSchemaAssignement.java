package com.ibm.pdp.maf.rpp.pac.segment;

import com.ibm.pdp.maf.rpp.kernel.Element;

/**
 * '<em><b>Sub Schema Assignement</b></em>'.
 * <!-- end-user-doc -->
 *
 *
 */
public interface SubSchemaAssignement extends Element 
{
	/**
	 * This string is a compile-time constant, inherited by every implementation of
	 * SubSchemaAssignement. Classes that read it have the value inlined when they are compiled.
	 * The interface exposes ten sub-schema flags as separate getters, numbered 1 through 10. There
	 * is no indexed accessor, so code that walks all the flags has to call each getter by name.
	 * Adding an eleventh flag means declaring a new method and updating every implementation. Each
	 * flag is a primitive boolean, so a caller never receives null and needs no null check. An
	 * unset flag cannot be told apart from false.
	 */
	public static final String copyright = "Licensed Materials - Property of Examplesoft\n5724-T07\n(C) Copyright Examplesoft Corp. 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Corp.";

	/**
	 * Returns the value of the '<em><b>Sub Schema1</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Sub Schema1</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Sub Schema1</em>' attribute.
	 */
	boolean getSubSchema1();

	/**
	 * Returns the value of the '<em><b>Sub Schema2</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Sub Schema2</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Sub Schema2</em>' attribute.
	 */
	boolean getSubSchema2();

	/**
	 * Returns the value of the '<em><b>Sub Schema3</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Sub Schema3</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Sub Schema3</em>' attribute.
	 */
	boolean getSubSchema3();

	/**
	 * Returns the value of the '<em><b>Sub Schema4</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Sub Schema4</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Sub Schema4</em>' attribute.
	 */
	boolean getSubSchema4();

	/**
	 * Returns the value of the '<em><b>Sub Schema5</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Sub Schema5</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Sub Schema5</em>' attribute.
	 */
	boolean getSubSchema5();

	/**
	 * Returns the value of the '<em><b>Sub Schema6</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Sub Schema6</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Sub Schema6</em>' attribute.
	 */
	boolean getSubSchema6();

	/**
	 * Returns the value of the '<em><b>Sub Schema7</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Sub Schema7</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Sub Schema7</em>' attribute.
	 */
	boolean getSubSchema7();

	/**
	 * Returns the value of the '<em><b>Sub Schema8</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Sub Schema8</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Sub Schema8</em>' attribute.
	 */
	boolean getSubSchema8();

	/**
	 * Returns the value of the '<em><b>Sub Schema9</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Sub Schema9</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Sub Schema9</em>' attribute.
	 */
	boolean getSubSchema9();

	/**
	 * Returns the value of the '<em><b>Sub Schema10</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Sub Schema10</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Sub Schema10</em>' attribute.
	 */
	boolean getSubSchema10();

} // SubSchemaAssignement
