/*
 * Base class for segment component lines backed by a Pacbase data call. The wrapper may be the
 * DataCall itself or a data element, aggregate or description contained in one. getPacDataCall and
 * getOccurs both reach that DataCall through eContainer, and the accessors then read the sort key,
 * class control, presence check and the optional DBE and SE lines from the call's PacDataCall
 * extension. The optional lines are returned as null when absent, while a presence-check wrapper
 * is always created.
 */
package com.ibm.pdp.maf.rpp.pac.segment.impl;

import com.ibm.pdp.maf.rpp.pac.segment.ClassControlValues;
import com.ibm.pdp.maf.rpp.util.impl.ValuesService;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacDataCall;

import java.util.List;

/**
 * A Component implementation is a Component definition.
 * 
 */
public abstract class Component extends AbstractCELine implements com.ibm.pdp.maf.rpp.pac.segment.Component {

    /** The copyright. */
    public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2011, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp." ;


    @Override
    public String getSortKey() {
        // Delegates to the PacDataCall found by getPacDataCall, which every Pacbase accessor here
        // resolves again on each call.
        return getPacDataCall().getSortKey() ;
    } // getSortKey

    @Override
    public ClassControlValues getClassControl() {
        // The numeric class-control value is mapped to ClassControlValues through ValuesService.
        return ValuesService.getClassControlValue(getPacDataCall().getClassControl().getValue()) ;
    } // getClassControl


    public com.ibm.pdp.maf.rpp.pac.segment.PresenceCheck getPresenceCheck() {
        // A new wrapper is built on every call, whatever the model's presence check holds.
        PresenceCheck pck = new PresenceCheck() ;
        pck.setWrapperObject(getPacDataCall().getPresenceCheck()) ;
        return pck ;
    } // getPresenceCheck

    @Override
    public com.ibm.pdp.maf.rpp.pac.segment.SQLComplement getDBE() {
        // Returns null when the call has no DBE line; otherwise returns a new SQLComplement
        // wrapping it.
        SQLComplement dbeline = null ;
        PacDataCall pacDataCall = getPacDataCall() ;
        if (pacDataCall.getDbeLine() != null) {
            dbeline = new SQLComplement() ;
            dbeline.setWrapperObject(pacDataCall.getDbeLine()) ;
        } // if dbe
        return dbeline ;
    } // getDBE

    @Override
    public com.ibm.pdp.maf.rpp.pac.segment.SocrateElement getSE() {
        // Follows the same pattern as getDBE, for the SE line.
        SocrateElement seline = null ;
        PacDataCall pacDataCall = getPacDataCall() ;
        if (pacDataCall.getSeLine() != null) {
            seline = new SocrateElement() ;
            seline.setWrapperObject(pacDataCall.getSeLine()) ;
        } // if se
        return seline ;
    } // getSE

    @Override
    public int getOccurs() {
        // Occurs is the maximum cardinality of the owning DataCall. It is taken directly when the
        // wrapper is a call; otherwise it comes from the wrapper's eContainer, which must be a
        // DataCall. Any other wrapper type gives 0.
        if (getWrapperObject() instanceof DataCall) {
            return ((DataCall) getWrapperObject()).getMaximumCardinality() ;
        }
        else if (getWrapperObject() instanceof DataElement) {
            Object object = ((DataElement) getWrapperObject()).eContainer() ;
            return ((DataCall) object).getMaximumCardinality() ;
        }
        else if (getWrapperObject() instanceof DataElementDescription) {
            Object object = ((DataElementDescription) getWrapperObject()).eContainer() ;
            return ((DataCall) object).getMaximumCardinality() ;
        }
        else if (getWrapperObject() instanceof DataAggregate) {
            Object object = ((DataAggregate) getWrapperObject()).eContainer() ;
            return ((DataCall) object).getMaximumCardinality() ;
        }
        else if (getWrapperObject() instanceof DataAggregateDescription) {
            Object object = ((DataAggregateDescription) getWrapperObject()).eContainer() ;
            return ((DataCall) object).getMaximumCardinality() ;
        }
        return 0 ;
    } // getOccurs

    protected PacDataCall getPacDataCall() {
        // Finds the owning DataCall using the same five cases as getOccurs, then takes its first
        // PacDataCall extension. Returns null for any other wrapper type.
        if (getWrapperObject() instanceof DataCall) {
            return getPacDataCallForCE(getWrapperObject()) ;
        }
        else if (getWrapperObject() instanceof DataElement) {
            Object object = ((DataElement) getWrapperObject()).eContainer() ;
            return getPacDataCallForCE(object) ;
        }
        else if (getWrapperObject() instanceof DataElementDescription) {
            Object object = ((DataElementDescription) getWrapperObject()).eContainer() ;
            return getPacDataCallForCE(object) ;
        }
        else if (getWrapperObject() instanceof DataAggregate) {
            Object object = ((DataAggregate) getWrapperObject()).eContainer() ;
            return getPacDataCallForCE(object) ;
        }
        else if (getWrapperObject() instanceof DataAggregateDescription) {
            Object object = ((DataAggregateDescription) getWrapperObject()).eContainer() ;
            return getPacDataCallForCE(object) ;
        }
        return null ;
    } // getPacDataCall

    private PacDataCall getPacDataCallForCE(Object object) {
        // Returns the first PacDataCall among the call's extensions, or null when there is none.
        List<?> extensions = ((DataCall) object).getExtensions() ;
        for (int i = 0; i < extensions.size(); i++) {
            Object ext = extensions.get(i) ;
            if (ext instanceof PacDataCall) {
                return (PacDataCall) ext ;
            } // if PacDataCall
        } // for
        return null ;
    } // getPacDataCallForCE
} // class
