package com.ibm.pdp.maf.rpp.pac.dialog;

import com.ibm.pdp.maf.rpp.kernel.Element;

/**
 * A screen called by a dialog monitor.
 */
public interface ScreenCalledMonitor extends Element {

	/**
	 * @return the screen called
	 */
	Screen getScreen();

	/**
	 * @return the call type
	 */
	DialogMonitorCallTypeValues getCallType();
}
