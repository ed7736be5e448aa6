/*
 * Wraps a search request of a volume line. Expression, case flag and context come straight from
 * the model. Limit-to and vision are mapped through ValuesService from their raw model values. The
 * search-for strings are copied into a list on the first call and cached.
 */
package com.ibm.pdp.maf.rpp.pac.volume.impl;

import com.ibm.pdp.maf.rpp.pac.volume.PacLimitToValues;
import com.ibm.pdp.maf.rpp.pac.volume.PacVisionValues;
import com.ibm.pdp.maf.rpp.util.impl.ValuesService;
import com.ibm.pdp.mdl.pacbase.PacSearchRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * This describes a volume search request
 * 
 * 
 */
public class VolumeSearchRequest
        extends VolumeRequest
        implements com.ibm.pdp.maf.rpp.pac.volume.VolumeSearchRequest {

    public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * The search Strings
     */
    List<String>                searches  = null;

    /**
     * @see com.ibm.pdp.maf.rpp.pac.volume.VolumeSearchRequest#getExpression()
     */
    @Override
    public String getExpression() {
        // Returned as stored; the expression is not parsed here.
        return getVolumeSearchRequest().getExpression();
    }

    /**
     * @see com.ibm.pdp.maf.rpp.pac.volume.VolumeSearchRequest#isCaseSensitive()
     */
    @Override
    public boolean isCaseSensitive() {
        return getVolumeSearchRequest().isCaseSensitive();
    }

    /**
     * @see com.ibm.pdp.maf.rpp.pac.volume.VolumeSearchRequest#getSearchFor()
     */
    @Override
    public List<String> getSearchFor() {
        // Copied once; a null model list returns null and is retried on later calls, while a
        // non-null one is frozen at first access.
        if (searches == null && getVolumeSearchRequest().getSearchFor() != null) {
            searches = new ArrayList<String>();
            for (Object object : getVolumeSearchRequest().getSearchFor()) {
                // Each entry must be a String, or the cast throws partway through the copy.
                String cl = (String) object;
                searches.add(cl);
            }
        }
        return searches;
    }

    /**
     * @see com.ibm.pdp.maf.rpp.pac.volume.VolumeSearchRequest#getLimitTo()
     */
    @Override
    public PacLimitToValues getLimitTo() {
        // The model's limit-to object must be non-null, since getValue is called on it directly;
        // its raw value is then mapped by ValuesService.
        return ValuesService.getPacLimitToValue(getVolumeSearchRequest().getLimitTo().getValue());
    }

    /**
     * @see com.ibm.pdp.maf.rpp.pac.volume.VolumeSearchRequest#getContext()
     */
    @Override
    public String getContext() {
        return getVolumeSearchRequest().getContext();
    }

    /**
     * @see com.ibm.pdp.maf.rpp.pac.volume.VolumeSearchRequest#getVision()
     */
    @Override
    public PacVisionValues getVision() {
        // Same mapping pattern as getLimitTo, but for vision values; a null vision throws
        // NullPointerException.
        return ValuesService.getPacVisionValue(getVolumeSearchRequest().getVision().getValue());
    }

    /**
     * gets the target object
     * 
     * @return the target object
     */
    protected PacSearchRequest getVolumeSearchRequest() {
        return (PacSearchRequest) getWrapperObject();
    }

}
