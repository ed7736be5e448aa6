package com.ibm.pdp.maf.rpp.pac.text;

import com.ibm.pdp.maf.rpp.pac.dataelement.DataElement;

/**
 * A PacT line
 * referring to a text-based Element
 *
 */
public interface TextLine extends AbstractTextLine {
    public static final String copyright =
            "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2011. "
                    + "  All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure "
                    + "restricted by GSA ADP Schedule Contract with IBM Corp.";
    /**
     * Gets the line text
     *
     * @return the line text
     */
    String getLineText();

    /**
     * Gets the data element
     *
     * @return the data element
     */
    DataElement getDataElement();

    /**
     * Gets the unknown data element name
     *
     * @return the unknown data element name
     */
    String getUnknownDataElementName();

    /**
     * Gets the unknown data element format
     *
     * @return the unknown data element format
     */
    String getUnknownDataElementFormat();

    /**
     * Gets the unknown data element blank when zero
     *
     * @return the unknown data element blank when zero
     */
    boolean getUnknownDataElementBlankWhenZero();

}
