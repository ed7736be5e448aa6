/*
 * Finds and instantiates the marker update extensions contributed to this plugin's markerUpdate
 * extension point. Loading happens on the first call to getMarkerUpdateExtensions and the
 * resulting list is cached in a static field, so each later call returns the same list object.
 * Trace output lists each loaded class when tracing is on.
 */
package com.ibm.pdp.framework.pattern;

import com.ibm.pdp.framework.Trace;
import com.ibm.pdp.framework.interfaces.IMarkerUpdateExtension;
import com.ibm.pdp.util.Util;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/*
 * Manages the Marker update framework's extensions.
 */

public class PdpMarkerUpdateExtensionMgr {
	// Plugin prefixe
	private static final String PREFIX = "com.ibm.pdp.framework"; 
	// Marker update extension point identifier
	private static final String MARKER_UPDATE_EXTPOINT_ID = "markerUpdate";
	
	// Loaded marker update extensions
	private static List<IMarkerUpdateExtension> markerUpdateExt = null;
	
	public static final String copyright =
		"Licensed Materials - Property of Examplesoft\n" +
		"5724-T07\n" +
		"(C) Copyright Examplesoft Corp. 2010.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Corp.";
			
	/**
	 * The list is created before loading, so a missing extension point leaves an empty list cached
	 * and loading is not retried. Unsynchronized.
	 */
	public static List<IMarkerUpdateExtension> getMarkerUpdateExtensions() {
		if (markerUpdateExt == null) {
			markerUpdateExt = new ArrayList<IMarkerUpdateExtension>();
			loadExtensionPoints(MARKER_UPDATE_EXTPOINT_ID);
		}
		
		 return markerUpdateExt;
	}

	private static void loadExtensionPoints(String extensionPoint) {
		IExtensionRegistry extRegistry = Platform.getExtensionRegistry(); 
		// The point id is PREFIX plus the given name, here "com.ibm.pdp.framework.markerUpdate".
		IExtensionPoint extPoint = extRegistry.getExtensionPoint(PREFIX, extensionPoint);
		if (extPoint == null) return;
		IExtension[] extensions = extPoint.getExtensions();
		for (int i = 0, extensionsNb = extensions.length; i<extensionsNb; i++) {
			IConfigurationElement[] configElements = extensions[i].getConfigurationElements(); 
			// Printed once per extension, not once in all.
			if (Trace.traceOn) Trace.outPrintln("=== Marker Update extensions defined by sub-plugins ===");
			for (int j = 0, configElementsNb = configElements.length; j<configElementsNb; j++) {
				IConfigurationElement configElement = configElements[j];
				// Only elements named like the extension point are instantiated, from their
				// "class" attribute; the others are skipped.
				if (configElement.getName().equals(extensionPoint)) {
					try {
						IMarkerUpdateExtension markerUpdExt = (IMarkerUpdateExtension)configElement.createExecutableExtension("class");
						if (Trace.traceOn) Trace.outPrintln("Marker update extension class name: " +markerUpdExt.getClass().getName());
						markerUpdateExt.add(markerUpdExt);
					} catch (Exception e) {
						// Instantiation or cast failures are handed to Util.rethrow, so the
						// remaining elements are not loaded.
						Util.rethrow(e);
					}

			    } 	
			}

		}
	}

}
