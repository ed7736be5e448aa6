package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.DataDescriptionExtension;
import com.ibm.pdp.mdl.kernel.DataElement;

/**
 * A PAC Base description of a {@link com.ibm.pdp.mdl.kernel.DataElement}
 */
public interface PacDataElementDescription extends DataDescriptionExtension {

    /**
     * Copyright notice
     */
    public static final String copyright = "Licensed Materials - Property of Sample Vendor Inc.\n5725-H03\n(C) Copyright Sample Vendor Inc. 2010, 2019.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Inc."; //$NON-NLS-1$

    /**
     * Returns the value of the '<em><b>Type</b></em>' attribute.
     * The literals are from the enumeration {@link com.ibm.pdp.mdl.pacbase.PacDataElementTypeValues}.
     * @see com.ibm.pdp.mdl.pacbase.PacDataElementTypeValues
     * @see #setType(PacDataElementTypeValues)
     */
    PacDataElementTypeValues getType();

    /**
     * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacDataElementDescription#getType <em>Type</em>}' attribute.
     * @see com.ibm.pdp.mdl.pacbase.PacDataElementTypeValues
     * @see #getType()
     */
    void setType(PacDataElementTypeValues value);

    /**
     * Returns the value of the '<em><b>Internal Format</b></em>' attribute.
     * @see #setInternalFormat(String)
     */
    String getInternalFormat();

    /**
     * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacDataElementDescription#getInternalFormat <em>Internal Format</em>}' attribute.
     * @see #getInternalFormat()
     */
    void setInternalFormat(String value);

    /**
     * Returns the value of the '<em><b>Internal Usage</b></em>' attribute.
     * The literals are from the enumeration {@link com.ibm.pdp.mdl.pacbase.PacDataElementInternalUsageValues}.
     * @see com.ibm.pdp.mdl.pacbase.PacDataElementInternalUsageValues
     * @see #setInternalUsage(PacDataElementInternalUsageValues)
     */
    PacDataElementInternalUsageValues getInternalUsage();

    /**
     * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacDataElementDescription#getInternalUsage <em>Internal Usage</em>}' attribute.
     * @see com.ibm.pdp.mdl.pacbase.PacDataElementInternalUsageValues
     * @see #getInternalUsage()
     */
    void setInternalUsage(PacDataElementInternalUsageValues value);

    /**
     * Returns the value of the '<em><b>Input Format</b></em>' attribute.
     * @see #setInputFormat(String)
     */
    String getInputFormat();

    /**
     * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacDataElementDescription#getInputFormat <em>Input Format</em>}' attribute.
     * @see #getInputFormat()
     */
    void setInputFormat(String value);

    /**
     * Returns the value of the '<em><b>Output Format</b></em>' attribute.
     * @see #setOutputFormat(String)
     */
    String getOutputFormat();

    /**
     * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacDataElementDescription#getOutputFormat <em>Output Format</em>}' attribute.
     * @see #getOutputFormat()
     */
    void setOutputFormat(String value);

    /**
     * Returns the value of the '<em><b>Parent</b></em>' reference.
     */
    DataElement getParent();

    /**
     * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacDataElementDescription#getParent Parent}' reference.
     */
    void setParent(DataElement value);

    /**
     * Returns the value of the '<em><b>Blk When Zero</b></em>' attribute.
     * @see com.ibm.pdp.mdl.pacbase.PacBlankWhenZeroValues
     * @see #setBlkWhenZero(PacBlankWhenZeroValues)
     */
    PacBlankWhenZeroValues getBlkWhenZero();

    /**
     * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacDataElementDescription#getBlkWhenZero <em>Blk When Zero</em>}' attribute.
     * @see com.ibm.pdp.mdl.pacbase.PacBlankWhenZeroValues
     * @see #getBlkWhenZero()
     */
    void setBlkWhenZero(PacBlankWhenZeroValues value);

    /**
     * Returns the value of the '<em><b>Internal Timestamp</b></em>' attribute.
     * @see com.ibm.pdp.mdl.pacbase.PacDataElementTimestamp
     * @see #setInternalTimestamp(PacDataElementTimestamp)
     */
    PacDataElementTimestamp getInternalTimestamp();

    /**
     * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacDataElementDescription#getInternalTimestamp <em>Internal Timestamp</em>}' attribute.
     * @see com.ibm.pdp.mdl.pacbase.PacDataElementTimestamp
     * @see #getInternalTimestamp()
     */
    void setInternalTimestamp(PacDataElementTimestamp value);

    /**
     * Returns the value of the '<em><b>Input Timestamp</b></em>' attribute.
     * @see com.ibm.pdp.mdl.pacbase.PacDataElementTimestamp
     * @see #setInputTimestamp(PacDataElementTimestamp)
     */
    PacDataElementTimestamp getInputTimestamp();

    /**
     * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacDataElementDescription#getInputTimestamp <em>Input Timestamp</em>}' attribute.
     * @see com.ibm.pdp.mdl.pacbase.PacDataElementTimestamp
     * @see #getInputTimestamp()
     */
    void setInputTimestamp(PacDataElementTimestamp value);

    /**
     * Returns the value of the '<em><b>Output Timestamp</b></em>' attribute.
     * @see com.ibm.pdp.mdl.pacbase.PacDataElementTimestamp
     * @see #setOutputTimestamp(PacDataElementTimestamp)
     */
    PacDataElementTimestamp getOutputTimestamp();

    /**
     * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacDataElementDescription#getOutputTimestamp <em>Output Timestamp</em>}' attribute.
     * @see com.ibm.pdp.mdl.pacbase.PacDataElementTimestamp
     * @see #getOutputTimestamp()
     */
    void setOutputTimestamp(PacDataElementTimestamp value);

} // PacDataElementDescription
