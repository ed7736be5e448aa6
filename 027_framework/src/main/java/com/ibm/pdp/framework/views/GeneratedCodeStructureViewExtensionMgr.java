package com.ibm.pdp.framework.views;

import com.ibm.pdp.framework.Trace;
import com.ibm.pdp.framework.interfaces.internal.IGeneratedCodeStructureViewExtension;
import com.ibm.pdp.util.Util;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * Holds the extensions contributed to the "generatedCodeStructureViewExtension" point of
 * com.ibm.pdp.framework. They are created once and shared across all callers.
 */
public class GeneratedCodeStructureViewExtensionMgr {

	private static final String PREFIX = "com.ibm.pdp.framework";
	private static final String GENRATED_CODE_STRUCTURE_VIEW_EXTPOINT_ID = "generatedCodeStructureViewExtension";
	private static List<IGeneratedCodeStructureViewExtension> gsvExtensions = null;

	public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2017.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Returns the List of generated code structure access extensions.
	 * @return List of extensions
	 */
	public static List<IGeneratedCodeStructureViewExtension> getGeneratedCodeStructureViewExtensions() {
		// Loading runs only on the first call. If it throws midway, the entries added so far stay
		// in the list, and later calls return them without reloading.
		if (gsvExtensions == null) {
			gsvExtensions = new ArrayList<>();
			loadExtensionPoints(GENRATED_CODE_STRUCTURE_VIEW_EXTPOINT_ID);
		}
		return gsvExtensions;
	}

	
	/**
	 * Loads the extensions of the given extension point.<br>
	 * For each extension found the method creates an instance and adds it to the list of extensions.
	 * 
	 * @param extensionPoint the extension point
	 */
	private static void loadExtensionPoints(String extensionPoint) {
		// finds the plug-in extensions
		IExtensionRegistry extRegistry = Platform.getExtensionRegistry();
		IExtensionPoint extPoint = extRegistry.getExtensionPoint(PREFIX, extensionPoint);

		// When the extension point is not declared, the list stays empty and callers fall back to
		// their defaults.
		if (extPoint == null) {
			return;
		}

		// Get all the extensions
		IExtension[] extensions = extPoint.getExtensions();
		int extensionsNb = extensions.length;
		for (int i = 0; i < extensionsNb; i++) {
			// Get the configuration element for each extension
			IConfigurationElement[] configElements = extensions[i].getConfigurationElements();
			int configElementsNb = configElements.length;
			if (Trace.traceOn) Trace.outPrintln("=== Generated structure code extensions defined by sub-plugins ==="); //$NON-NLS-1$
			for (int j = 0; j < configElementsNb; j++) {
				IConfigurationElement configElement = configElements[j];
				// Only elements named like the extension point are instantiated, in registry
				// order. That order decides which extension wins when the label provider asks for
				// a type or condition.
				if (configElement.getName().equals(extensionPoint)) {
					try {
						IGeneratedCodeStructureViewExtension gsvExt = (IGeneratedCodeStructureViewExtension) configElement.createExecutableExtension("class");
						if (Trace.traceOn) Trace.outPrintln("Generated Structure code extension class name: " + gsvExt.getClass().getName());
						gsvExtensions.add(gsvExt);
					} catch (Exception e) {
						// A failure to create or cast an extension is handed to Util.rethrow
						// instead of being skipped.
						Util.rethrow(e);
					}
				}
			}
		}
	}

}
