/*
 * Wraps a feature retained by a volume class and exposes its name from the model.
 */
package com.ibm.pdp.maf.rpp.pac.volume.impl;

import com.ibm.pdp.maf.rpp.kernel.impl.Element;
import com.ibm.pdp.mdl.pacbase.PacFeature;

/**
 * This describes a volume feature in a volume
 * 
 * 
 */
public class VolumeFeature
        extends Element
        implements com.ibm.pdp.maf.rpp.pac.volume.VolumeFeature {

    public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * @see com.ibm.pdp.maf.rpp.pac.volume.VolumeFeature#getName()
     */
    @Override
    public String getName() {
        // The name is returned as stored, with no trimming or null check.
        return ((PacFeature) getWrapperObject()).getName();
    }
}
