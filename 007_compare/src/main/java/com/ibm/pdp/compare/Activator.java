/*
 * Manages the plug-in's lifetime as a shared singleton, caches SWT images loaded from its icons
 * folder, and builds the map of usage-model adapters from extension contributions. start publishes
 * the instance through getDefault, and stop clears it and disposes every cached image, so
 * getImage, error and any caller of getDefault only work between those two calls. The adapter map
 * is built on its first request and reused afterwards, so a later call does not query the
 * extension registry again.
 */
package com.ibm.pdp.compare;

import com.ibm.pdp.compare.editor.providers.IUsageModelAdapter;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 *
 */
public class Activator
    extends AbstractUIPlugin {
    public static final String copyright =
        "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
            "5724-T07\n" + //$NON-NLS-1$
            "(C) Copyright Example Vendor Inc. 2010, 2011.   All rights reserved.\n" + //$NON-NLS-1$
            "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc."; //$NON-NLS-1$

    public static final String PLUGIN_ID = "com.ibm.pdp.compare"; //$NON-NLS-1$
    /**
     * Keyed by the path relative to the icons folder; each image is created once and disposed in
     * stop, so callers must not dispose what getImage returns.
     */
    private Map<String, Image> _images = new HashMap<String, Image>(10);
    /**
     * Stays null until getRegisteredModelAdapters first runs; being public, other code can read or
     * replace it directly.
     */
    public Map<String, IUsageModelAdapter> _modelAdapters = null;

    // The shared instance
    private static Activator plugin;

    public void start(BundleContext context)
        throws Exception {
        super.start(context);
        // Assigned after super.start, so getDefault only ever hands out a started plugin.
        plugin = this;
    }

    public void stop(BundleContext context)
        throws Exception {
        plugin = null;
        // Each cached image holds an operating-system resource freed here; clearing the map
        // afterwards keeps getImage from returning a disposed image.
        for (Image image : _images.values()) {
            image.dispose();
        }
        _images.clear();
        super.stop(context);
    }

    public static Activator getDefault() {
        return plugin;
    }

    /**
     * Returns an image descriptor for the image file at the given
     * plug-in relative path
     *
     * @param path the path
     * @return the image descriptor
     */
    public static ImageDescriptor getImageDescriptor(String path) {
        return imageDescriptorFromPlugin(PLUGIN_ID, path);
    }

    public Image getImage(String imageRelativePath) {
        Image image = _images.get(imageRelativePath);
        if (image == null) {
            // The cache key omits the "icons/" prefix, so getImage("x.gif") loads icons/x.gif and
            // stores it under "x.gif".
            ImageDescriptor descriptor = getImageDescriptor("icons/" + imageRelativePath); //$NON-NLS-1$
            image = descriptor.createImage();
            _images.put(imageRelativePath, image);
        }
        return image;
    }

    /**
     * Lazily loads the model adapters contributed to the modelAdapter extension point,
     * keyed by their eClassTarget attribute.
     */
    public Map<String, IUsageModelAdapter> getRegisteredModelAdapters() {

        // Built only once; an empty map, when nothing is contributed, is also kept and reused.
        if (_modelAdapters == null) {
            _modelAdapters = new HashMap<String, IUsageModelAdapter>(20);
            IExtensionPoint xp = Platform.getExtensionRegistry().getExtensionPoint("com.ibm.pdp.compare", "modelAdapter"); //$NON-NLS-1$//$NON-NLS-2$
            IExtension[] extensions = xp.getExtensions();

            if (extensions.length > 0) {
                for (int i = 0; i < extensions.length; i++) {
                    IExtension ext = extensions[i];
                    IConfigurationElement[] clist = ext.getConfigurationElements();
                    if (clist.length > 0) {
                        for (int j = 0; j < clist.length; j++) {
                            try {
                                IConfigurationElement ce = clist[j];
                                IUsageModelAdapter adapter = (IUsageModelAdapter)ce.createExecutableExtension("class"); //$NON-NLS-1$
                                // Keyed by the eClassTarget attribute, which PDPDifferencer
                                // matches against an entity's EClass name; a later contribution
                                // with the same target replaces an earlier one.
                                _modelAdapters.put(ce.getAttribute("eClassTarget"), adapter); //$NON-NLS-1$
                            }
                            catch (Throwable e) {
                                // A contribution that fails to instantiate or cast is logged and
                                // skipped, so the remaining ones still load.
                                error(e);
                            }
                        }
                    }
                }
            }
        }
        return _modelAdapters;
    }

    public static void error(Throwable e) {
        // The message is the exception's simple class name followed by its message in brackets,
        // e.g. "ClassCastException [text]"; the plugin must be started because getDefault is used
        // for the bundle and the log.
        IStatus status = new Status(IStatus.ERROR, getDefault().getBundle().getSymbolicName(), IStatus.ERROR, //
            e.getClass().getSimpleName() + " [" + e.getMessage() + ']', null);//$NON-NLS-1$
        getDefault().getLog().log(status);
    }

    /**
     * Returns the string from the plugin's resource bundle.
     */
    public String getResourceString(String key) {
        // The "%" prefix makes Platform treat the key as a reference into the bundle's
        // localization file.
        return Platform.getResourceString(getBundle(), "%" + key);//$NON-NLS-1$
    }

}
