package com.ibm.pdp.mdl.pacbase;

import org.eclipse.emf.common.util.EList;

/**
 * A PAC Base data element.
 */
public interface PacDataElement extends PacRadicalEntity {

    /**
     * Copyright notice
     */
    public static final String copyright = "Licensed Materials - Property of Sample Vendor Inc.\n5724-T07\n(C) Copyright Sample Vendor Inc. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Inc."; //$NON-NLS-1$

    /**
     * Returns the value of the '<em><b>D Lines</b></em>' reference list.
     */
    EList getDLines();

    /**
     * Returns the value of the '<em><b>GC Lines</b></em>' reference list.
     */
    EList getGCLines();

    /**
     * Returns the value of the '<em><b>GE Lines</b></em>' reference list.
     */
    EList getGELines();

} // PacDataElement
