package com.ibm.pdp.maf.rpp.pac.text;

import com.ibm.pdp.maf.rpp.kernel.Element;

/**
 * An abstract PacT line
 *
 */
public interface AbstractTextLine extends Element {

    /**
     * Interface fields are implicitly public, static and final, so this string is a compile-time
     * constant that every implementing type inherits.
     */
    public static final String copyright =
            "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2011. "
                    + "  All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure "
                    + "restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * Gets the type of the PacT line.
     *
     * @return the line type
     */
    TextLineTypeValues getLineType();
}
