/*
 * Base wrapper for the CE screen lines whose wrapped model object is a category, field, label or
 * screen call. It gives them shared position and label presentation getters. Each getter tests the
 * wrapped object's type and reads the matching property from it. Position type and label
 * presentation are converted into interface values through ValuesService, and the subclasses add
 * getters specific to one kind.
 */
package com.ibm.pdp.maf.rpp.pac.common.dialog.impl;

import com.ibm.pdp.maf.rpp.kernel.impl.Element;
import com.ibm.pdp.maf.rpp.pac.common.dialog.ScreenPositionTypeValues;
import com.ibm.pdp.maf.rpp.pac.dialog.LabelPresentationValues;
import com.ibm.pdp.maf.rpp.util.impl.ValuesService;
import com.ibm.pdp.mdl.pacbase.PacCELineCategory;
import com.ibm.pdp.mdl.pacbase.PacCELineField;
import com.ibm.pdp.mdl.pacbase.PacCELineLabel;
import com.ibm.pdp.mdl.pacbase.PacCELineScreenCall;

public abstract class AbstractCELine extends Element implements com.ibm.pdp.maf.rpp.pac.common.dialog.AbstractCELine {

	public static final String copyright = "" + //$NON-NLS-1$
	"Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
	"5724-T07\n" + //$NON-NLS-1$
	"(C) Copyright Example Vendor Ltd. 2011.   All rights reserved.\n" + //$NON-NLS-1$
	"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Ltd."; //$NON-NLS-1$

	/**
	 * @see com.ibm.pdp.maf.rpp.pac.common.dialog.AbstractCELine#getColumnPosition()
	 */
	public int getColumnPosition() {
		// Each model type is tested in turn. Any wrapper object that is not a category, field or
		// label falls to the last branch and is cast to PacCELineScreenCall, so an unrelated type
		// throws ClassCastException there.
		if (getWrapperObject() instanceof PacCELineCategory) {
			return ((PacCELineCategory) getWrapperObject()).getColumnPosition();
		} else if (getWrapperObject() instanceof PacCELineField) {
			return ((PacCELineField) getWrapperObject()).getColumnPosition();
		} else if (getWrapperObject() instanceof PacCELineLabel) {
			return ((PacCELineLabel) getWrapperObject()).getColumnPosition();
		} else {
			return ((PacCELineScreenCall) getWrapperObject()).getColumnPosition();
		}
	}

	/**
	 * @see com.ibm.pdp.maf.rpp.pac.common.dialog.AbstractCELine#getLinePosition()
	 */
	public int getLinePosition() {
		// Same four-way dispatch as getColumnPosition, reading the line position instead.
		if (getWrapperObject() instanceof PacCELineCategory) {
			return ((PacCELineCategory) getWrapperObject()).getLinePosition();
		} else if (getWrapperObject() instanceof PacCELineField) {
			return ((PacCELineField) getWrapperObject()).getLinePosition();
		} else if (getWrapperObject() instanceof PacCELineLabel) {
			return ((PacCELineLabel) getWrapperObject()).getLinePosition();
		} else {
			return ((PacCELineScreenCall) getWrapperObject()).getLinePosition();
		}
	}

	/**
	 * @see com.ibm.pdp.maf.rpp.pac.common.dialog.AbstractCELine#getPositionType()
	 */
	public ScreenPositionTypeValues getPositionType() {
		// The raw position type value of whichever model type matched is mapped through
		// ValuesService to ScreenPositionTypeValues.
		if (getWrapperObject() instanceof PacCELineCategory) {
			return ValuesService.getScreenPositionTypeValue(((PacCELineCategory) getWrapperObject()).getPositionType().getValue());
		} else if (getWrapperObject() instanceof PacCELineField) {
			return ValuesService.getScreenPositionTypeValue(((PacCELineField) getWrapperObject()).getPositionType().getValue());
		} else if (getWrapperObject() instanceof PacCELineLabel) {
			return ValuesService.getScreenPositionTypeValue(((PacCELineLabel) getWrapperObject()).getPositionType().getValue());
		} else {
			return ValuesService.getScreenPositionTypeValue(((PacCELineScreenCall) getWrapperObject()).getPositionType().getValue());
		}
	}

	/**
	 * @see com.ibm.pdp.maf.rpp.pac.common.dialog.AbstractCELine#getLabelPresentationValue()
	 */
	public LabelPresentationValues getLabelPresentationValue() {
		// Same dispatch; the matched type's label presentation value is converted to
		// LabelPresentationValues.
		if (getWrapperObject() instanceof PacCELineCategory) {
			return ValuesService.getLabelPresentationValue(((PacCELineCategory) getWrapperObject()).getLabelPresentation().getValue());
		} else if (getWrapperObject() instanceof PacCELineField) {
			return ValuesService.getLabelPresentationValue(((PacCELineField) getWrapperObject()).getLabelPresentation().getValue());
		} else if (getWrapperObject() instanceof PacCELineLabel) {
			return ValuesService.getLabelPresentationValue(((PacCELineLabel) getWrapperObject()).getLabelPresentation().getValue());
		} else {
			return ValuesService.getLabelPresentationValue(((PacCELineScreenCall) getWrapperObject()).getLabelPresentation().getValue());
		}
	}

}
