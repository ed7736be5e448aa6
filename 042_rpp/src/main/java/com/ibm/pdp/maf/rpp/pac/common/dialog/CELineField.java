package com.ibm.pdp.maf.rpp.pac.common.dialog;

import com.ibm.pdp.maf.rpp.pac.dataelement.DataElement;
import com.ibm.pdp.maf.rpp.pac.dialog.ColorAttributeValues;
import com.ibm.pdp.maf.rpp.pac.dialog.IntensityAttributeValues;
import com.ibm.pdp.maf.rpp.pac.dialog.PresentationAttributeValues;

import java.util.List;

/**
 * CE Field Line
 */
public interface CELineField extends AbstractCELine {

    public static String copyright = "Licensed Materials - Property of Example Corp\n" //$NON-NLS-1$
        + "5725-H03\n" //$NON-NLS-1$
        + "(C) Copyright Example Corp. 2011, 2023.   All rights reserved.\n" //$NON-NLS-1$
        + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

    /**
     * Get the data element for this element
     * 
     * @return The data element for this element
     */
    DataElement getDataElement();

    /**
     * Get the Screen's Field Line Type
	 * 
     * @return the Screen's Field Line Type
     */
	ScreenFieldNatureValues getFieldNature();

    /**
     * Get the Screen's Line Type
	 * 
     * @return the Screen's Line Type
     */
	ScreenFieldTypeValues getFieldType();

    /**
     * Get the Screen Line Cursor
	 * 
     * @return the Screen Line Cursor
     */
	String getCursor();

    /**
     * Get the horizontal Repetition of the Screen's Line Field
	 * 
     * @return the horizontal Repetition of the Screen's Line Field
     */
	int getHorizontalRepetition();

    /**
     * Get the vertical Repetition of the Screen's Line Field
	 * 
     * @return the vertical Repetition of the Screen's Line Field
     */
	int getVerticalRepetition();

    /**
     * get the Initial Value of the Screen's Line 
	 * 
     * @return the Initial Value of the Screen's Line 
     */
	String getInitialValue();

    /**
     * get the Simulation Value of the Screen's Line 
	 * 
     * @return the Simulation Value of the Screen's Line 
     */
	String getSimulationValue();

    /**
     * get the Complements
	 * 
     * @return the Complements
     */
    List<CELineFieldComplement> getComplements();

    /**
     * Get the Screen's Field Line Intensity Attribute
	 * 
     * @return the Screen's Field Line Intensity Attribute 
     */
	IntensityAttributeValues getFieldIntensityAttribute();

    /**
     * Get the Screen's Field Line Color Attribute
	 * 
     * @return the Screen's Field Line Color Attribute 
     */
	ColorAttributeValues getFieldColorAttribute();

    /**
     * Get the Screen's Field Line Presentation Attribute
	 * 
     * @return the Screen's Field Line Presentation Attribute 
     */
	PresentationAttributeValues getFieldPresentationAttribute();

    /**
     * Get the Screen's Label Line Intensity Attribute
	 * 
     * @return the Screen's Label Line Intensity Attribute 
     */
	IntensityAttributeValues getLabelIntensityAttribute();

    /**
     * Get the Screen's Label Line Color Attribute
	 * 
     * @return the Screen's Label Line Color Attribute 
     */
	ColorAttributeValues getLabelColorAttribute();

    /**
     * Get the Screen's Label Line Presentation Attribute
	 * 
     * @return the Screen's Label Line Presentation Attribute 
     */
	PresentationAttributeValues getLabelPresentationAttribute();

    /**
     * get the Indicator Position Type of the Screen's Line 
	 * 
     * @return the Indicator Position Type of the Screen's Line 
     */
	String getIndAttributePosition();

    /**
     * get the Indicators
	 * 
     * @return the Indicators
     */
    List<CELineFieldIndicator> getIndicators();
}
