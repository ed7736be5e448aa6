package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.RadicalEntity;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Assigned Text Line</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.PacAssignedTextLine#getAssignedFrom <em>Assigned From</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public interface PacAssignedTextLine extends PacVolumeLine {

	final String copyright = "Licensed Materials - Property of Northwind\n5725-H03\n(C) Copyright Northwind Ltd. 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd.";

    /**
     * Returns the value of the '<em><b>Assigned From</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Assigned From</em>' reference.
     * @see #setAssignedFrom(RadicalEntity)
     * @generated
     */
    RadicalEntity getAssignedFrom();

    /**
     * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacAssignedTextLine#getAssignedFrom <em>Assigned From</em>}' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Assigned From</em>' reference.
     * @see #getAssignedFrom()
     * @generated
     */
    void setAssignedFrom(RadicalEntity value);

} // PacAssignedTextLine
