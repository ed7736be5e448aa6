/*
 * Describes one screen called from a dialog monitor, over a wrapped PacScreenCalledMonitor. The
 * called screen is resolved from the model's getPacScreen reference and cached. The call type code
 * is mapped to DialogMonitorCallTypeValues by ValuesService. DialogMonitor.getScreensCalled
 * creates these instances and sets their wrappers.
 */
package com.ibm.pdp.maf.rpp.pac.common.dialog.impl;

import com.ibm.pdp.maf.rpp.container.impl.MAFArrayList;
import com.ibm.pdp.maf.rpp.kernel.impl.Element;
import com.ibm.pdp.maf.rpp.pac.dialog.DialogMonitorCallTypeValues;
import com.ibm.pdp.maf.rpp.pac.dialog.Screen;
import com.ibm.pdp.maf.rpp.util.impl.ValuesService;
import com.ibm.pdp.mdl.pacbase.PacScreenCalledMonitor;

/**
 * Implementation of {@link com.ibm.pdp.maf.rpp.pac.dialog.ScreenCalledMonitor}.
 */
public class ScreenCalledMonitor extends Element implements com.ibm.pdp.maf.rpp.pac.dialog.ScreenCalledMonitor {

	/** Copyright notice. */
	public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2014.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	
	/** screen. */
	Screen screen = null;

	MAFArrayList<com.ibm.pdp.maf.rpp.pac.dialog.ScreenCalledMonitor> ScreensCalled = null;
	
	/**
	 * Gets the screen.
	 * 
	 * @return the screen
	 */
	public Screen getScreen() {
		// The model accessor here is getPacScreen rather than getScreen. Resolution runs only
		// while the cache is null and a reference exists.
		if (screen == null && ((PacScreenCalledMonitor) getWrapperObject()).getPacScreen() != null) {
			screen = (Screen) getRadicalElement(((PacScreenCalledMonitor) getWrapperObject()).getPacScreen());
		}
		return screen;
	}
	
	/** 
	 * {@inheritDoc}
	 */
	public DialogMonitorCallTypeValues getCallType() {
		// The call type is not cached and is re-read from the model on each call.
		return ValuesService.getCallType(((PacScreenCalledMonitor) getWrapperObject()).getCallType().getValue());
	}
}
