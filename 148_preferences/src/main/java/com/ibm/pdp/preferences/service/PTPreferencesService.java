package com.ibm.pdp.preferences.service;

import com.ibm.pdp.preferences.PTPreferencesManager;

/**
 * Preferences service: the keys of the admin preferences and whether they are set by an
 * administrator.
 */
public class PTPreferencesService {

	/**
	 * Returns the key under which a preference of a category is stored in the admin preferences
	 * node, for example "kernel.design.deleteActionControl".
	 * @param category the preference category, such as "kernel" or "pacbase"
	 * @param name the preference name within the category
	 * @return the preference key
	 */
	public static String getPreferenceKey(String category, String name) {
		return category + "." + name;
	}

	/**
	 * Tells whether the admin preferences are set by an administrator, which is the case when a
	 * preferences contributor is registered. The admin preference pages are then read-only.
	 * @return true when a preferences contributor is registered
	 */
	public static boolean isAdminPreferencesEnabled() {
		return PTPreferencesManager.getPrefsContributor() != null;
	}

}
