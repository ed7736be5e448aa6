package com.ibm.pdp.preferences.plugin;

/**
 * Implemented by the class a "com.ibm.pdp.preferences.prefsContributor" contribution names.
 * PTPreferencesManager hands out the first one.
 */
public interface IPTPreferencesContributor {
}
