/*
 * Builds one shared instance on first request. It scans the platform extension registry for the
 * "com.ibm.pdp.pdpeditor.controlOnEdition" point and creates an object for each "controlOnEdition"
 * contribution, using the class named in that contribution's "class" attribute. The created
 * objects are kept in a list that getControlOnEditions hands out. Loading runs only when the
 * instance is created, so the list reflects the registry as it was at the first call.
 */
package com.ibm.pdp.pdpeditor;

import com.ibm.pdp.pdpeditor.editor.interfaces.IControlOnEdition;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * Method for control on edition extension points 
 */
public class ControlOnEditionUtilities {

	public static final String copyright = 
        "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
		+ "5725-H03\n" //$NON-NLS-1$
		+ "(C) Copyright IBM Corp. 2017.   All rights reserved.\n" //$NON-NLS-1$
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$;

	/**
	 * Element name that each configuration element must carry. It is only the last segment of the
	 * full extension point id that loadExtensionPoints passes to getExtensionPoint.
	 */
	private static final String EXTENSION_POINT_ID = "controlOnEdition";

	/** List of controls on edition */
	private List<IControlOnEdition> _controlOnEditionList = new ArrayList<IControlOnEdition>();

	/** Singleton */
	private static ControlOnEditionUtilities _singleton = null;

	/**
	 * Get single instance
	 */
	public static ControlOnEditionUtilities GetSingleton() {
		// The first call creates the instance and fills its list before returning it. Later calls
		// return that same instance without reloading.
		if (_singleton == null) {
			_singleton = new ControlOnEditionUtilities();
			_singleton.loadExtensionPoints();
		}
		return _singleton;
	}

	/**
	 * @return the list of controls on edition
	 */
	public List<IControlOnEdition> getControlOnEditions() {
		// Returns the list field itself, not a copy, so any change a caller makes is seen by every
		// later caller.
		return _controlOnEditionList;
	}

	/**
	 * Load every plugin extensions.
	 */
	private void loadExtensionPoints() {
		IExtensionRegistry extRegistry = Platform.getExtensionRegistry();
		IExtensionPoint extPoint = extRegistry.getExtensionPoint("com.ibm.pdp.pdpeditor.controlOnEdition");
		// When no such extension point is registered, the loop is skipped and the list stays
		// empty.
		if (extPoint != null) {
			IExtension[] extensions = extPoint.getExtensions();
			for (int i = 0; i < extensions.length; i++) {
				IConfigurationElement[] configElements = extensions[i].getConfigurationElements();
				for (int j = 0; j < configElements.length; j++) {
					IConfigurationElement configElement = configElements[j];
					if (configElement.getName().equals(EXTENSION_POINT_ID)) {
						processConfigElement(configElement);
					}
				}
			}
		}
	}

	/**
	 * Load plugin extensions.
	 */
	private void processConfigElement(IConfigurationElement element) {
		try {
			if (element.getName().equals(EXTENSION_POINT_ID)) {
				// createExecutableExtension instantiates the class named by the "class" attribute,
				// and the result is cast to IControlOnEdition before being added.
				_controlOnEditionList.add((IControlOnEdition) element.createExecutableExtension("class"));
			}

		} catch (CoreException e) {
			// A CoreException only prints its trace. That contribution is left out, and the
			// caller's loop goes on with the remaining elements.
			e.printStackTrace();
		}
	}
}
