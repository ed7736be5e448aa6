/*
 * Wraps an assigned-text line of a volume and resolves the element it is assigned from.
 */
package com.ibm.pdp.maf.rpp.pac.volume.impl;

import com.ibm.pdp.maf.rpp.kernel.RadicalElement;
import com.ibm.pdp.mdl.pacbase.PacAssignedTextLine;

/**
 * This describes an assigned text line in a volume
 * 
 * 
 */
public class AssignedTextLine
        extends VolumeLine
        implements com.ibm.pdp.maf.rpp.pac.volume.AssignedTextLine {

    public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * the assigned from radical element
     */
    RadicalElement re = null;

    /**
     * @see com.ibm.pdp.maf.rpp.pac.volume.AssignedTextLine#getAssignedFrom()
     */
    @Override
    public RadicalElement getAssignedFrom() {
        // The radical element is resolved once and cached in re. While the model value is null,
        // null is returned and the lookup is tried again on the next call.
        if (re == null && ((PacAssignedTextLine) getWrapperObject()).getAssignedFrom() != null) {
            re = getRadicalElement(((PacAssignedTextLine) getWrapperObject()).getAssignedFrom());
        }
        return re;
    }

}
