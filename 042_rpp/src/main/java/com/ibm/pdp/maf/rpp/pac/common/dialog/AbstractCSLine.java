package com.ibm.pdp.maf.rpp.pac.common.dialog;

import com.ibm.pdp.maf.rpp.kernel.Element;
import com.ibm.pdp.maf.rpp.pac.dataelement.DataElement;

/**
 * Abstract Base CS Line
 * 
 */
public interface AbstractCSLine extends Element {

    public static String copyright = "Licensed Materials - Property of Example Corp\n" //$NON-NLS-1$
        + "5724-T07\n" //$NON-NLS-1$
        + "(C) Copyright Example Corp. 2011,2013.   All rights reserved.\n" //$NON-NLS-1$
        + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

    /**
     * Get the Screen's Line Category Nature
     * 
     * @return the Screen's Line Category Nature
     */
	ScreenCategoryNatureValues getCategoryNature();

    /**
     * Get the screen's line segment code
     * 
     * @return the screen's line segment code
     */
	String getSegmentCode();

    /**
     * Get the screen's line number
     *  
     * @return the screen's line number
     */
	int getLineNumber();

    /**
     * Get the Screen's Line Generation Limit
     * 
     * @return the Screen's Line Generation Limit
     */
	ScreenGenerationLimitValues getGenerationLimit();

    /**
     * Get the segment code reference in the previous line if the limit of the previous line
     * is "while previous field".
     * 
     * @return the segment code reference in the previous line if the limit of the previous line
     * is "while previous field".
     */
	String getPreviousSegmentCode();

    /**
     * get the access key source
     * 
     * @return the access key source
     */
	String getAccessKeySource();

    /**
     * get the access key
     * 
     * @return the access key
     */
	String getAccessKey();

    /**
     * Get the control break of the screen's line
	 * 
     * @return the control break of the screen's line
     */
	ScreenControlBreakValues getControlBreak();

    /**
     * get the Screen's Line Description Type
	 * 
     * @return the Screen's Line Description Type
     */
	ScreenDescriptionTypeValues getDescriptionType();

    /**
     * Get the External Name
	 * 
     * @return the External Name
     */
	String getExternalName();

    /**
     * get the Screen's Line SubSchema Number (0 to 9)
	 * 
     * @return the Screen's Line SubSchema Number
     */
	ScreenSubSchemaValues getSubSchema();

    /**
     * Get the generated level of the Screen's Line
	 * 
     * @return the generated level of the Screen's Line
     */
	int getGeneratedLevel();

    /**
     * Get the Screen's Line Record Type
	 * 
     * @return the Screen's Line Record Type
     */
	ScreenRecordTypeValues getRecordTypeValue();

    /**
     * Get the Data Element reference
	 * 
     * @return the Data Element reference
     */
    DataElement getDataElement();

    /**
     * Get the Screen's Line Display Use
	 * 
     * @return the Screen's Line Display Use
     */
	ScreenDisplayUseValues getDisplayUse();

    /**
     * Get the Screen's Line Reception Use
	 * 
     * @return the Screen's Line Reception Use
     */
	ScreenReceptionUseValues getReceptionUse();

    /**
     * Get the Screen's Line Screen Organization
     * 
     * @return the Screen's Line Screen Organization
     */
    ScreenOrganizationValues getScreenOrganization();	

    /**
     * Get the Screen's Line Client Organization Suffix
	 * 
     * @return the Screen's Line Client Organization Suffix
     */
	ClientOrganizationValues getClientOrganization();

    /**
     * Get the Screen's Line Server Organization Suffix
	 * 
     * @return the Screen's Line Server Organization Suffix
     */
	ServerOrganizationValues getServerOrganization();
}
