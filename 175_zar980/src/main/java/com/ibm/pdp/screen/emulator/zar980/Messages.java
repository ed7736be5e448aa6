/*
 * Holds the zar980 emulator's error and simulation texts; the static block has NLS set each public
 * String field from the same-named entry of the messages bundle.
 */
package com.ibm.pdp.screen.emulator.zar980;

import org.eclipse.osgi.util.NLS;

/**
 * The messages of the zar980 screen emulator
 */
public class Messages extends NLS {

	private static final String BUNDLE_NAME = "com.ibm.pdp.screen.emulator.zar980.messages"; //$NON-NLS-1$

	public static String SimulationErrorTitle;
	public static String SimulationError;
	public static String ConnectionErrorTitle;
	public static String ConnectionErrorText;
	public static String SimulationSimulTitle;
	public static String SimulationSimul;

	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
}
