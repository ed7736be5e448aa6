/*
 * Holds three string properties of an Entity: line number, Cobol position and occurs.
 */
package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.Entity;

public interface PacAbstractWLine extends Entity {

    public static final String copyright = "Licensed Materials - Property of Example Vendor\n"+
        "5724-T07\n"+
        "(C) Copyright Example Vendor 2010, 2012.   All rights reserved.\n"+
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
    /**
     * The line number is a String, so sorting by it is textual: "10" comes before "9" because '1'
     * sorts before '9'.
     */
    public String getLineNumber();
    public void setLineNumber(String value);
    public String getCobolPosition();
    public void setCobolPosition(String value);
    public String getOccurs();
    public void setOccurs(String value);
} // PacAbstractWLine
