/*
 * Holds the placement of an Entity through paired accessors: a position type from an enumeration,
 * integer line and column positions, and a label presentation choice.
 */
package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.Entity;

public interface PacAbstractCELine extends Entity {

    public static final String copyright = "Licensed Materials - Property of Example Vendor\n"+
        "5724-T07\n"+
        "(C) Copyright Example Vendor 2010, 2012.   All rights reserved.\n"+
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
    public PacScreenPositionTypeValues getPositionType();
    public void setPositionType(PacScreenPositionTypeValues value);
    public int getLinePosition();
    public void setLinePosition(int value);
    public int getColumnPosition();
    public void setColumnPosition(int value);
    /**
     * Uses the same PacLabelPresentationValues type as PacAbstractDialog.getLabelPresentation, so
     * a literal can be copied between them directly.
     */
    public PacLabelPresentationValues getLabelPresentation();
    public void setLabelPresentation(PacLabelPresentationValues value);
} // PacAbstractCELine
