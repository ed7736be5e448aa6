/*
 * Gives an Entity a line type from PacTextLineTypeValues and two kernel links, a DataElement
 * definition and a DataElementDescription, each with its own getter and setter.
 */
package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.Entity;

public interface PacAbstracttextLine extends Entity {

    public static final String copyright = "Licensed Materials - Property of Example Vendor\n"+
        "5724-T07\n"+
        "(C) Copyright Example Vendor 2010, 2012.   All rights reserved.\n"+
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
    public PacTextLineTypeValues getLineType();
    public void setLineType(PacTextLineTypeValues value);
    /**
     * The definition is typed DataElement and the description DataElementDescription, so neither
     * setter accepts the other's value.
     */
    public DataElement getDataDefinition();
    public void setDataDefinition(DataElement value);
    public DataElementDescription getDataDescription();
    public void setDataDescription(DataElementDescription value);
} // PacAbstracttextLine
