/*
 * Lazily creates one shared manager that reads the "prefsContributor" extension point of the
 * "com.ibm.pdp.preferences" namespace from the Eclipse extension registry. It instantiates the
 * class of each matching element and exposes only the first one. Callers use getPrefsContributor,
 * which goes through getInstance; on the first call that runs loadExtensionPoints and then
 * processConfigElement to fill the shared list.
 */
package com.ibm.pdp.preferences;

import com.ibm.pdp.preferences.plugin.IPTPreferencesContributor;
import com.ibm.pdp.util.Util;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * Preferences manager 
 */
public class PTPreferencesManager {

	/**
	 * The copyright string for static use.
	 *
	 */
	public static final String copyright =
		  "Licensed Materials - Property of Example Corp\n"
		+ "5725-H03\n"
		+ "(C) Copyright Example Corp. 2018.   All rights reserved.\n"
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";;
	
	/**
	 * Preference contributor extension point
	 */
	private static final String _PREFS_CONTRIBUTOR_EXTENSION_POINT = "prefsContributor";
	
	/**
	 * Instance
	 */
	private static PTPreferencesManager _instance = null;
	
	/**
	 * Preferences contributors
	 */
	private List<IPTPreferencesContributor> _prefsContributors;
	
	/**
	 * Constructor
	 */
	public PTPreferencesManager() {
		// Initial capacity is one because getPrefsContributor only reads the first entry.
		_prefsContributors = new ArrayList<IPTPreferencesContributor>(1);
	}
	
	/**
	 * Method called to get the manager
	 * @return the preferences manager
	 */
	private static PTPreferencesManager getInstance() {
		// The registry is scanned only on the first call, so the list is fixed after that.
		if (_instance == null) {
			_instance = new PTPreferencesManager();
			_instance.loadExtensionPoints(_PREFS_CONTRIBUTOR_EXTENSION_POINT);
		}
		return _instance;
	}
	
	/**
	 * Method called to get the preferences contributor
	 * @return the preferences contributor
	 */
	public static IPTPreferencesContributor getPrefsContributor() {
		// Yields the first contributor in registry order, or null when none loaded.
		if (getInstance()._prefsContributors.size() > 0) {
			return getInstance()._prefsContributors.get(0);
		}
		return null;
	}
	
	/**
	 * Plug-in loader for given extension point
	 * @param extensionPoint
	 */
	private void loadExtensionPoints(String extensionPoint) {
		IExtensionRegistry extRegistry = Platform.getExtensionRegistry();
		IExtensionPoint extPoint=extRegistry.getExtensionPoint("com.ibm.pdp.preferences", extensionPoint);
		// An undeclared extension point leaves the list empty.
		if (extPoint != null) {
			IExtension [] extensions = extPoint.getExtensions();
			for (int i=0; i < extensions.length; i++) {
				IConfigurationElement [] configElements = extensions[i].getConfigurationElements();
				for (int j=0; j < configElements.length; j++) {
					IConfigurationElement configElement = configElements[j];
					// Elements named otherwise are skipped.
					if (configElement.getName().equals(extensionPoint)) {
						processConfigElement(configElement);
					}
				}
			}
		}
	}
	
	/**
	 * Plug-in element configuration processor for given extension point
	 * @param element
	 */
	private void processConfigElement(IConfigurationElement element) {
		try {
			if (element.getName().equals(_PREFS_CONTRIBUTOR_EXTENSION_POINT)) {
				// Instantiates the class named by the element's "class" attribute; a class not
				// implementing the interface throws ClassCastException.
				_prefsContributors.add((IPTPreferencesContributor) element.createExecutableExtension("class"));
			}
		} catch (CoreException e) {
			// _instance is already assigned, so later calls return the partly filled manager
			// without rescanning.
			throw Util.rethrow(e);
		}
	}
}
