/*
 * Declares the label element of a screen edition line as getter and setter pairs. It covers the
 * owning dialog, a data element, the label nature and text, and the intensity, presentation and
 * color attributes. It also holds a repetition count together with the character to repeat.
 */
package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.DataElement;

/**
 * This interface represents the element 'Label' of a PacBase screen edition line
 */
public interface PacCELineLabel extends PacAbstractCELine
{
	/**
	 * Interface fields are implicitly public static final, so this string is one constant
	 * inherited by every implementation.
	 */
	String copyright = 
		"Licensed Materials - Property of Example Vendor\n" + 
		"5724-T07\n" + 
		"(C) Copyright Example Vendor 2010, 2012.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	PacAbstractDialog getScreen();

	void setScreen(PacAbstractDialog value);

	DataElement getDataElement();

	void setDataElement(DataElement value);

	PacScreenLabelNatureValues getLabelNature();

	void setLabelNature(PacScreenLabelNatureValues value);

	String getLabel();

	void setLabel(String value);

	PacIntensityAttributeValues getIntensityAtt();

	void setIntensityAtt(PacIntensityAttributeValues value);

	PacPresentationAttributeValues getPresentationAtt();

	void setPresentationAtt(PacPresentationAttributeValues value);

	PacColorAttributeValues getColorAtt();

	void setColorAtt(PacColorAttributeValues value);

	int getRepetition();

	void setRepetition(int value);

	/**
	 * The repeated character is typed as a String rather than a char, so its length is not
	 * constrained by this signature.
	 */
	String getRepeatedCharacter();

	void setRepeatedCharacter(String value);

} // PacCELineLabel
