/*
 * Wraps one where-field entry of a call line, exposing its name and value as stored in the model.
 */
package com.ibm.pdp.maf.rpp.pac.volume.impl;

import com.ibm.pdp.maf.rpp.kernel.impl.Element;
import com.ibm.pdp.mdl.pacbase.PacField;

/**
 * This describes a 'Where' field specification (LHS = RHS)
 * 
 * 
 */
public class VolumeField
        extends Element
        implements com.ibm.pdp.maf.rpp.pac.volume.VolumeField {

    public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * @see com.ibm.pdp.maf.rpp.pac.volume.VolumeField#getName()
     */
    @Override
    public String getName() {
        // Both getters cast to PacField on each call; no value is cached.
        return ((PacField) getWrapperObject()).getName();
    }

    /**
     * @see com.ibm.pdp.maf.rpp.pac.volume.VolumeField#getValue()
     */
    @Override
    public String getValue() {
        // The value is returned unchanged, with no conversion or trimming.
        return ((PacField) getWrapperObject()).getValue();
    }

}
