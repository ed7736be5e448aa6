/*
 * Builds, on the first call, one shared list with an instance of the class named by each element
 * contributed to the framework's resourceChanged extension point; later calls return that list.
 */
package com.ibm.pdp.framework;

import com.ibm.pdp.framework.interfaces.IPdpResourceChangedExtension;
import com.ibm.pdp.util.Util;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.Platform;

/**
 * Holds the extensions contributed to the "resourceChanged" point of com.ibm.pdp.framework: they
 * are told of the .pdp files added, changed and removed in the workspace.
 */
public class PdpResourceChangedExtensionMgr {

	private static final String PREFIX = "com.ibm.pdp.framework"; //$NON-NLS-1$
	private static final String RESOURCE_CHANGED_EXTPOINT_ID = "resourceChanged"; //$NON-NLS-1$

	/**
	 * Null until the first call fills it; afterwards the same list object goes to every caller.
	 */
	private static List<IPdpResourceChangedExtension> resourceChangedExtensions = null;

	/**
	 * Synchronized so that two first calls made at once cannot both build the list.
	 */
	public static synchronized List<IPdpResourceChangedExtension> getResourceChangedExtensions() {
		if (resourceChangedExtensions == null) {
			resourceChangedExtensions = new ArrayList<IPdpResourceChangedExtension>();
			IExtensionPoint extPoint = Platform.getExtensionRegistry().getExtensionPoint(PREFIX, RESOURCE_CHANGED_EXTPOINT_ID);
			// With no such extension point, the list stays empty rather than null.
			if (extPoint != null) {
				for (IConfigurationElement configElement : extPoint.getConfigurationElements()) {
					try {
						resourceChangedExtensions.add((IPdpResourceChangedExtension) configElement.createExecutableExtension("class")); //$NON-NLS-1$
					} catch (Exception e) {
						Util.rethrow(e);
					}
				}
			}
		}
		return resourceChangedExtensions;
	}
}
