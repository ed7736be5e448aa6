/*
 * Exposes a kernel keyword's name through the rpp API by casting the wrapped object on each call.
 */
package com.ibm.pdp.maf.rpp.kernel.impl;

public class Keyword extends Element implements com.ibm.pdp.maf.rpp.kernel.Keyword {
    public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n"
            + "(C) Copyright IBM Corp. 2011.   All rights reserved.\n"
            + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    public String getName() {
        return ((com.ibm.pdp.mdl.kernel.Keyword)getWrapperObject()).getName();
    }

}
