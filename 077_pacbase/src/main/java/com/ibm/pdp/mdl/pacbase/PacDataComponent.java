package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.DataComponentExtension;

import org.eclipse.emf.common.util.EList;

/**
 * A PAC Base extension of a data component.
 */
public interface PacDataComponent extends DataComponentExtension {

    /**
     * Copyright notice
     */
    public static final String copyright = "Licensed Materials - Property of Sample Vendor Inc.\n5724-T07\n(C) Copyright Sample Vendor Inc. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Inc."; //$NON-NLS-1$

    /**
     * Returns the value of the '<em><b>GC Lines</b></em>' reference list.
     */
    EList getGCLines();

    /**
     * Returns the value of the '<em><b>GE Lines</b></em>' reference list.
     */
    EList getGELines();

    /**
     * Returns the value of the '<em><b>GG Lines</b></em>' reference list.
     */
    EList getGGLines();

    /**
     * Returns the value of the '<em><b>More Lines</b></em>' reference list.
     */
    EList getMoreLines();

    /**
     * Returns the value of the '<em><b>Dbe Line</b></em>' reference.
     */
    PacSQLDataBaseElement getDbeLine();

    /**
     * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacDataComponent#getDbeLine Dbe Line}' reference.
     */
    void setDbeLine(PacSQLDataBaseElement value);

    /**
     * Returns the value of the '<em><b>Se Line</b></em>' reference.
     */
    PacSocrateElement getSeLine();

    /**
     * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacDataComponent#getSeLine Se Line}' reference.
     */
    void setSeLine(PacSocrateElement value);

    /**
     * Returns the value of the '<em><b>Sort Key</b></em>' attribute.
     */
    String getSortKey();

    /**
     * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacDataComponent#getSortKey Sort Key}' attribute.
     */
    void setSortKey(String value);

} // PacDataComponent
