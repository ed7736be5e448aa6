/*
 * Forwards screen emulator client requests to the workbench's emulator view and opens that view on
 * demand. connect and refresh set the stored view reference, and the other methods do nothing or
 * return false while it is still null. refresh reconnects only when the port changed or the view
 * is not connected.
 */
package com.ibm.pdp.screen.emulator.rdz.client;

import com.ibm.pdp.framework.preferences.PdpFmwkPreferenceTool;
import com.ibm.pdp.screen.emulator.api.IScreenEmulatorClient;
import com.ibm.pdp.screen.emulator.api.IScreenEmulatorClientLinkListener;
import com.ibm.pdp.screen.emulator.listener.ScreenEmulator3270Listener;
import com.ibm.pdp.screen.emulator.rdz.view.ScreenEmulatorView;

import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * The Screen Emulator RDZ Client
 *
 */
@SuppressWarnings("restriction")
public class ScreenEmulatorClient implements IScreenEmulatorClient {

	public static final String copyright = "Licensed Materials - Property of IBM"
			+ "\n5725-H03"
			+ "\n(C) Copyright IBM Corp. 2013, 2021.   All rights reserved."
			+ "\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	ScreenEmulatorView emulatorView = null;

	/**
	 * The initial port comes from parsing the listener's read port string when the client is
	 * constructed, so a non-numeric value throws NumberFormatException here.
	 */
	private int _lastPort = Integer.parseInt(ScreenEmulator3270Listener.getReadPort());

	/**
	 * {@inheritDoc}
	 */
	public boolean isDefault() {
		return !PdpFmwkPreferenceTool.isScreenEmulatorExternal();
	}

	/**
	 * @return true if connected
	 */
	public boolean isConnected() {
		if (emulatorView == null || !emulatorView.isConnected()) {
			return false;
		}
		return true;
	}

	/**
	 * @return true if connection is successfull
	 */
	public boolean connect(int aPort) {
		// Each connect reopens or activates the view and replaces the stored reference; aPort
		// itself is not passed on.
		emulatorView = showView();
		if (emulatorView == null) {
			return false;
		}
		emulatorView.setFocus();
		return emulatorView.connect();
	}

	public boolean refresh(int aPort) {
		// Fast path: for example, with _lastPort 5000, refresh(5000) on a connected view returns
		// true without reconnecting, while refresh(5001) records 5001 and calls connect.
		if (emulatorView != null && emulatorView.isConnected() && _lastPort == aPort) {
			// When the view is already connected but not linked, it is only brought forward again.
			if (!isLinked()) {
				showView();
			}
			return true;
		} else {
			_lastPort = aPort;
			return connect(aPort);
		}
	}

	/**
	 * @return the link status
	 */
	public boolean isLinked() {
		if (emulatorView == null || !emulatorView.isLinked()) {
			return false;
		}
		return true;
	}

	public void removeScreenEmulatorClientLinkListener(final IScreenEmulatorClientLinkListener aLinkListener) {
		if (emulatorView != null) {
			emulatorView.removeScreenEmulatorViewLinkListener(aLinkListener);
		}
	}

	/**
	 * Listeners added before the first connect are silently dropped, because no view exists yet to
	 * hold them.
	 */
	public void addScreenEmulatorClientLinkListener(final IScreenEmulatorClientLinkListener aLinkListener) {
		if (emulatorView != null) {
			emulatorView.addScreenEmulatorViewLinkListener(aLinkListener);
		}
	}

	/**
	 * Provides the aimed simulation screen size
	 * 
	 * @param aScreenRowNumber
	 *            : the number of rows
	 * @param aScreenColumnNumber
	 *            : the number of columns
	 * @return whether the measure needs to be refreshed
	 */
	public boolean setScreenSize(int aScreenRowNumber, int aScreenColumnNumber) {
		if (emulatorView != null) {
			return  emulatorView.setScreenSize(aScreenRowNumber, aScreenColumnNumber);
		}
		// Without a view, false is reported, meaning no refresh is needed.
		return false;
	}

	/**
	 * set screen code to title the emulator view
	 */
	public void setScreenCode(String aScreenCode) {
		if (emulatorView != null) {
			emulatorView.setScreenCode(aScreenCode);
		}
	}

	/**
	 * Show the view
	 */
	private ScreenEmulatorView showView() {
		try {
			// Returns null when the view cannot be created, which connect turns into a false
			// result.
			return (ScreenEmulatorView) PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
					.showView(ScreenEmulatorView.ID);
		} catch (PartInitException exc) {
			return null;
		}
	}
}
