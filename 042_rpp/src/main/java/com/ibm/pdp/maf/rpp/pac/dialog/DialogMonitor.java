package com.ibm.pdp.maf.rpp.pac.dialog;

import com.ibm.pdp.maf.rpp.kernel.Element;

import java.util.List;

/**
 * The monitor of a dialog: a screen and the screens it calls.
 */
public interface DialogMonitor extends Element {

	/**
	 * @return the monitor screen
	 */
	Screen getMonitor();

	/**
	 * @return the screens called
	 */
	List<ScreenCalledMonitor> getScreensCalled();
}
