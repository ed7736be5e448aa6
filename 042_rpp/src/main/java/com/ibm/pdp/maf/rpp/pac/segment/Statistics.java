package com.ibm.pdp.maf.rpp.pac.segment;

import com.ibm.pdp.maf.rpp.kernel.Element;

/**
 * <pre>
 * Statistics
 * </pre>
 */
public interface Statistics
    extends Element {

    /** copyright */
    String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
        + "5725-H03\n" //$NON-NLS-1$
        + "(C) Copyright IBM Corp. 2012, 2015.   All rights reserved.\n" //$NON-NLS-1$
        + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

    /**
     * Get the statistics nbDataElements value.
     * @return the statistics nbDataElements value.
     */
    int getNbDataElements();

    /**
     * Get the statistics nbElementaryFields value.
     * @return the statistics nbElementaryFields value.
     */
    int getNbElementaryFields();

    /**
     * Get the statistics totalInputLength value.
     * @return the statistics totalInputLength value.
     */
    int getTotalInputLength();

    /**
     * Get the statistics totalInternalLength value.
     * @return the statistics totalInternalLength value.
     */
    int getTotalInternalLength();

    /**
     * Get the statistics totalOutputLength value.
     * @return the statistics totalOutputLength value.
     */
    int getTotalOutputLength();

    /**
     * Get the statistics nbSegmentCalls value.
     * @return the statistics nbSegmentCalls value.
     */
    int getNbSegmentCalls();

}
