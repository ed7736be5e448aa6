/*
 * Gives an Entity one string property, its Cobol position, through a getter and setter pair; the
 * value is text, so any numeric meaning is left to callers.
 */
package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.Entity;

public interface PacAbstractCall extends Entity {

    public static final String copyright = "Licensed Materials - Property of Example Vendor\n"+
        "5724-T07\n"+
        "(C) Copyright Example Vendor 201\u00e9.   All rights reserved.\n"+
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
    public String getCobolPosition();
    public void setCobolPosition(String value);
}
