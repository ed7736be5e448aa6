/*
 * Describes a data structure as a radical element with a type, comments, a generation library and
 * GE lines. Its segments are offered in two shapes: AbstractSegment values directly, or LSLine
 * entries.
 */
package com.ibm.pdp.maf.rpp.pac.datastructure;

import com.ibm.pdp.maf.rpp.pac.common.AbstractRadicalElement;
import com.ibm.pdp.maf.rpp.pac.common.GLine;
import com.ibm.pdp.maf.rpp.pac.library.Library;
import com.ibm.pdp.maf.rpp.pac.segment.AbstractSegment;

import java.util.List;

public interface DataStructure extends AbstractRadicalElement {

    String copyright = "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
            + "5725-H03\n" //$NON-NLS-1$
            + "(C) Copyright Example Vendor 2011, 2018.   All rights reserved.\n" //$NON-NLS-1$
            + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by " //$NON-NLS-1$
            + "GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

    DataUnitTypeValues getType();

    String getComments();

    Library getGenerationLibrary();

    List<GLine> getGELines();

    /**
     * This returns the segments themselves. getLSLines2 returns LSLine entries instead, and each
     * entry's getSegment yields an AbstractSegment.
     */
    List<AbstractSegment> getLSLines();

    /**
     * Get data structure segments
     * 
     * @return list of {@link LSLine} lines
     */
    List<LSLine> getLSLines2();

}
