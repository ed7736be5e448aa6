/*
 * A concrete component-line element with only a no-argument constructor, taking all its behaviour
 * from Element and the CELine interface it implements.
 */
package com.ibm.pdp.maf.rpp.pac.segment.impl;

import com.ibm.pdp.maf.rpp.kernel.impl.Element;

/**
 * A CELine implementation is a CELine definition.
 * 
 */
public class CELine extends Element implements com.ibm.pdp.maf.rpp.pac.segment.CELine {

    /** The copyright. */
    public static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp." ;

    /**
     * Constructor
     */
    public CELine() {
        super() ;
    } // constructor

} // class
