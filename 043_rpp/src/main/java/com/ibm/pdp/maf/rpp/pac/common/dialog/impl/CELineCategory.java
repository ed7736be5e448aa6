/*
 * Wraps a CE category line, whose wrapped object is a PacCELineCategory. On top of the inherited
 * position getters it adds the category name, nature, repetition counts, and the field and label
 * display attributes. Each getter reads the wrapped entity on every call with no caching, and
 * enum-like values go through ValuesService to become interface value types.
 */
package com.ibm.pdp.maf.rpp.pac.common.dialog.impl;

import com.ibm.pdp.maf.rpp.pac.common.dialog.ScreenCECategoryValues;
import com.ibm.pdp.maf.rpp.pac.dialog.ColorAttributeValues;
import com.ibm.pdp.maf.rpp.pac.dialog.IntensityAttributeValues;
import com.ibm.pdp.maf.rpp.pac.dialog.PresentationAttributeValues;
import com.ibm.pdp.maf.rpp.util.impl.ValuesService;
import com.ibm.pdp.mdl.pacbase.PacCELineCategory;

public class CELineCategory extends AbstractCELine implements com.ibm.pdp.maf.rpp.pac.common.dialog.CELineCategory {

	public static final String copyright = "" + //$NON-NLS-1$
	"Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
	"5724-T07\n" + //$NON-NLS-1$
	"(C) Copyright Example Vendor Ltd. 2011.   All rights reserved.\n" + //$NON-NLS-1$
	"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Ltd."; //$NON-NLS-1$

	/**
	 * @see com.ibm.pdp.maf.rpp.pac.common.dialog.CELineCategory#getCategoryName()
	 */
	public String getCategoryName() {
		return ((PacCELineCategory) getWrapperObject()).getCategoryName();
	}

	/**
	 * @see com.ibm.pdp.maf.rpp.pac.common.dialog.CELineCategory#getCategoryNature()
	 */
	public ScreenCECategoryValues getCategoryNature() {
		// Category nature is mapped through ValuesService.getScreenCategoryValue to
		// ScreenCECategoryValues.
		return ValuesService.getScreenCategoryValue(((PacCELineCategory) getWrapperObject()).getCategoryNature().getValue());
	}

	/**
	 * @see com.ibm.pdp.maf.rpp.pac.common.dialog.CELineCategory#getHorizontalRepetition()
	 */
	public int getHorizontalRepetition() {
		// Repetition counts are returned as stored in the model, with no range check here.
		return ((PacCELineCategory) getWrapperObject()).getHorizontalRepetition();
	}

	/**
	 * @see com.ibm.pdp.maf.rpp.pac.common.dialog.CELineCategory#getVerticalRepetition()
	 */
	public int getVerticalRepetition() {
		return ((PacCELineCategory) getWrapperObject()).getVerticalRepetition();
	}

	/**
	 * @see com.ibm.pdp.maf.rpp.pac.common.dialog.CELineCategory#getFieldIntensityAttribute()
	 */
	public IntensityAttributeValues getFieldIntensityAttribute() {
		// The three field attributes (intensity, color, presentation) each convert one model value
		// through the matching ValuesService lookup.
		return ValuesService.getIntensityAttributeValue(((PacCELineCategory) getWrapperObject()).getFieldIntensityAtt().getValue());
	}

	/**
	 * @see com.ibm.pdp.maf.rpp.pac.common.dialog.CELineCategory#getFieldColorAttribute()
	 */
	public ColorAttributeValues getFieldColorAttribute() {
		return ValuesService.getColorAttributeValue(((PacCELineCategory) getWrapperObject()).getFieldColorAtt().getValue());
	}

	/**
	 * @see com.ibm.pdp.maf.rpp.pac.common.dialog.CELineCategory#getFieldPresentationAttribute()
	 */
	public PresentationAttributeValues getFieldPresentationAttribute() {
		return ValuesService.getPresentationAttributeValue(((PacCELineCategory) getWrapperObject()).getFieldPresentationAtt().getValue());
	}

	/**
	 * @see com.ibm.pdp.maf.rpp.pac.common.dialog.CELineCategory#getLabelIntensityAttribute()
	 */
	public IntensityAttributeValues getLabelIntensityAttribute() {
		// Label attributes use the same ValuesService lookups as the field attributes, only on the
		// label properties of the entity.
		return ValuesService.getIntensityAttributeValue(((PacCELineCategory) getWrapperObject()).getLabelIntensityAtt().getValue());
	}

	/**
	 * @see com.ibm.pdp.maf.rpp.pac.common.dialog.CELineCategory#getLabelColorAttribute()
	 */
	public ColorAttributeValues getLabelColorAttribute() {
		return ValuesService.getColorAttributeValue(((PacCELineCategory) getWrapperObject()).getLabelColorAtt().getValue());
	}

	/**
	 * @see com.ibm.pdp.maf.rpp.pac.common.dialog.CELineCategory#getLabelPresentationAttribute()
	 */
	public PresentationAttributeValues getLabelPresentationAttribute() {
		return ValuesService.getPresentationAttributeValue(((PacCELineCategory) getWrapperObject()).getLabelPresentationAtt().getValue());
	}
}
