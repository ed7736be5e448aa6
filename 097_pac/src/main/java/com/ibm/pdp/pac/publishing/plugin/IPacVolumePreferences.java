package com.ibm.pdp.pac.publishing.plugin;

/**
 * Marks a volume dialog or page that keeps its choices in the preferences of the publishing plug-in.
 */
public interface IPacVolumePreferences {
}
