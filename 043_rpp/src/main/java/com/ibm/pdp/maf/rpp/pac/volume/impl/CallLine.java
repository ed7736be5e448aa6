/*
 * Wraps a call line of a volume. The description is read directly from the wrapped object. The
 * called instance and the where-field list are resolved lazily and cached in fields. getFilter
 * builds a new VolumeFilter wrapper on every call.
 */
package com.ibm.pdp.maf.rpp.pac.volume.impl;

import com.ibm.pdp.maf.rpp.container.impl.MAFArrayList;
import com.ibm.pdp.maf.rpp.kernel.RadicalElement;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.pacbase.PacCallLine;
import com.ibm.pdp.mdl.pacbase.PacFilter;

import java.util.List;

/**
 * This describes a call line in a volume
 * 
 * 
 */
public class CallLine
        extends VolumeLine
        implements com.ibm.pdp.maf.rpp.pac.volume.CallLine {

    public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * list of 'Where' field specifications (LHS = RHS) associated to the called Instance
     */
    MAFArrayList<com.ibm.pdp.maf.rpp.pac.volume.VolumeField> Fields = null;

    /**
     * the called Instance
     */
    RadicalElement re = null;

    /**
     * @see com.ibm.pdp.maf.rpp.pac.volume.CallLine#getDescription()
     */
    @Override
    public String getDescription() {
        // Read fresh from the model each time; nothing is cached.
        return ((PacCallLine) getWrapperObject()).getDescription();
    }

    /**
     * @see com.ibm.pdp.maf.rpp.pac.volume.CallLine#getCalledInstance()
     */
    @Override
    public RadicalElement getCalledInstance() {
        // Resolved once via getRadicalElement and cached; a null model value returns null and is
        // retried on later calls.
        if (re == null && ((PacCallLine) getWrapperObject()).getCalledInstance() != null) {
            re = getRadicalElement(((PacCallLine) getWrapperObject()).getCalledInstance());
        }
        return re;
    }

    /**
     * @see com.ibm.pdp.maf.rpp.pac.volume.CallLine#getWhereFields()
     */
    @Override
    public List<com.ibm.pdp.maf.rpp.pac.volume.VolumeField> getWhereFields() {
        // Built on first use and then reused, so later changes to the model's where fields are not
        // reflected.
        if (Fields == null && getPacCallLine().getWhereFields() != null) {
            Fields = new MAFArrayList<com.ibm.pdp.maf.rpp.pac.volume.VolumeField>();
            for (Object object : getPacCallLine().getWhereFields()) {
                // Each entry is wrapped in a new VolumeField, and the model order is kept; a
                // non-Entity entry throws ClassCastException.
                VolumeField vf = new VolumeField();
                vf.setWrapperObject((Entity) object);
                Fields._add(vf);
            }

        }
        return Fields;
    }

    /**
     * gets the target object
     * 
     * @return the target object
     */
    protected PacCallLine getPacCallLine() {
        return (PacCallLine) getWrapperObject();
    }

    /**
     * @see com.ibm.pdp.maf.rpp.pac.volume.CallLine#getFilter()
     */
    @Override
    public com.ibm.pdp.maf.rpp.pac.volume.VolumeFilter getFilter() {
        // Unlike the cached getters, this method creates a new wrapper each time, so two calls
        // return distinct objects.
        Object object = ((PacCallLine) getWrapperObject()).getFilter();
        // Null or any object that is not a PacFilter yields null rather than an error.
        if (object instanceof PacFilter) { // Filter
            VolumeFilter filter = new VolumeFilter();
            filter.setWrapperObject(object);
            return filter;
        } else
            return null;
    }

}
