package com.ibm.pdp.maf.rpp.pac.common.dialog;

import com.ibm.pdp.maf.rpp.pac.dataelement.DataElement;
import com.ibm.pdp.maf.rpp.pac.dialog.ColorAttributeValues;
import com.ibm.pdp.maf.rpp.pac.dialog.IntensityAttributeValues;
import com.ibm.pdp.maf.rpp.pac.dialog.PresentationAttributeValues;
import com.ibm.pdp.maf.rpp.pac.dialog.Screen;

/**
 * CE Label Line
 */
public interface CELineLabel extends AbstractCELine {

    public static String copyright = "Licensed Materials - Property of Example Corp\n" //$NON-NLS-1$
        + "5724-T07\n" //$NON-NLS-1$
        + "(C) Copyright Example Corp. 2011.   All rights reserved.\n" //$NON-NLS-1$
        + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

    /**
     * Get the Screen's Label Line Label
     * 
     * @return the Screen's Label Line Label
     */
	String getLabel();

    /**
     * Get the Screen's Label Line Type
     * 
     * @return the Screen's Label Line Type
     */
	ScreenLabelNatureValues getLabelNature();

    /**
     * Get the Data Element reference
     * 
     * @return the Data Element reference
     */
    DataElement getDataElement();

    /**
     * Get the Screen
     * 
     * @return the Screen
     */
	Screen getScreen();
	
    /**
     * Get the Repeated Character
     * 
     * @return the Repeated Character
     */
	String getRepeatedCharacter();

    /**
     * Get the horizontal Repeat
     * 
     * @return the horizontal Repeat
     */
	int getRepetition();	

    /**
     * Get the Screen's Label Line Intensity Attribute
     * 
     * @return the Screen's Label Line Intensity Attribute 
     */
	IntensityAttributeValues getIntensityAttribute();	

    /**
     * Get the Screen's Label Line Color Attribute
     * 
     * @return the Screen's Label Line Color Attribute 
     */
	ColorAttributeValues getColorAttribute();

    /**
     * Get the Screen's Label Line Presentation Attribute
     * 
     * @return the Screen's Label Line Presentation Attribute 
     */
	PresentationAttributeValues getPresentationAttribute();	
}
