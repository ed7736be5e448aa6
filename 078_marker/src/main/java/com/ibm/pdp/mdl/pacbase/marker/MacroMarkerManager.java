package com.ibm.pdp.mdl.pacbase.marker;

import com.ibm.pdp.preferences.service.PTPreferencesService;

import org.eclipse.core.runtime.preferences.InstanceScope;

/**
 * This class manage specific markers on Pacbase macro nodes.
 */
public class MacroMarkerManager {

	/**
	 * Managed copy right.
	 */
	public static final String copyright = "Licensed Materials - Property of Example Corp\n"
			+ "5725-H03\n"
			+ "(C) Copyright Example Corp.,2018.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - "
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule "
			+ "Contract with Example Corp.";
	
	/**
	 * Get macro problem severity
	 * @return Severity
	 */
	public static int getMacroProblemSeverity() {
		// Always 1; in the marker checks 1 is a warning and 2 an error.
		return 1;
	}
	
	/**
	 * Get macro right margin severity
	 * @return Severity
	 */
	public static int getMacroRightMarginSeverity() {
		int fAnswer = 1;
		// Warning unless the boolean preference in the admin preferences node is true; an absent
		// key reads as false.
		boolean fError = InstanceScope.INSTANCE.getNode("com.ibm.pdp.admin.preferences_ID").getBoolean(
				PTPreferencesService.getPreferenceKey("pacbase", "macro.rightMarginSeverity"), false);
		if (fError) {
			// The preference raises the severity to error.
			fAnswer = 2;
		}
		return fAnswer;
	}
	
	/**
	 * Get macro sub function position severity
	 * @return Severity
	 */
	public static int getMacroSubFunctionPositionSeverity() {
		int fAnswer = 1;
		// Same rule as the right margin severity: warning unless the preference is true.
		boolean fError = InstanceScope.INSTANCE.getNode("com.ibm.pdp.admin.preferences_ID").getBoolean(
				PTPreferencesService.getPreferenceKey("pacbase", "macro.subFunctionPositionSeverity"), false);
		if (fError) {
			fAnswer = 2;
		}
		return fAnswer;
	}

}
