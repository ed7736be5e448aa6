package com.ibm.pdp.framework.views;

import com.ibm.pdp.framework.interfaces.internal.IGSVNodeFilter;
import com.ibm.pdp.util.Util;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.Platform;

/**
 * Holds the node filters contributed to the "gsvNodeFilter" point of com.ibm.pdp.framework: the
 * Generated Code Structure view adds them to its filter for the pacbase facet.
 */
public class GSVNodeFilter {

	private static final String PREFIX = "com.ibm.pdp.framework"; //$NON-NLS-1$
	private static final String GSV_NODE_FILTER_EXTPOINT_ID = "gsvNodeFilter"; //$NON-NLS-1$

	private static List<IGSVNodeFilter> gsvNodeFilters = null;

	public static synchronized List<IGSVNodeFilter> getGSVNodeFilters() {
		if (gsvNodeFilters == null) {
			gsvNodeFilters = new ArrayList<IGSVNodeFilter>();
			IExtensionPoint extPoint = Platform.getExtensionRegistry().getExtensionPoint(PREFIX, GSV_NODE_FILTER_EXTPOINT_ID);
			if (extPoint != null) {
				for (IConfigurationElement configElement : extPoint.getConfigurationElements()) {
					try {
						gsvNodeFilters.add((IGSVNodeFilter) configElement.createExecutableExtension("class")); //$NON-NLS-1$
					} catch (Exception e) {
						Util.rethrow(e);
					}
				}
			}
		}
		return gsvNodeFilters;
	}
}
