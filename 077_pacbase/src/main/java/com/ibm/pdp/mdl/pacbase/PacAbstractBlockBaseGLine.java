/*
 * Extends PacGLine with one integer line number, read and written through a getter and setter
 * pair, so each such line carries the members of PacGLine plus this number.
 */
package com.ibm.pdp.mdl.pacbase;

public interface PacAbstractBlockBaseGLine extends PacGLine {

    public static final String copyright = "Licensed Materials - Property of Example Vendor\n"+
        "5724-T07\n"+
        "(C) Copyright Example Vendor 2010, 2012.   All rights reserved.\n"+
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
    public int getLineNumber();
    public void setLineNumber(int value);
}
