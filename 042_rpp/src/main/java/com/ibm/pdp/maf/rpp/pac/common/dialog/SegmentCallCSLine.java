package com.ibm.pdp.maf.rpp.pac.common.dialog;

import com.ibm.pdp.maf.rpp.pac.blockbase.AbstractBlockBase;
import com.ibm.pdp.maf.rpp.pac.segment.AbstractSegment;

/**
 * CS Segment Call Line
 * 
 */
public interface SegmentCallCSLine extends AbstractCSLine {

    public static String copyright = "Licensed Materials - Property of Example Corp\n" //$NON-NLS-1$
        + "5724-T07\n" //$NON-NLS-1$
        + "(C) Copyright Example Corp. 2011.   All rights reserved.\n" //$NON-NLS-1$
        + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

    /**
     * get the segment
     * 
     * @return the segment
     */
    AbstractSegment getSegment();	

    /**
     * get the block base of the segment or screen
     * 
     * @return the block base of the segment or screen
     */
    AbstractBlockBase getBlockBase();
}
