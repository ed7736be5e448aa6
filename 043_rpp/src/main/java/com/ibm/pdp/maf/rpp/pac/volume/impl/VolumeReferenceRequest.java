/*
 * Wraps a reference request of a volume line. The recursive flag and direction are read from the
 * model on each call, and the direction is mapped to a PacDirectionValues constant through
 * ValuesService. The from-instance is resolved to a radical element once and then cached in re.
 */
package com.ibm.pdp.maf.rpp.pac.volume.impl;

import com.ibm.pdp.maf.rpp.kernel.RadicalElement;
import com.ibm.pdp.maf.rpp.pac.volume.PacDirectionValues;
import com.ibm.pdp.maf.rpp.util.impl.ValuesService;
import com.ibm.pdp.mdl.pacbase.PacReferenceRequest;

/**
 * This describes a volume reference request
 * 
 * 
 */
public class VolumeReferenceRequest
        extends VolumeRequest
        implements com.ibm.pdp.maf.rpp.pac.volume.VolumeReferenceRequest {

    public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * the From Instance
     */
    RadicalElement              re        = null;

    /**
     * @see com.ibm.pdp.maf.rpp.pac.volume.VolumeReferenceRequest#isRecursive()
     */
    @Override
    public boolean isRecursive() {
        // Passed straight through; nothing is cached.
        return getVolumeReferenceRequest().isRecursive();
    }

    /**
     * @see com.ibm.pdp.maf.rpp.pac.volume.VolumeReferenceRequest#getDirection()
     */
    @Override
    public PacDirectionValues getDirection() {
        // The raw value of the model direction is mapped by ValuesService. A null direction in the
        // model throws NullPointerException before the mapping runs.
        return ValuesService.getPacDirectionValue(getVolumeReferenceRequest().getDirection().getValue());
    }

    /**
     * @see com.ibm.pdp.maf.rpp.pac.volume.VolumeReferenceRequest#getFromInstance()
     */
    @Override
    public RadicalElement getFromInstance() {
        // Resolved once; while the model value is null, null is returned and the lookup repeats on
        // the next call.
        if (re == null && ((PacReferenceRequest) getWrapperObject()).getFromInstance() != null) {
            re = getRadicalElement(((PacReferenceRequest) getWrapperObject()).getFromInstance());
        }
        return re;
    }

    /**
     * gets the target object
     * 
     * @return the target object
     */
    protected PacReferenceRequest getVolumeReferenceRequest() {
        // The wrapped object must be a PacReferenceRequest; the getters above rely on this cast.
        return (PacReferenceRequest) getWrapperObject();
    }

}
