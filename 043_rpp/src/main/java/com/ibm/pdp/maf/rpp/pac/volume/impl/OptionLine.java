/*
 * Wraps an option line of a volume and returns its options string unchanged from the model.
 */
package com.ibm.pdp.maf.rpp.pac.volume.impl;

import com.ibm.pdp.mdl.pacbase.PacOptionLine;

/**
 * This describes an option line in a volume
 * 
 * 
 */
public class OptionLine
        extends VolumeLine
        implements com.ibm.pdp.maf.rpp.pac.volume.OptionLine {

    public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * @see com.ibm.pdp.maf.rpp.pac.volume.OptionLine#getOptions()
     */
    @Override
    public String getOptions() {
        // The wrapped object must be a PacOptionLine, or the cast throws.
        return ((PacOptionLine) getWrapperObject()).getOptions();
    }

}
