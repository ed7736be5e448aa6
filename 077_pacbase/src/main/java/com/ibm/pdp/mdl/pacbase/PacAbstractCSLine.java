/*
 * Describes an Entity that links a DataElement and a PacBlockBase with many settings, most of them
 * enumeration values for category nature, generation limit, reception and display use, control
 * break, organization, description type, sub-schema and record type. Strings carry segment codes,
 * an external name and access key data, and two ints carry a line number and a generate level.
 * Client and server usage-and-organization objects are held as separate references, each with its
 * own getter and setter.
 */
package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.Entity;

public interface PacAbstractCSLine extends Entity {

    public static final String copyright = "Licensed Materials - Property of Example Vendor\n"+
        "5724-T07\n"+
        "(C) Copyright Example Vendor 2010, 2013.   All rights reserved.\n"+
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
    public DataElement getDataElement();
    public void setDataElement(DataElement element);
    public PacScreenCategoryNatureValues getCategoryNature();
    public void setCategoryNature(PacScreenCategoryNatureValues value);
    public PacScreenGenerationLimitValues getGenerationLimit();
    public void setGenerationLimit(PacScreenGenerationLimitValues value);
    public PacScreenReceptionUseValues getReceptionUse();
    public void setReceptionUse(PacScreenReceptionUseValues value);
    public PacScreenDisplayUseValues getDisplayUse();
    public void setDisplayUse(PacScreenDisplayUseValues value);
    public String getPreviousSegmentCode();
    public void setPreviousSegmentCode(String value);
    public String getAccessKeySource();
    public void setAccessKeySource(String value);
    public String getAccessKey();
    public void setAccessKey(String key);
    public PacScreenControlBreakValues getControlBreak();
    public void setControlBreak(PacScreenControlBreakValues value);
    public PacScreenOrganizationValues getOrganization();
    public void setOrganization(PacScreenOrganizationValues value);
    public PacScreenDescriptionTypeValues getDescriptionType();
    public void setDescriptionType(PacScreenDescriptionTypeValues value);
    public String getExternalName();
    public void setExternalName(String value);
    public String getSegmentCode();
    public void setSegmentCode(String code);
    /**
     * This line number is an int, unlike the String line number of PacAbstractWLine, so it orders
     * numerically.
     */
    public int getLineNumber();
    public void setLineNumber(int value);
    public PacScreenSubSchemaValues getSubSchema();
    public void setSubSchema(PacScreenSubSchemaValues value);
    public int getGenerateLevel();
    public void setGenerateLevel(int level);
    /**
     * The block base is held as an object reference rather than as a code string.
     */
    public PacBlockBase getBlockBase();
    public void setBlockBase(PacBlockBase base);
    public PacClientUsageAndOrganization getClientUsageAndOrganization();
    public void setClientUsageAndOrganization(PacClientUsageAndOrganization attribute);
    public PacServerUsageAndOrganization getServerUsageAndOrganization();
    public void setServerUsageAndOrganization(PacServerUsageAndOrganization attribute);
    /**
     * The record type getter is named getRecordTypeValue, unlike the other enumeration getters
     * here, which drop the Value suffix.
     */
    public PacScreenRecordTypeValues getRecordTypeValue();
    public void setRecordTypeValue(PacScreenRecordTypeValues value);
} // PacAbstractCSLine
