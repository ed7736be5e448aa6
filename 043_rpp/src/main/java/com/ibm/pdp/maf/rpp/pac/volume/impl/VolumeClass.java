/*
 * Wraps a class entry of a volume filter. The name is read from the model on each call. The
 * retained features are wrapped once into VolumeFeature objects and cached in Features. Both
 * getters cast the wrapped object to PacClass.
 */
package com.ibm.pdp.maf.rpp.pac.volume.impl;

import com.ibm.pdp.maf.rpp.container.impl.MAFArrayList;
import com.ibm.pdp.maf.rpp.kernel.impl.Element;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.pacbase.PacClass;

import java.util.List;

/**
 * This describes a volume class in a volume
 * 
 * 
 */
public class VolumeClass
        extends Element
        implements com.ibm.pdp.maf.rpp.pac.volume.VolumeClass {

    public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * Retained features
     */
    MAFArrayList<com.ibm.pdp.maf.rpp.pac.volume.VolumeFeature> Features = null;

    /**
     * @see com.ibm.pdp.maf.rpp.pac.volume.VolumeClass#getName()
     */
    @Override
    public String getName() {
        // Read from the model each time, not cached.
        return ((PacClass) getWrapperObject()).getName();
    }

    /**
     * @see com.ibm.pdp.maf.rpp.pac.volume.VolumeClass#getRetainedFeatures()
     */
    @Override
    public List<com.ibm.pdp.maf.rpp.pac.volume.VolumeFeature> getRetainedFeatures() {
        // A null model list returns null without caching; otherwise the list is built once and
        // reused.
        if (Features == null && getVolumeClass().getRetainedFeatures() != null) {
            Features = new MAFArrayList<com.ibm.pdp.maf.rpp.pac.volume.VolumeFeature>();
            for (Object object : getVolumeClass().getRetainedFeatures()) {
                // A fresh VolumeFeature is made per model entry, and the model order is kept;
                // entries must be Entity instances.
                VolumeFeature vf = new VolumeFeature();
                vf.setWrapperObject((Entity) object);
                Features._add(vf);
            }
        }
        return Features;
    }

    /**
     * gets the target object
     * 
     * @return the target object
     */
    protected PacClass getVolumeClass() {
        // Shared cast used by getRetainedFeatures; it throws if the wrapped object is not a
        // PacClass.
        return (PacClass) getWrapperObject();
    }

}
