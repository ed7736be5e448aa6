/*
 * Pairs a DataAggregate segment with a DataElement on one Entity, each read and written through
 * its own getter and setter.
 */
package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.Entity;

public interface PacArgument extends Entity {

    public static final String copyright = "Licensed Materials - Property of Example Vendor\n"+
        "5724-T07\n"+
        "(C) Copyright Example Vendor 2010, 2012.   All rights reserved.\n"+
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
    /**
     * The segment setter takes a DataAggregate, not a string code, so callers must resolve the
     * aggregate before setting it.
     */
    public DataAggregate getSegment();
    public void setSegment(DataAggregate segment);
    public DataElement getDataElement();
    public void setDataElement(DataElement element);
} // PacArgument
