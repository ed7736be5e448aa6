package com.ibm.pdp.mdl.pacbase;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Block Base Generation Element</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.PacBlockBaseGenerationElement#getLineNumber <em>Line Number</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.PacBlockBaseGenerationElement#getSubLineNumber <em>Sub Line Number</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public interface PacBlockBaseGenerationElement extends PacGLine {

	final String copyright = "Licensed Materials - Property of Northwind\n5724-T07\n(C) Copyright Northwind Ltd. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd.";

    /**
     * Returns the value of the '<em><b>Line Number</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Line Number</em>' attribute.
     * @see #setLineNumber(int)
     * @generated
     */
    int getLineNumber();

    /**
     * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacBlockBaseGenerationElement#getLineNumber <em>Line Number</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Line Number</em>' attribute.
     * @see #getLineNumber()
     * @generated
     */
    void setLineNumber(int value);

    /**
     * Returns the value of the '<em><b>Sub Line Number</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Sub Line Number</em>' attribute.
     * @see #setSubLineNumber(int)
     * @generated
     */
    int getSubLineNumber();

    /**
     * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacBlockBaseGenerationElement#getSubLineNumber <em>Sub Line Number</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Sub Line Number</em>' attribute.
     * @see #getSubLineNumber()
     * @generated
     */
    void setSubLineNumber(int value);

} // PacBlockBaseGenerationElement
