/*
 * Exposes one description line of an input aid by reading each field from the wrapped
 * PacInputAidDescriptionLine on every call, with no caching. Line type and call type are converted
 * through ValuesService, and the other fields are passed through unchanged.
 */
package com.ibm.pdp.maf.rpp.pac.inputaid.impl;

import com.ibm.pdp.maf.rpp.kernel.impl.Element;
import com.ibm.pdp.maf.rpp.pac.inputaid.InputAidCallTypeLineValues;
import com.ibm.pdp.maf.rpp.pac.inputaid.InputAidDescriptionLineTypeValues;
import com.ibm.pdp.maf.rpp.util.impl.ValuesService;
import com.ibm.pdp.mdl.pacbase.PacInputAidDescriptionLine;

public class InputAidDescriptionLine extends Element implements com.ibm.pdp.maf.rpp.pac.inputaid.InputAidDescriptionLine {

	/**
	 * InputAidDescriptionLine Constructor
	 */
	public InputAidDescriptionLine() {
		// The wrapper object is set afterwards with setWrapperObject, as
		// InputAid.getDescriptionLines does, and every getter here casts it, so it must be set
		// before any getter is called.
		super();
	}

	/**
	 * The copyright.
	 */
	@SuppressWarnings("hiding")
	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5725-H03\n(C) Copyright Sample Vendor 2013, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

	public InputAidDescriptionLineTypeValues getLineType() {
		return ValuesService.getInputAidDescriptionLineTypeValue(((PacInputAidDescriptionLine) getWrapperObject()).getLineType().getValue());
	}

	public String getFixedLabel() {
		return ((PacInputAidDescriptionLine) getWrapperObject()).getFixedLabel();
	}

	public String getVariableLabel() {
		return ((PacInputAidDescriptionLine) getWrapperObject()).getVariableLabel();
	}

	public int getLength() {
		return ((PacInputAidDescriptionLine) getWrapperObject()).getLength();
	}

	public InputAidCallTypeLineValues getCallTypeLine() {
		return ValuesService.getInputAidCallLineTypeValue(((PacInputAidDescriptionLine) getWrapperObject()).getCallTypeLine().getValue());
	}

	public String getXrefKey() {
		return ((PacInputAidDescriptionLine) getWrapperObject()).getXRefKey();
	}

	public String getSymbolicParameter() {
		return ((PacInputAidDescriptionLine) getWrapperObject()).getSymbolicParameter();
	}

}
