package com.ibm.pdp.maf.rpp.pac.common.dialog;

import com.ibm.pdp.maf.rpp.pac.dialog.ColorAttributeValues;
import com.ibm.pdp.maf.rpp.pac.dialog.IntensityAttributeValues;
import com.ibm.pdp.maf.rpp.pac.dialog.PresentationAttributeValues;

/**
 * CE Category Line
 */
public interface CELineCategory extends AbstractCELine {
	
	public static String copyright = "Licensed Materials - Property of Example Corp\n" //$NON-NLS-1$
			+ "5724-T07\n" //$NON-NLS-1$
			+ "(C) Copyright Example Corp. 2011.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/**
	 * Get the Screen's Category Line Category Name
	 * 
	 * @return the Screen's Category Line Category Name
	 */
	String getCategoryName();

	/**
	 * Get the Screen's Category Line Class
	 * 
	 * @return the Screen's Category Line Class
	 */
	ScreenCECategoryValues getCategoryNature();

	/**
	 * Get the Screen's Category Line Horizontal Repetition
	 * 
	 * @return the Screen's Category Line Horizontal Repetition
	 */
	int getHorizontalRepetition();

	/**
	 * Get the Screen's Category Line Vertical Repetition
	 * 
	 * @return the Screen's Category Line Vertical Repetition
	 */
	int getVerticalRepetition();

	/**
	 * Get the Screen's Category Line Field Intensity Attribute
	 * 
	 * @return the Screen's Category Line Field Intensity Attribute 
	 */
	IntensityAttributeValues getFieldIntensityAttribute();

	/**
	 * Get the Screen's Category Line Field Color Attribute
	 * 
	 * @return the Screen's Category Line Field Color Attribute 
	 */
	ColorAttributeValues getFieldColorAttribute();

	/**
	 * Get the Screen's Category Line Field Presentation Attribute
	 * 
	 * @return the Screen's Category Line Field Presentation Attribute 
	 */
	PresentationAttributeValues getFieldPresentationAttribute();

	/**
	 * Get the Screen's Category Line Label Intensity Attribute
	 * 
	 * @return the Screen's Category Line Label Intensity Attribute 
	 */
	IntensityAttributeValues getLabelIntensityAttribute();

	/**
	 * Get the Screen's Category Line Label Color Attribute
	 * 
	 * @return the Screen's Category Line Label Color Attribute 
	 */
	ColorAttributeValues getLabelColorAttribute();

	/**
	 * Get the Screen's Category Line Label Presentation Attribute
	 * 
	 * @return the Screen's Category Line Label Presentation Attribute 
	 */
	PresentationAttributeValues getLabelPresentationAttribute();

}
