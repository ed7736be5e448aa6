/*
 * Wraps a PacDataCallMore model object and exposes its extra control settings: operator, negation,
 * control type and value, update target and transfer direction. The text fields come back as
 * stored, and only the transfer direction is translated.
 */
package com.ibm.pdp.maf.rpp.pac.segment.impl;

import com.ibm.pdp.maf.rpp.kernel.impl.Element;
import com.ibm.pdp.maf.rpp.pac.segment.TransferDirectionValues;
import com.ibm.pdp.maf.rpp.util.impl.ValuesService;
import com.ibm.pdp.mdl.pacbase.PacDataCallMore;

public class MoreControls extends Element implements com.ibm.pdp.maf.rpp.pac.segment.MoreControls {


	/**
	 * Declares the copyright
	 */
	public static final String copyright =
		"Licensed Materials - Property of IBM\n"
		+ "5725-H03\n"
		+ "(C) Copyright IBM Corp. 2011, 2014."
		+ "   All rights reserved."
		+ "\n"
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	
	/**
	 * @see com.ibm.pdp.maf.rpp.pac.segment.MoreControls#getOperator()
	 */
	public String getOperator() {
		// The wrapper is cast on every call, here and in each sibling getter, so it must be a
		// PacDataCallMore; any other type throws ClassCastException.
		return ((PacDataCallMore) getWrapperObject()).getOperator();
	}

	
	/**
	 * @see com.ibm.pdp.maf.rpp.pac.segment.MoreControls#getNegation()
	 */
	public String getNegation() {
		return ((PacDataCallMore) getWrapperObject()).getNegation();
	}

	
	/**
	 * @see com.ibm.pdp.maf.rpp.pac.segment.MoreControls#getControlType()
	 */
	public String getControlType() {
		return ((PacDataCallMore) getWrapperObject()).getControlType();
	}

	
	/**
	 * @see com.ibm.pdp.maf.rpp.pac.segment.MoreControls#getControlValue()
	 */
	public String getControlValue() {
		return ((PacDataCallMore) getWrapperObject()).getControlValue();
	}

	
	/**
	 * @see com.ibm.pdp.maf.rpp.pac.segment.MoreControls#getUpdateTarget()
	 */
	public String getUpdateTarget() {
		return ((PacDataCallMore) getWrapperObject()).getUpdateTarget();
	}

	
	/**
	 * @see com.ibm.pdp.maf.rpp.pac.segment.MoreControls#getTransferDirection()
	 */
	public TransferDirectionValues getTransferDirection() {
		// The model holds the direction as an enumerator, and ValuesService maps its integer value
		// to a TransferDirectionValues constant; the string getters above need no such step.
		int value=((PacDataCallMore) getWrapperObject()).getTransferDirection().getValue();
		return ValuesService.getTransferDirectionValue(value);
	}

}
