/*
 * Exposes a filler component line by reading its PacFiller extension. Format, usage, sort key,
 * label and presence check all come from the first PacFiller on the wrapped kernel Filler, while
 * occurs comes from the kernel Filler's own maximum cardinality.
 */
package com.ibm.pdp.maf.rpp.pac.segment.impl;

import com.ibm.pdp.maf.rpp.pac.dataelement.DataElementInternalUsageValues;
import com.ibm.pdp.maf.rpp.util.impl.ValuesService;
import com.ibm.pdp.mdl.pacbase.PacFiller;

import java.util.List;

/**
 * A filler implementation is a filler definition.
 * 
 */
public class Filler extends AbstractCELine implements com.ibm.pdp.maf.rpp.pac.segment.Filler {

    /** The copyright. */
    public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2011, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp." ;

    /**
     * 
     * {@inheritDoc}
     */
    public String getFormat() {
        return getPacFiller().getFormat() ;
    }

    /**
     * {@inheritDoc}
     */
    public DataElementInternalUsageValues getUsage() {
        // The numeric usage value is mapped to DataElementInternalUsageValues through
        // ValuesService.
        return ValuesService.getDataElementInternalUsageValue(getPacFiller().getUsage().getValue()) ;
    }

    /**
     * {@inheritDoc}
     */
    public int getOccurs() {
        // The wrapper must be a kernel Filler, which is what getCELines sets for filler
        // components.
        return ((com.ibm.pdp.mdl.kernel.Filler) getWrapperObject()).getMaximumCardinality() ;
    }

    private PacFiller getPacFiller() {
        // Returns the first PacFiller extension, or null when the wrapper is not a kernel Filler
        // or carries no PacFiller. The scan is repeated on every getter call.
        if (getWrapperObject() instanceof com.ibm.pdp.mdl.kernel.Filler) {
            List<?> extensions = ((com.ibm.pdp.mdl.kernel.Filler) getWrapperObject()).getExtensions() ;
            for (int i = 0; i < extensions.size(); i++) {
                Object ext = extensions.get(i) ;
                if (ext instanceof PacFiller) {
                    return (PacFiller) ext ;
                }
            }
        }
        return null ;
    }

    /**
     *{@inheritDoc}
     */
    public String getSortKey() {
        return getPacFiller().getSortKey() ;
    }

    /**
     *{@inheritDoc}
     */
    public String getLabel() {
        return getPacFiller().getLabel() ;
    }

    /**
     *{@inheritDoc}
     */
    public com.ibm.pdp.maf.rpp.pac.segment.PresenceCheck getPresenceCheck() {
        // A new wrapper is built on each call, as in Component.
        PresenceCheck pck = new PresenceCheck() ;
        pck.setWrapperObject(getPacFiller().getPresenceCheck()) ;
        return pck ;
    }

} // class
