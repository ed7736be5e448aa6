/*
 * Describes an Entity whose settings are mostly enumeration literals: usage, unit type, IO mode,
 * access mode, physical unit type complement and block type. String names and codes, an integer
 * block factor and a PacCommonLineDescription reference sit beside them, each with its own getter
 * and setter.
 */
package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.Entity;

public interface PacAbstractCDLine extends Entity {

    public static final String copyright = "Licensed Materials - Property of Example Vendor\n"+
        "5725-H03\n"+
        "(C) Copyright Example Vendor 2010, 2013.   All rights reserved.\n"+
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
    public PacUsageValues getUsage();
    public void setUsage(PacUsageValues value);
    public PacUnitTypeValues getUnitType();
    public void setUnitType(PacUnitTypeValues value);
    public PacIOModeValues getIOMode();
    public void setIOMode(PacIOModeValues value);
    public String getExternalName();
    public void setExternalName(String value);
    /**
     * Access mode takes one of the fixed PacAccessModeValues literals, whose lookups by int, name
     * or literal return null when nothing matches, so converting unknown input before this setter
     * can pass null.
     */
    public PacAccessModeValues getAccessMode();
    public void setAccessMode(PacAccessModeValues value);
    public PacCommonLineDescription getCommonDescription();
    public void setCommonDescription(PacCommonLineDescription value);
    public String getPhysicalUnitType();
    public void setPhysicalUnitType(String value);
    public PacPhysicalUnitTypeComplementValues getPhysicalUnitTypeComplement();
    public void setPhysicalUnitTypeComplement(PacPhysicalUnitTypeComplementValues value);
    public String getAccessKeyDataElementCode();
    public void setAccessKeyDataElementCode(String value);
    public int getBlockFactor();
    public void setBlockFactor(int value);
    public PacBlockTypeValues getBlockType();
    public void setBlockType(PacBlockTypeValues value);
} // PacAbstractCDLine
