package com.ibm.pdp.pdppath;

import com.ibm.pdp.pdppath.interfaces.IPDPPathUpdate;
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
 * Utility class for IPDPPathUpdate extensions.
 **/
public class PDPPathUpdateExtensionMgr {

    /** Extension point prefix to use. */
    private static final String PREFIX                         = "com.ibm.pdp.pdppath"; //$NON-NLS-1$
    /** PDP path update extension point id. */
    private static final String PDP_PATH_UPDATE_EXTPOINT_ID    = "pdpPathUpdate";  //$NON-NLS-1$
    /** List of PDP Path Updates extensions. */
    private static List<IPDPPathUpdate> pdpPathUpdateExt       = null;

    public static final String copyright = "Licensed Materials - Property of IBM\n" +
    """
    5724-T07
    (C) Copyright IBM Corp. 2010.   All rights reserved.
    US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.""";

    /**
     * This method returns the list of elements on an extension point (IPDPPathUpdate extension).
     * 
     * @return Items or an empty list will be returned if no extension exists.
     */
    public static List<IPDPPathUpdate> getPdpPathUpdateExtensions() {
        // The list is created once and then filled, so every later call returns the same list
        // instance, shared by all callers.
        if (pdpPathUpdateExt == null) {
            pdpPathUpdateExt = new ArrayList<IPDPPathUpdate>();
            boolean loaded = false;
            try {
                loadExtensionPoints(PDP_PATH_UPDATE_EXTPOINT_ID);
                loaded = true;
            } finally {
                if (!loaded) {
                    pdpPathUpdateExt = null;
                }
            }
        }
        return pdpPathUpdateExt;
    }

    /**
     * This method gets extension point elements from an extension point.
     * 
     * @param extensionPoint
     */
    private static void loadExtensionPoints(String extensionPoint) {
        IExtensionRegistry extRegistry = Platform.getExtensionRegistry();
        IExtensionPoint extPoint = extRegistry.getExtensionPoint(PREFIX, extensionPoint);
        // If the extension point is not registered, the list stays empty, and it is not looked up
        // again because it is no longer null.
        if (extPoint == null) {
            return;
        }

        IExtension[] extensions = extPoint.getExtensions();
        int extensionsNb = extensions.length;
        for (int i = 0; i < extensionsNb; i++) {
            IConfigurationElement[] configElements = extensions[i].getConfigurationElements();
            int configElementsNb = configElements.length;
            for (int j = 0; j < configElementsNb; j++) {
                IConfigurationElement configElement = configElements[j];
                // Only configuration elements named after the extension point id are instantiated;
                // elements with other names are skipped.
                if (configElement.getName().equals(extensionPoint)) {
                    IPDPPathUpdate pdpPathUpdExt;
                    try {
                        // Each matching element must name, in its "class" attribute, a class that
                        // implements IPDPPathUpdate; any other class fails this cast.
                        pdpPathUpdExt = (IPDPPathUpdate) configElement.createExecutableExtension("class"); //$NON-NLS-1$
                    } catch (CoreException e) {
                        // If one extension cannot be created, the loop stops and the remaining
                        // extensions are not added.
                        throw Util.rethrow(e);
                    }
                    // Extensions are added in the order the registry returns them.
                    pdpPathUpdateExt.add(pdpPathUpdExt);
                }
            }
        }
    }
}
