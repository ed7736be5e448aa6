package com.ibm.pdp.screen.emulator.rdz.view;

import org.eclipse.osgi.util.NLS;

/**
 * The messages of the screen emulator view
 */
public class Messages extends NLS {

	private static final String BUNDLE_NAME = "com.ibm.pdp.screen.emulator.rdz.view.messages"; //$NON-NLS-1$

	public static String ViewSimulationLinkTooltip;
	public static String EmulatorTitle;

	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
}
