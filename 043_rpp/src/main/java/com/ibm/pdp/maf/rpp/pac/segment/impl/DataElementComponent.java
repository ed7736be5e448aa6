/*
 * Resolves the data element behind a component line. If the wrapper is a DataCall whose definition
 * is a kernel DataElement, that definition is converted. If the wrapper is itself a kernel
 * DataElement, it is converted directly. Both paths use getRadicalElement to produce the API
 * DataElement, and any other wrapper gives null.
 */
package com.ibm.pdp.maf.rpp.pac.segment.impl;

import com.ibm.pdp.maf.rpp.pac.dataelement.DataElement;
import com.ibm.pdp.mdl.kernel.DataCall;

/**
 * A DataElementComponent implementation is a component definition.
 * 
 */
public class DataElementComponent extends Component implements com.ibm.pdp.maf.rpp.pac.segment.DataElementComponent {

    /** The copyright. */
    public static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp." ;

    /*
     * @see  com.ibm.pdp.maf.rpp.pac.segment.DataElementComponent
     * #getDataElement()
     */
    public DataElement getDataElement() {
        Object object = getWrapperObject() ;
        // Checking the definition's type means a call that points at an aggregate falls through to
        // the null result.
        if (object instanceof DataCall && ((DataCall) getWrapperObject()).getDataDefinition() instanceof com.ibm.pdp.mdl.kernel.DataElement) {
            // call simple
            object = ((DataCall) getWrapperObject()).getDataDefinition() ;
            return (DataElement) getRadicalElement((com.ibm.pdp.mdl.kernel.DataElement) object) ;
        }
        else if (object instanceof com.ibm.pdp.mdl.kernel.DataElement) {
            // call simple avec occurrence
            return (DataElement) getRadicalElement((com.ibm.pdp.mdl.kernel.DataElement) getWrapperObject()) ;
        }
        return null ;
    } // method getDataElement

} // class
