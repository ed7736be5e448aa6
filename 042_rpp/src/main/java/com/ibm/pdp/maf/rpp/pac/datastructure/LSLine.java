/*
 * Represents one segment entry of a data structure, as an Element that points to its segment.
 */
package com.ibm.pdp.maf.rpp.pac.datastructure;

import com.ibm.pdp.maf.rpp.kernel.Element;
import com.ibm.pdp.maf.rpp.pac.segment.AbstractSegment;

/**
 * Data structure segment
 */
public interface LSLine extends Element {

    String copyright = "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
            + "5725-H03\n" //$NON-NLS-1$
            + "(C) Copyright Example Vendor 2018   All rights reserved.\n"  //$NON-NLS-1$
            + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by "  //$NON-NLS-1$
            + "GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

    /**
     * This is the only member beyond Element, so the entry's own data is just this reference.
     */
    AbstractSegment getSegment();

}
