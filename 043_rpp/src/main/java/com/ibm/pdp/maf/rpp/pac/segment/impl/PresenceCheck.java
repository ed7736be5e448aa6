/*
 * Reports how presence is checked for each kind of segment operation (creation, modification,
 * deletion and types 4 to 6), reading from a wrapped PacPresenceCheck. All six getters follow one
 * pattern: if the wrapper or the specific field is null they answer PresenceCheckValues.NONE,
 * otherwise ValuesService maps the field's integer value. Nothing is cached, so each call reflects
 * the current model.
 */
package com.ibm.pdp.maf.rpp.pac.segment.impl;

import com.ibm.pdp.maf.rpp.kernel.impl.Element;
import com.ibm.pdp.maf.rpp.pac.segment.PresenceCheckValues;
import com.ibm.pdp.maf.rpp.util.impl.ValuesService;
import com.ibm.pdp.mdl.pacbase.PacPresenceCheck;

public class PresenceCheck extends Element implements com.ibm.pdp.maf.rpp.pac.segment.PresenceCheck {


	/**
	 * Declares the copyright
	 */
	public static final String copyright =
		"Licensed Materials - Property of IBM\n"
		+ "5725-H03\n"
		+ "(C) Copyright IBM Corp. 2011, 2020."
		+ "   All rights reserved."
		+ "\n"
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	
	/**
	 * @see com.ibm.pdp.maf.rpp.pac.segment.PresenceCheck#getInCreation()
	 */
	public PresenceCheckValues getInCreation() {
		// Both null tests must pass before getValue is reached: with no wrapper, or with a wrapper
		// whose in-creation field is unset, the method returns NONE instead of throwing a
		// NullPointerException.
		if((PacPresenceCheck) getWrapperObject()!=null && ((PacPresenceCheck) getWrapperObject()).getInCreation()!=null)
			return ValuesService.getPresenceCheckValue(((PacPresenceCheck) getWrapperObject()).getInCreation().getValue());
		return PresenceCheckValues.NONE;
	}

	
	/**
	 * @see com.ibm.pdp.maf.rpp.pac.segment.PresenceCheck#getInModification()
	 */
	public PresenceCheckValues getInModification() {
		// Uses the same guard as the creation getter, applied to the modification field.
		if((PacPresenceCheck) getWrapperObject()!=null && ((PacPresenceCheck) getWrapperObject()).getInModification()!=null)
			return ValuesService.getPresenceCheckValue(((PacPresenceCheck) getWrapperObject()).getInModification().getValue());
		return PresenceCheckValues.NONE;
	}

	
	/**
	 * @see com.ibm.pdp.maf.rpp.pac.segment.PresenceCheck#getInDeletion()
	 */
	public PresenceCheckValues getInDeletion() {
		if((PacPresenceCheck) getWrapperObject()!=null && ((PacPresenceCheck) getWrapperObject()).getInDeletion()!=null)
			return ValuesService.getPresenceCheckValue(((PacPresenceCheck) getWrapperObject()).getInDeletion().getValue());
		return PresenceCheckValues.NONE;
	}

	
	/**
	 * @see com.ibm.pdp.maf.rpp.pac.segment.PresenceCheck#getInType4()
	 */
	public PresenceCheckValues getInType4() {
		// The type 4 to 6 getters behave exactly like the creation one; for example, a
		// PacPresenceCheck whose in-type-4 field is null yields NONE even though the wrapper
		// exists.
		if((PacPresenceCheck) getWrapperObject()!=null && ((PacPresenceCheck) getWrapperObject()).getInType4()!=null)
			return ValuesService.getPresenceCheckValue(((PacPresenceCheck) getWrapperObject()).getInType4().getValue());
		return PresenceCheckValues.NONE;
	}

	
	/**
	 * @see com.ibm.pdp.maf.rpp.pac.segment.PresenceCheck#getInType5()
	 */
	public PresenceCheckValues getInType5() {
		if((PacPresenceCheck) getWrapperObject()!=null && ((PacPresenceCheck) getWrapperObject()).getInType5()!=null)
			return ValuesService.getPresenceCheckValue(((PacPresenceCheck) getWrapperObject()).getInType5().getValue());
		return PresenceCheckValues.NONE;
	}

	
	/**
	 * @see com.ibm.pdp.maf.rpp.pac.segment.PresenceCheck#getInType6()
	 */
	public PresenceCheckValues getInType6() {
		if((PacPresenceCheck) getWrapperObject()!=null && ((PacPresenceCheck) getWrapperObject()).getInType6()!=null)
			return ValuesService.getPresenceCheckValue(((PacPresenceCheck) getWrapperObject()).getInType6().getValue());
		return PresenceCheckValues.NONE;
	}

}
