package com.ibm.pdp.mdl.compare;

import com.ibm.pdp.util.Util;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.Plugin;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.osgi.framework.BundleContext;

/**
 * The main plugin class to be used in the desktop. 
 */
public class PTCompareModelPlugin extends Plugin
 {

    public static final String copyright = "Licensed Materials - Property of Example Vendor\n"
                                        + "5724-T07\n"
                                        + "(C) Copyright Example Vendor 2012.   All rights reserved.\n"
                                        + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";  //$NON-NLS-1$

    /** The plugin ID. */
    public static final String _PLUGIN_ID = PTCompareModelPlugin.class.getName() + "_ID"; //$NON-NLS-1$

    /** The shared instance. */
    private static PTCompareModelPlugin _plugin;

    /** The URL of the icons folder. */
    private static URL _iconsFolderURL;

    /** The images map. */
    private Map<String, Image> _images = new HashMap<String, Image>();

    /** The image descriptor map. */
    private Map<String, ImageDescriptor> _descriptors = new HashMap<String, ImageDescriptor>();

    /**
     * Gets the default.
     * @return the default
     */
    public static PTCompareModelPlugin getDefault() {
        return _plugin;
    }
    
    /**
     * Gets the URL of the icons folder.
     *
     * @return the URL of the icons folder
     */
    public static URL getIconsFolderURL() {
        if (_iconsFolderURL == null) {
            // getDefault() is null before the plugin is constructed and after stop, so the first
            // call must come while the plugin is active. The bundle root is cached statically and
            // is not reset by stop.
            _iconsFolderURL = getDefault().getBundle().getEntry("/"); //$NON-NLS-1$
        }
        return _iconsFolderURL;
    }
    
    /**
     * The constructor.
     */
    public PTCompareModelPlugin() {
        // The framework constructs the plugin, and getDefault() depends on this assignment.
        _plugin = this;
    }

    /**
     * Gets the image for the given icon name, creating and caching it on first use.
     */
    public Image getImage(String id) {
        Image image = _images.get(id);
        if (image == null) {
            ImageDescriptor imgDescriptor = getImageDescriptor(id);
            // At most one image is created per id and the same instance is handed to every caller,
            // so a caller must not dispose it.
            image = imgDescriptor.createImage();
            _images.put(id, image);
        }
        return image;
    }

    /**
     * Gets the descriptor of the "icons/&lt;id&gt;.gif" image, caching it on first use.
     */
    public ImageDescriptor getImageDescriptor(String id) {
        ImageDescriptor imgDescriptor = _descriptors.get(id);
        if (imgDescriptor == null) {
            URL gifImageURL;
            try {
                // For example, id "add" resolves to "icons/add.gif" under the bundle root; the id
                // is appended as given, with no escaping.
                gifImageURL = new URL(getIconsFolderURL(),
                        "icons/" + id + ".gif");
                imgDescriptor = ImageDescriptor.createFromURL(gifImageURL);
                _descriptors.put(id, imgDescriptor);
            } catch (MalformedURLException e) {
                // The throw makes it plain that this branch never falls through to the return with
                // a null descriptor.
                throw Util.rethrow(e);
            }
        }
        return imgDescriptor;
    }
    
    /* (non-Javadoc)
     * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
     */
    public void start(BundleContext context)
            throws Exception {
        super.start(context);
    }

    /* (non-Javadoc)
     * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
     */
    public void stop(BundleContext context)
            throws Exception {
        // Cleared before the framework stop, so getDefault() returns null during and after
        // shutdown.
        _plugin = null;
        for (Image image : _images.values()) {
            if (!image.isDisposed()) {
                image.dispose();
            }
        }
        _images.clear();
        super.stop(context);
    }
    
}
