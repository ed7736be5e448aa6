package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.Entity;

/**
 * A representation of the model object '<em><b>Data Call More</b></em>'.
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.PacDataCallMore#getOperator <em>Operator</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.PacDataCallMore#getNegation <em>Negation</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.PacDataCallMore#getControlType <em>Control Type</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.PacDataCallMore#getControlValue <em>Control Value</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.PacDataCallMore#getUpdateTarget <em>Update Target</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.PacDataCallMore#getTransferDirection <em>Transfer Direction</em>}</li>
 * </ul>
 * </p>
 *
 */
public interface PacDataCallMore extends Entity {

    /**
     * Copyright notice
     */
    public static final String copyright = "Licensed Materials - Property of Sample Vendor Inc.\n5725-H03\n(C) Copyright Sample Vendor Inc. 2010, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Inc."; //$NON-NLS-1$

    /**
     * Returns the value of the '<em><b>Operator</b></em>' attribute.
     * @return the value of the '<em>Operator</em>' attribute.
     * @see #setOperator(String)
     */
    String getOperator();

    /**
     * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacDataCallMore#getOperator <em>Operator</em>}' attribute.
     * @param value the new value of the '<em>Operator</em>' attribute.
     * @see #getOperator()
     */
    void setOperator(String value);

    /**
     * Returns the value of the '<em><b>Negation</b></em>' attribute.
     * @return the value of the '<em>Negation</em>' attribute.
     * @see #setNegation(String)
     */
    String getNegation();

    /**
     * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacDataCallMore#getNegation <em>Negation</em>}' attribute.
     * @param value the new value of the '<em>Negation</em>' attribute.
     * @see #getNegation()
     */
    void setNegation(String value);

    /**
     * Returns the value of the '<em><b>Control Type</b></em>' attribute.
     * @return the value of the '<em>Control Type</em>' attribute.
     * @see #setControlType(String)
     */
    String getControlType();

    /**
     * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacDataCallMore#getControlType <em>Control Type</em>}' attribute.
     * @param value the new value of the '<em>Control Type</em>' attribute.
     * @see #getControlType()
     */
    void setControlType(String value);

    /**
     * Returns the value of the '<em><b>Control Value</b></em>' attribute.
     * @return the value of the '<em>Control Value</em>' attribute.
     * @see #setControlValue(String)
     */
    String getControlValue();

    /**
     * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacDataCallMore#getControlValue <em>Control Value</em>}' attribute.
     * @param value the new value of the '<em>Control Value</em>' attribute.
     * @see #getControlValue()
     */
    void setControlValue(String value);

    /**
     * Returns the value of the '<em><b>Update Target</b></em>' attribute.
     * @return the value of the '<em>Update Target</em>' attribute.
     * @see #setUpdateTarget(String)
     */
    String getUpdateTarget();

    /**
     * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacDataCallMore#getUpdateTarget <em>Update Target</em>}' attribute.
     * @param value the new value of the '<em>Update Target</em>' attribute.
     * @see #getUpdateTarget()
     */
    void setUpdateTarget(String value);

    /**
     * Returns the value of the '<em><b>Transfer Direction</b></em>' attribute.
     * The literals are from the enumeration {@link com.ibm.pdp.mdl.pacbase.PacTransferDirectionValues}.
     * @return the value of the '<em>Transfer Direction</em>' attribute.
     * @see com.ibm.pdp.mdl.pacbase.PacTransferDirectionValues
     * @see #setTransferDirection(PacTransferDirectionValues)
     */
    PacTransferDirectionValues getTransferDirection();

    /**
     * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacDataCallMore#getTransferDirection <em>Transfer Direction</em>}' attribute.
     * @param value the new value of the '<em>Transfer Direction</em>' attribute.
     * @see com.ibm.pdp.mdl.pacbase.PacTransferDirectionValues
     * @see #getTransferDirection()
     */
    void setTransferDirection(PacTransferDirectionValues value);

} // PacDataCallMore
