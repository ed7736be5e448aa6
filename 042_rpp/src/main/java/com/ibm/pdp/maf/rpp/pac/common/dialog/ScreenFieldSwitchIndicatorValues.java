package com.ibm.pdp.maf.rpp.pac.common.dialog;

/**
 * Properties values for the Switch Indicator
 * 
 */
public enum ScreenFieldSwitchIndicatorValues {
	/**
	 * STAR stands for the asterisk code, which is not a legal identifier.
	 */
	NONE,
	/* N */_N,
	/* * */ STAR;
}
