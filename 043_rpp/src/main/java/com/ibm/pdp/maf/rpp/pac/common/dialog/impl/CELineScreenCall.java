/*
 * Gives a screen-call line, built on AbstractCELine, access to the screen named by its wrapped
 * PacCELineScreenCall, resolving it through getRadicalElement on first request.
 */
package com.ibm.pdp.maf.rpp.pac.common.dialog.impl;

import com.ibm.pdp.maf.rpp.pac.dialog.Screen;
import com.ibm.pdp.mdl.pacbase.PacCELineScreenCall;

/**
 * Implementation of {@link com.ibm.pdp.maf.rpp.pac.common.dialog.CELineScreenCall}.
 */
public class CELineScreenCall extends AbstractCELine implements com.ibm.pdp.maf.rpp.pac.common.dialog.CELineScreenCall {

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
	public Screen getScreen() {
		// The screen is cached only when the model holds one. While the model has no screen, null
		// is returned and the lookup is retried on the next call.
		if (screen == null && ((PacCELineScreenCall) getWrapperObject()).getScreen() != null) {
			screen = (Screen) getRadicalElement(((PacCELineScreenCall) getWrapperObject()).getScreen());
		}
		return screen;
	}
}
