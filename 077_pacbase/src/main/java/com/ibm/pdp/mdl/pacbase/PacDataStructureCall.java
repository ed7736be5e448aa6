package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.DataUnit;

import org.eclipse.emf.common.util.EList;

/**
 * A call to a data structure, given as a {@link com.ibm.pdp.mdl.kernel.DataUnit}
 */
public interface PacDataStructureCall extends PacAbstractCall {

    /**
     * Copyright notice
     */
    public static final String copyright = "Licensed Materials - Property of Sample Vendor Inc.\n5724-T07\n(C) Copyright Sample Vendor Inc. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Inc."; //$NON-NLS-1$

    /**
     * Returns the value of the '<em><b>Segment Calls</b></em>' reference list.
     */
    EList getSegmentCalls();

    /**
     * Returns the value of the '<em><b>Data Structure</b></em>' reference.
     */
    DataUnit getDataStructure();

    /**
     * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacDataStructureCall#getDataStructure Data Structure}' reference.
     */
    void setDataStructure(DataUnit value);

} // PacDataStructureCall
