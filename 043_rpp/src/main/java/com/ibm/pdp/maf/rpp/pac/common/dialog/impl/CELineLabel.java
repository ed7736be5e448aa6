/*
 * Wraps a PacCELineLabel model object as a label line of a screen, building on AbstractCELine.
 * Text, repeated character and repetition count come straight from the model. Label nature and the
 * intensity, colour and presentation attributes are coded values that ValuesService maps to enums.
 * The referenced data element and screen are resolved through getRadicalElement on first use and
 * kept in fields.
 */
package com.ibm.pdp.maf.rpp.pac.common.dialog.impl;

import com.ibm.pdp.maf.rpp.pac.common.dialog.ScreenLabelNatureValues;
import com.ibm.pdp.maf.rpp.pac.dataelement.DataElement;
import com.ibm.pdp.maf.rpp.pac.dialog.ColorAttributeValues;
import com.ibm.pdp.maf.rpp.pac.dialog.IntensityAttributeValues;
import com.ibm.pdp.maf.rpp.pac.dialog.PresentationAttributeValues;
import com.ibm.pdp.maf.rpp.pac.dialog.Screen;
import com.ibm.pdp.maf.rpp.util.impl.ValuesService;
import com.ibm.pdp.mdl.pacbase.PacCELineLabel;

/**
 * Implementation of {@link com.ibm.pdp.maf.rpp.pac.common.dialog.CELineLabel}.
 */
public class CELineLabel extends AbstractCELine implements com.ibm.pdp.maf.rpp.pac.common.dialog.CELineLabel {

	/** dataElement. */
	DataElement dataElement = null;
	
	/** screen. */
	Screen screen = null;

	/** Copyright notice. */
	public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
			+ "5724-T07\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2011.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	
	/** 
	 * {@inheritDoc}
	 */
	public String getLabel() {
		return ((PacCELineLabel) getWrapperObject()).getLabel();
	}
	
	/** 
	 * {@inheritDoc}
	 */
	public ScreenLabelNatureValues getLabelNature() {
		return ValuesService.getScreenLabelNatureValue(((PacCELineLabel) getWrapperObject()).getLabelNature().getValue());
	}

	/**
	 * {@inheritDoc}
	 */
	public DataElement getDataElement() {
		// The data element is looked up only while the cache is empty and the model references
		// one. With no reference, null comes back and the check repeats on each call. A cached
		// element is still returned if the model reference later changes.
		if (dataElement == null && ((PacCELineLabel) getWrapperObject()).getDataElement() != null) {
			dataElement = (DataElement) getRadicalElement(((PacCELineLabel) getWrapperObject()).getDataElement());
		}
		return dataElement;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public Screen getScreen() {
		// The screen follows the same pattern as the data element, in its own independent cache
		// field.
		if (screen == null && ((PacCELineLabel) getWrapperObject()).getScreen() != null) {
			screen = (Screen) getRadicalElement(((PacCELineLabel) getWrapperObject()).getScreen());
		}
		return screen;
	}
	
	/** 
	 * {@inheritDoc}
	 */
	public String getRepeatedCharacter() {
		return ((PacCELineLabel) getWrapperObject()).getRepeatedCharacter();
	}

	/**
	 * {@inheritDoc}
	 */
	public int getRepetition() {
		// Returned as stored; this class applies no range check to the repetition count.
		return ((PacCELineLabel) getWrapperObject()).getRepetition();
	}
	
	/** 
	 * {@inheritDoc}
	 */
	public IntensityAttributeValues getIntensityAttribute() {
		// The model's attribute accessors use the short names getIntensityAtt, getColorAtt and
		// getPresentationAtt, and each getValue() code is mapped by its own ValuesService method.
		return ValuesService.getIntensityAttributeValue(((PacCELineLabel) getWrapperObject()).getIntensityAtt().getValue());
	}
	
	/** 
	 * {@inheritDoc}
	 */
	public ColorAttributeValues getColorAttribute() {
		return ValuesService.getColorAttributeValue(((PacCELineLabel) getWrapperObject()).getColorAtt().getValue());
	}
	
	/** 
	 * {@inheritDoc}
	 */
	public PresentationAttributeValues getPresentationAttribute() {
		return ValuesService.getPresentationAttributeValue(((PacCELineLabel) getWrapperObject()).getPresentationAtt().getValue());
	}
}
