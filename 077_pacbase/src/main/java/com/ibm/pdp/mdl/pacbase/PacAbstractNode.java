/*
 * Gives an Entity three properties through getter and setter pairs: a PacServer reference, a
 * DataAggregate used as its logical view, and a node code string.
 */
package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.Entity;

public interface PacAbstractNode extends Entity {

    public static final String copyright = "Licensed Materials - Property of Example Vendor\n"+
        "5725-H03\n"+
        "(C) Copyright Example Vendor 2015, 2016.   All rights reserved.\n"+
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
    public PacServer getPacServer();
    public void setPacServer(PacServer value);
    public DataAggregate getLogicalView();
    public void setLogicalView(DataAggregate value);
    /**
     * The node code is free text, with no format or length declared here.
     */
    public String getNodeCode();
    public void setNodeCode(String value);
} // PacAbstractNode
