/*
 * Wraps a filter attached to a call or request line. getClasses copies the model's class names
 * into a plain string list. getRetainedClasses wraps each retained class in a VolumeClass. Both
 * lists are built on the first call when the model list is non-null and cached for later calls.
 */
package com.ibm.pdp.maf.rpp.pac.volume.impl;

import com.ibm.pdp.maf.rpp.container.impl.MAFArrayList;
import com.ibm.pdp.maf.rpp.kernel.impl.Element;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.pacbase.PacFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * This describes a filter
 * 
 * 
 */
public class VolumeFilter
        extends Element
        implements com.ibm.pdp.maf.rpp.pac.volume.VolumeFilter {

    public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * optional class names when a Filter is applied
     */
    MAFArrayList<com.ibm.pdp.maf.rpp.pac.volume.VolumeClass> RetainedClasses = null;

    /**
     * @see com.ibm.pdp.maf.rpp.pac.volume.VolumeFilter#getClasses()
     */
    List<String>               classes = null;

    /**
     * @see com.ibm.pdp.maf.rpp.pac.volume.VolumeFilter#getClasses()
     */
    @Override
    public List<String> getClasses() {
        // The copy is made once; if the model list is null, null is returned and the copy is
        // retried on later calls.
        if (classes == null && getVolumeFilter().getClasses() != null) {
            classes = new ArrayList<String>();
            for (Object object : getVolumeFilter().getClasses()) {
                // Each entry is cast to String, so a non-String entry throws ClassCastException
                // partway through, leaving the cache partly filled.
                String cl = (String) object;
                classes.add(cl);
            }
        }
        return classes;
    }

    /**
     * @see com.ibm.pdp.maf.rpp.pac.volume.VolumeFilter#getRetainedClasses()
     */
    @Override
    public List<com.ibm.pdp.maf.rpp.pac.volume.VolumeClass> getRetainedClasses() {

        // Built once with one VolumeClass wrapper per model entry, kept in model order.
        if (RetainedClasses == null && getVolumeFilter().getRetainedClasses() != null) {
            RetainedClasses = new MAFArrayList<com.ibm.pdp.maf.rpp.pac.volume.VolumeClass>();
            for (Object object : getVolumeFilter().getRetainedClasses()) {
                VolumeClass vf = new VolumeClass();
                vf.setWrapperObject((Entity) object);
                RetainedClasses._add(vf);
            }
        }
        return RetainedClasses;
    }

    /**
     * gets the target object
     * 
     * @return the target object
     */
    protected PacFilter getVolumeFilter() {
        // Both list getters depend on this cast; the wrapped object must be a PacFilter.
        return (PacFilter) getWrapperObject();
    }

}
