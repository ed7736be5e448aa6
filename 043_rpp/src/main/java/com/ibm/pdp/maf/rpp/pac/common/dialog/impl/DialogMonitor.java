/*
 * Presents a dialog monitor over a wrapped PacDialogMonitor. The monitor screen is resolved and
 * cached, and the list of called screens is built once by wrapping each model entry in a new
 * ScreenCalledMonitor. Both getters read the model only until their cache is filled.
 */
package com.ibm.pdp.maf.rpp.pac.common.dialog.impl;

import com.ibm.pdp.maf.rpp.container.impl.MAFArrayList;
import com.ibm.pdp.maf.rpp.kernel.impl.Element;
import com.ibm.pdp.maf.rpp.pac.dialog.Screen;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.pacbase.PacDialogMonitor;

import java.util.Iterator;
import java.util.List;

/**
 * Implementation of {@link com.ibm.pdp.maf.rpp.pac.dialog.DialogMonitor}.
 */
public class DialogMonitor extends Element implements com.ibm.pdp.maf.rpp.pac.dialog.DialogMonitor {

	/** Copyright notice. */
	public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2014.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/** monitor. */
	Screen monitor = null;

	/**
	 * Built by getScreensCalled and then returned as the same instance on every later call, so
	 * entries added to the model afterwards do not appear.
	 */
	MAFArrayList<com.ibm.pdp.maf.rpp.pac.dialog.ScreenCalledMonitor> ScreensCalled = null;
	
	/**
	 * Gets the monitor screen.
	 * 
	 * @return the monitor screen
	 */
	public Screen getMonitor() {
		if (monitor == null && ((PacDialogMonitor) getWrapperObject()).getMonitor() != null) {
			monitor = (Screen) getRadicalElement(((PacDialogMonitor) getWrapperObject()).getMonitor());
		}
		return monitor;
	}
	
	/** 
	 * {@inheritDoc}
	 */
	public List<com.ibm.pdp.maf.rpp.pac.dialog.ScreenCalledMonitor> getScreensCalled() {
		if (ScreensCalled == null && ((PacDialogMonitor) getWrapperObject()).getPacScreensCalled() != null) {
			ScreensCalled = new MAFArrayList<com.ibm.pdp.maf.rpp.pac.dialog.ScreenCalledMonitor>();
			for (Iterator<?> iterator = ((PacDialogMonitor) getWrapperObject()).getPacScreensCalled().iterator(); iterator.hasNext();) {
				// Each entry is cast to Entity and set as the wrapper of a fresh
				// ScreenCalledMonitor. Order follows the model's iterator, so a model list of
				// three calls yields three wrappers in that order.
				Entity calledEntity = (Entity) iterator.next();
				ScreenCalledMonitor screen = new ScreenCalledMonitor();
				screen.setWrapperObject(calledEntity);
				ScreensCalled._add(screen);
			}
		}
		return ScreensCalled;
	}
}
