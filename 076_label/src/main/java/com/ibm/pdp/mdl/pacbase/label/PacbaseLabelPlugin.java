package com.ibm.pdp.mdl.pacbase.label;

import com.ibm.pdp.util.Util;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.osgi.framework.BundleContext;

/**
* The activator class of the PacbaseLabel plugin.
*
*/
public class PacbaseLabelPlugin extends Plugin {
   
    /**
     * Copyright
     */
    public static final String copyright = "Licensed Materials - Property of IBM\n" + "5724-T07\n"
            + "(C) Copyright IBM Corp. 2012.   All rights reserved.\n"
            + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * The plug-in ID
     */
    public static final String PLUGIN_ID = PacbaseLabelPlugin.class.getName() + "_ID";

    /**
     * Plugin static instance.
     * This static instance is set by the constructor and cleared when the plugin stops.
     */
    private static PacbaseLabelPlugin _plugin;

    /**
     * This map stores icons from the "icons" folder
     */
    private Map<String, Image> _images;

    /**
     * This map stores image descriptors from the "icons" folder
     */
    private Map<String, ImageDescriptor> _descriptors;

	/**
	 * Where icons folder of our plugin is located
	 */
	private static URL _iconsFolderURL;
    /**
     * Returns the shared instance.
     * @return the plugin instance
     */
    public static PacbaseLabelPlugin getDefault() {
        // This is null before the constructor runs and again once stop has run.
        return _plugin;
    }

    /**
     * Logs an error message to the eclipse error log.
     * @param message the error message
     */
    public static void logError(String message) {
        // Call this only while the plugin is active. After stop, getDefault() returns null and
        // this line throws NullPointerException.
        ILog statusLog = getDefault().getLog();
        Status status = new Status(IStatus.ERROR, PLUGIN_ID, 0, message, null);
        statusLog.log(status);
    }

    /**
     * Logs an exception to the eclipse error log.
     * @param e the exception
     */
    public static void logError(final Throwable e) {
        ILog statusLog = getDefault().getLog();
        // The message is the simple class name, a colon, then the exception message. For example,
        // an IllegalStateException with message "bad" gives "IllegalStateException: bad". A null
        // message appears as "null".
        String message = new StringBuilder(e.getClass().getSimpleName()).append(": ").append(e.getMessage()).toString();
        MultiStatus multiStatus = new MultiStatus(PLUGIN_ID, IStatus.ERROR, message, e);
        StackTraceElement[] stack = e.getStackTrace();
        // One child status is added per stack frame, so the trace shows as separate entries under
        // the error in the log.
        for (int i = 0; i < stack.length; i++) {
            multiStatus.add(new Status(IStatus.ERROR, PLUGIN_ID, 0, stack[i].toString(), null));
        }
        statusLog.log(multiStatus);
    }
    
	/**
	 * Gets the URL of PacbaseLabel icons folder
	 * @return the PacbaseLabel plugin icons folder
	 */
	public static URL getIconsFolderURL() {
		// The root of the bundle is resolved once and kept in a static field. stop does not clear
		// it, so the first value stays cached.
		if (_iconsFolderURL == null) {
			_iconsFolderURL = getDefault().getBundle().getEntry("/");
		}
		return _iconsFolderURL;
	}

    /**
     * The constructor.
     */
    public PacbaseLabelPlugin() {
        // The caches belong to the instance and are plain maps with no locking. The static
        // instance is set last, after both maps exist.
        _images = new HashMap<String, Image>();
        _descriptors = new HashMap<String, ImageDescriptor>();
        _plugin = this;
    }

  
    /**
     * Returns the image of the given key, loaded from
     * the file "icons/key.gif" of the plug-in.
     * @param key the image name
     * @return the image
     */
    public Image getImage(String key) {
        // An image is created once per key, and later calls return the same Image object from the
        // cache.
        Image image = _images.get(key);
        if (image == null) {
            ImageDescriptor descriptor = getImageDescriptor(key);
            // A descriptor for a missing file still comes back non-null here, so a bad key is not
            // detected at this point.
            image = descriptor.createImage();
            _images.put(key, image);
        }
        return image;
    }

    /**
     * Returns the image descriptor of the given key, pointing to
     * the file "icons/key.gif" of the plug-in.
     * @param key the image name
     * @return the image descriptor
     */
    public ImageDescriptor getImageDescriptor(String key) {
        ImageDescriptor imgDescriptor = _descriptors.get(key);
        if (imgDescriptor == null) {
            try {
                URL iconFolderURL = getIconsFolderURL();
                // The key is resolved against the bundle root. For example, key "folder" gives
                // "icons/folder.gif" under the root, and key "a/b" gives "icons/a/b.gif".
                URL gifImageURL = new URL(iconFolderURL, new StringBuilder("icons/").append(key).append(".gif").toString());
                imgDescriptor = ImageDescriptor.createFromURL(gifImageURL);
                _descriptors.put(key, imgDescriptor);
            } catch (MalformedURLException e) {
                // The checked exception is handed to Util.rethrow, and its result is thrown. This
                // method therefore declares no throws clause.
                throw Util.rethrow(e);
            }
        }
        return imgDescriptor;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void start(final BundleContext context) throws Exception {
        super.start(context);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void stop(final BundleContext context) throws Exception {
        // The static instance is cleared before the superclass stops. From here on, getDefault()
        // returns null.
        for (Image image : _images.values()) {
            image.dispose();
        }
        _images.clear();
        _plugin = null;
        super.stop(context);
    }
}
