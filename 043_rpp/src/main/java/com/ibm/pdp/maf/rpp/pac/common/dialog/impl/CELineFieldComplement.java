/*
 * Exposes a screen line's field complement by reading the wrapped PacCELineFieldComplement model
 * object. Coded attributes such as presence check, action code, update option and source type are
 * turned into enumerated values through ValuesService. Segment codes and the generated level pass
 * straight through, and the owning screen is resolved once and cached. Every getter casts
 * getWrapperObject(), so the wrapper must already be a PacCELineFieldComplement before any call.
 */
package com.ibm.pdp.maf.rpp.pac.common.dialog.impl;

import com.ibm.pdp.maf.rpp.kernel.impl.Element;
import com.ibm.pdp.maf.rpp.pac.common.dialog.ScreenActionCodeValues;
import com.ibm.pdp.maf.rpp.pac.common.dialog.ScreenPresenceCheckValues;
import com.ibm.pdp.maf.rpp.pac.common.dialog.ScreenSourceTypeValues;
import com.ibm.pdp.maf.rpp.pac.common.dialog.ScreenUpdateOptionValues;
import com.ibm.pdp.maf.rpp.pac.dialog.Screen;
import com.ibm.pdp.maf.rpp.util.impl.ValuesService;
import com.ibm.pdp.mdl.pacbase.PacCELineFieldComplement;

/**
 * Implementation of {@link com.ibm.pdp.maf.rpp.pac.common.dialog.CELineFieldComplement}.
 */
public class CELineFieldComplement extends Element implements com.ibm.pdp.maf.rpp.pac.common.dialog.CELineFieldComplement {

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
	public ScreenPresenceCheckValues getPresenceCheck() {
		// The model holds the presence check as a coded literal, and ValuesService maps the result
		// of its getValue() to the enum.
		return ValuesService.getScreenPresenceCheckValue(((PacCELineFieldComplement) getWrapperObject()).getPresenceCheck().getValue());
	}
	
	/** 
	 * {@inheritDoc}
	 */
	public ScreenActionCodeValues getActionCode() {
		return ValuesService.getScreenActionCodeValue(((PacCELineFieldComplement) getWrapperObject()).getActionCode().getValue());
	}
	
	/** 
	 * {@inheritDoc}
	 */
	public ScreenUpdateOptionValues getUpdateOption() {
		return ValuesService.getScreenUpdateOptionValue(((PacCELineFieldComplement) getWrapperObject()).getUpdateOption().getValue());
	}
	
	/** 
	 * {@inheritDoc}
	 */
	public String getUpdateSegmentCode() {
		return ((PacCELineFieldComplement) getWrapperObject()).getUpdateSegmentCode();
	}
	
	/** 
	 * {@inheritDoc}
	 */
	public ScreenSourceTypeValues getSourceType() {
		return ValuesService.getScreenSourceTypeValue(((PacCELineFieldComplement) getWrapperObject()).getSourceType().getValue());
	}
	
	/** 
	 * {@inheritDoc}
	 */
	public String getDisplaySegmentCode() {
		return ((PacCELineFieldComplement) getWrapperObject()).getDisplaySegmentCode();
	}

	/**
	 * {@inheritDoc}
	 */
	public int getGeneratedLevel() {
		// The model method is named getGenerateLevel; this getter exposes it as getGeneratedLevel
		// and returns the int unchanged.
		return ((PacCELineFieldComplement) getWrapperObject()).getGenerateLevel();
	}
	
	/**
	 * {@inheritDoc}
	 */
	public Screen getScreen() {
		// The screen is resolved only while the cache is null and the model has a screen. With no
		// model screen, null is returned and the check runs again on the next call. Once a screen
		// is cached, a later change to the model's screen is not picked up.
		if (screen == null && ((PacCELineFieldComplement) getWrapperObject()).getScreen() != null) {
			screen = (Screen) getRadicalElement(((PacCELineFieldComplement) getWrapperObject()).getScreen());
		}
		return screen;
	}
	
}
