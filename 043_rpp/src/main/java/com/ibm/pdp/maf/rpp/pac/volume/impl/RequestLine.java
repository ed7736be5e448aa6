/*
 * Wraps a request line of a volume and turns its model filter and request into wrapper objects.
 * Nothing is cached: each call creates a fresh wrapper or returns null when the model object is
 * missing or of another type.
 */
package com.ibm.pdp.maf.rpp.pac.volume.impl;

import com.ibm.pdp.mdl.pacbase.PacFilter;
import com.ibm.pdp.mdl.pacbase.PacReferenceRequest;
import com.ibm.pdp.mdl.pacbase.PacRequestLine;
import com.ibm.pdp.mdl.pacbase.PacSearchRequest;

/**
 * This describes a request line in a volume
 * 
 * 
 */
public class RequestLine
        extends VolumeLine
        implements com.ibm.pdp.maf.rpp.pac.volume.RequestLine {

    public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * @see com.ibm.pdp.maf.rpp.pac.volume.RequestLine#getFilter()
     */
    @Override
    public com.ibm.pdp.maf.rpp.pac.volume.VolumeFilter getFilter() {
        Object object = ((PacRequestLine) getWrapperObject()).getFilter();
        // A null filter fails the instanceof test and returns null.
        if (object instanceof PacFilter) { // Filter
            VolumeFilter filter = new VolumeFilter();
            filter.setWrapperObject(object);
            return filter;
        } else
            return null;
    }

    /**
     * @see com.ibm.pdp.maf.rpp.pac.volume.RequestLine#getRequest()
     */
    @Override
    public com.ibm.pdp.maf.rpp.pac.volume.VolumeRequest getRequest() {
        Object object = ((PacRequestLine) getWrapperObject()).getRequest();
        // The request is classified by its model type: a search request gets a VolumeSearchRequest
        // wrapper and a reference request a VolumeReferenceRequest wrapper.
        if (object instanceof PacSearchRequest) { // SearchRequest
            VolumeSearchRequest req = new VolumeSearchRequest();
            req.setWrapperObject(object);
            return req;
        } else if (object instanceof PacReferenceRequest) { // ReferenceRequest
            // Any other type, including null, falls through to the final branch and returns null.
            VolumeReferenceRequest req = new VolumeReferenceRequest();
            req.setWrapperObject(object);
            return req;
        } else
            return null;
    }

}
