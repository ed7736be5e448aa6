package com.ibm.pdp.preferences.service;

/**
 * Preferences constants, implemented by the preference pages and services that read the admin
 * preferences. Its callers use none of its members yet.
 */
public interface IPTPreferencesConstants {
}
