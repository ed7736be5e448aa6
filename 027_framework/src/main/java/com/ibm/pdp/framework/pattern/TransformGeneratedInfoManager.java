/*
 * Reads every "class" entry of the framework plugin's transformGeneratedInfo extension point into
 * one shared static list, then uses those transformers to rewrite generated info. Transform runs
 * repeated passes over the list, and each pass takes the first non-null answer in registration
 * order. Passes continue while some transformer still returns a result. The list must be loaded
 * before any pass iterates it.
 */
package com.ibm.pdp.framework.pattern;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.framework.interfaces.ITransformGeneratedInfo;
import com.ibm.pdp.util.Util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

public class TransformGeneratedInfoManager {
    public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
            "5725-H03\n" + //$NON-NLS-1$
            "(C) Copyright Example Vendor 2015.   All rights reserved.\n" + //$NON-NLS-1$
            "US Government Users Restricted Rights - Use, duplication or disclosure " + //$NON-NLS-1$
            "restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
    /**
     * Null until the first load, then reused by every call and handed to callers as is.
     */
    private static List<ITransformGeneratedInfo> list = null;

    /**
     * The null check under the class lock means the registry is scanned at most once; the list is
     * assigned before the loop, so later calls skip the scan.
     */
    public static synchronized List<ITransformGeneratedInfo> LoadTransformGeneratedInfoExtensions() {
        if (list == null) {
            list = new ArrayList<ITransformGeneratedInfo>(5);
            IExtensionRegistry extRegistry = Platform.getExtensionRegistry();
            IExtensionPoint extPoint = extRegistry.getExtensionPoint("com.ibm.pdp.framework", "transformGeneratedInfo");
            if (extPoint != null) {
                IExtension[] extensions = extPoint.getExtensions();
                if (extensions.length > 0) {
                    for (int i = 0; i < extensions.length; i++) {
                        IExtension extension = extensions[i];
                        IConfigurationElement[] configs = extension.getConfigurationElements();
                        if (configs.length > 0) {
                            for (int j = 0; j < configs.length; j++) {
                                try {
                                    IConfigurationElement config = configs[j];
                                    ITransformGeneratedInfo genExt = (ITransformGeneratedInfo) config
                                            .createExecutableExtension("class");
                                    list.add(genExt);
                                } catch (Throwable e) {
                                    Util.rethrow(e);
                                }
                            }
                        }
                    }
                }
            }
        }
        return list;
    }

    /**
     * Returns null, not genInfo, when no transformer accepts the input. For example, if one
     * transformer maps x to y and none accepts y, the second pass yields null and y is returned.
     */
    public static IGeneratedInfo Transform(IGeneratedInfo genInfo) {
        // Ensures the list is non-null before TransformCurrentgenInfo iterates it.
        LoadTransformGeneratedInfoExtensions();
        IGeneratedInfo result = null;
        IGeneratedInfo current = TransformCurrentgenInfo(genInfo);
        // apply transformations until none applies; the last result is returned
        while (current != null) {
            result = current;
            current = TransformCurrentgenInfo(current);
        }
        return result;
    }

    /**
     * Expects the list to be loaded already, and returns null for an empty list or when every
     * transformer returns null.
     */
    private static IGeneratedInfo TransformCurrentgenInfo(IGeneratedInfo genInfo) {
        Iterator<ITransformGeneratedInfo> iterator = list.iterator();
        ITransformGeneratedInfo transformer;
        IGeneratedInfo current = null;
        // the first transformer returning a non-null result wins
        while (iterator.hasNext() && current == null) {
            transformer = iterator.next();
            current = transformer.transformGeneratedInfo(genInfo);
        }
        if (current != null) {
            return current;
        }
        return null;
    }
}
