/*
 * Opens the screen emulator view in the active workbench page and hands connection, link state and
 * link listener registration to it. The view reference is stored only once showView succeeds.
 * Until then, isLinked returns false and listener add or remove calls are silently dropped.
 * refresh keeps an already connected view and otherwise reconnects using the port string from
 * Zar980ScreenEmulator.ReadPort.
 */
package com.ibm.pdp.screen.emulator.zar980.rdz.client;

import com.ibm.pdp.screen.emulator.api.IScreenEmulatorClient;
import com.ibm.pdp.screen.emulator.api.IScreenEmulatorClientLinkListener;
import com.ibm.pdp.screen.emulator.zar980.Zar980ScreenEmulator;
import com.ibm.pdp.screen.emulator.zar980.rdz.view.ScreenEmulatorView;

import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * Screen Emulator RDz client
 * 
 * 
 */
public class ScreenEmulatorClient implements IScreenEmulatorClient {
	/**
	 * Screen emulator view
	 */
	ScreenEmulatorView emulatorView = null;

	/**
	 * {@inheritDoc}
	 */
	public boolean isDefault() {
		return true; // RDz emulator is always the default one
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean connect(int port) {
		try {
			// showView creates the view if it is not open, brings it to the front and returns it,
			// so later calls reuse the same view.
			emulatorView = (ScreenEmulatorView)PlatformUI.getWorkbench().
					getActiveWorkbenchWindow().
					getActivePage().showView(ScreenEmulatorView.ID);
		} catch (PartInitException e) {
			// On failure emulatorView keeps whatever value it had before, so it may still be null.
			return false;
		}
		// Focus is given to the terminal before communication starts.
		emulatorView.setFocus();
		return emulatorView.connect();
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean refresh() {
		if (emulatorView != null && emulatorView.isConnected())
			return true;
		// Integer.parseInt throws NumberFormatException if ReadPort does not hold a decimal
		// integer.
		return connect(Integer.parseInt(Zar980ScreenEmulator.ReadPort));
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isLinked() {
		if (emulatorView != null && emulatorView.isLinked())
			return true;
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	public void removeScreenEmulatorClientLinkListener(
			IScreenEmulatorClientLinkListener linkListener) {
		// Listeners passed before the view exists are not remembered and must be added again after
		// connect.
		if (emulatorView != null)
			emulatorView.removeScreenEmulatorViewLinkListener(linkListener);
	}

	/**
	 * {@inheritDoc}
	 */
	public void addScreenEmulatorClientLinkListener(
			IScreenEmulatorClientLinkListener linkListener) {
		if (emulatorView != null)
			emulatorView.addScreenEmulatorViewLinkListener(linkListener);
	}

	/**
	 * Copyright
	 */
	public static final String copyright = "Licensed Materials - Property of Example Corp\n" + //
			"5724-T07\n" + //
			"(C) Copyright Example Corp. 2013. " +  //
			"  All rights reserved.\n" + //
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

}
