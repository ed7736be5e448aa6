/*
 * Wraps one selected model entity of an error label and resolves the radical entity it points to
 * into a radical element, caching the result.
 */
package com.ibm.pdp.maf.rpp.pac.errorlabel.impl;

import com.ibm.pdp.maf.rpp.kernel.RadicalElement;
import com.ibm.pdp.maf.rpp.kernel.impl.Element;
import com.ibm.pdp.mdl.pacbase.PacErrorLabelEntitiesSelected;

public class ErrorLabelEntitiesSelected extends Element implements com.ibm.pdp.maf.rpp.pac.errorlabel.ErrorLabelEntitiesSelected {

	/**
	 * ErrorLabelEntitiesSelected Constructor
	 */
	public ErrorLabelEntitiesSelected() {
		// The wrapper object is set afterwards with setWrapperObject, as
		// ErrorLabel.getEntitiesSelected does.
		super();
	}

	RadicalElement radicalElement = null;

	public RadicalElement getRadicalElement() {
		// Resolves through the inherited getRadicalElement overload that takes a model object; a
		// null radical entity leaves the cache empty, and null is returned.
		if (radicalElement == null && ((PacErrorLabelEntitiesSelected) getWrapperObject()).getRadicalEntity() != null) {
			radicalElement = getRadicalElement(((PacErrorLabelEntitiesSelected) getWrapperObject()).getRadicalEntity());
		}
		return radicalElement;
	}

	@SuppressWarnings("hiding")
	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5725-H03\n(C) Copyright Sample Vendor 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";
}
