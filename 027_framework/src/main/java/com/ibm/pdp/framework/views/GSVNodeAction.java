package com.ibm.pdp.framework.views;

import com.ibm.pdp.framework.interfaces.internal.IGSVNodeAction;
import com.ibm.pdp.util.Util;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.Platform;

/**
 * Holds the node actions contributed to the "gsvNodeAction" point of com.ibm.pdp.framework: the
 * Generated Code Structure view puts the first one on its toolbar for the pacbase facet.
 */
public class GSVNodeAction {

	private static final String PREFIX = "com.ibm.pdp.framework"; //$NON-NLS-1$
	private static final String GSV_NODE_ACTION_EXTPOINT_ID = "gsvNodeAction"; //$NON-NLS-1$

	private static List<IGSVNodeAction> gsvNodeActions = null;

	public static synchronized List<IGSVNodeAction> getGSVNodeActions() {
		if (gsvNodeActions == null) {
			gsvNodeActions = new ArrayList<IGSVNodeAction>();
			IExtensionPoint extPoint = Platform.getExtensionRegistry().getExtensionPoint(PREFIX, GSV_NODE_ACTION_EXTPOINT_ID);
			if (extPoint != null) {
				for (IConfigurationElement configElement : extPoint.getConfigurationElements()) {
					try {
						gsvNodeActions.add((IGSVNodeAction) configElement.createExecutableExtension("class")); //$NON-NLS-1$
					} catch (Exception e) {
						Util.rethrow(e);
					}
				}
			}
		}
		return gsvNodeActions;
	}
}
