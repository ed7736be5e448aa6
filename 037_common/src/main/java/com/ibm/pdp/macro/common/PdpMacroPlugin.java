/*
 * Eclipse UI plugin that exposes itself through a static reference set in start and cleared in
 * stop. It caches images and their descriptors by key: getImage asks getImageDescriptor, which
 * builds the URL "icons/<key>.gif" under the bundle root, so key "copy" maps to icons/copy.gif.
 * Images created this way are disposed when the plugin stops.
 */
package com.ibm.pdp.macro.common;

import com.ibm.pdp.util.Util;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

public class PdpMacroPlugin extends AbstractUIPlugin {

	public final static String _HELP_PLUGIN = "com.ibm.pdp.doc.cshelp";

	/**
	 * The plug-in ID
	 */
	public static final String PLUGIN_ID = "com.ibm.pdp.macro.common";

	/** The definition ids of the outline's rename and paste actions, which the language's dialogs and updates tell apart */
	public static final String actionDefinitionForRename = PLUGIN_ID + ".rename"; //$NON-NLS-1$
	/**
	 * Both ids are PLUGIN_ID followed by ".rename" or ".paste".
	 */
	public static final String actionDefinitionForPaste = PLUGIN_ID + ".paste"; //$NON-NLS-1$

	// The shared instance
	private static PdpMacroPlugin plugin;

	// Image registry
	private HashMap<String,Image> _images = new HashMap<String,Image>();
	private HashMap<String,ImageDescriptor> _descriptors = new HashMap<String,ImageDescriptor>();
	/**
	 * Static and resolved once from the bundle's root entry, so it requires the plugin to have
	 * started before first use.
	 */
	private static URL _iconsFolderURL;
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * A constructor for the plugin.
	 */
	public PdpMacroPlugin() {
		super();
	}

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// From here on getDefault returns this instance; before start it returns null.
		plugin = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		plugin = null;
		// SWT images hold system resources, so every image cached by getImage is disposed here
		// before the bundle stops.
		for (Image image : _images.values()) {
			image.dispose();
		}
		_images.clear();
		super.stop(context);
	}

	/**
	 * Returns the shared instance.
	 */
	public static PdpMacroPlugin getDefault() {
		return plugin;
	}

	public static URL getIconsFolderURL() {
		if (_iconsFolderURL == null) {
		  // getEntry("/") gives the bundle root, and icon paths are resolved relative to it.
		  _iconsFolderURL = getDefault().getBundle().getEntry("/");
		}
		return _iconsFolderURL;
	}

	public Image getImage (String key) {
		// Each key creates its image at most once; later calls return the same cached Image.
		Image image = _images.get(key);
		if (image == null) {
			ImageDescriptor descriptor = getImageDescriptor(key);
			image = descriptor.createImage();
			_images.put(key, image);
		}
		return image;
	}

	public ImageDescriptor getImageDescriptor(String key) {
		ImageDescriptor imgDescriptor = _descriptors.get(key);
		if (imgDescriptor == null) {
		  try {
		    // The key becomes a relative path, so a key containing "/" points into a subfolder of
		    // icons.
		    URL gifImageURL = new URL(getIconsFolderURL(), "icons/" + key + ".gif");
	        imgDescriptor = ImageDescriptor.createFromURL(gifImageURL);
	        _descriptors.put(key, imgDescriptor);
		  } catch (MalformedURLException mue) {
			mue.printStackTrace();
			Util.rethrow(mue);
		  }
		}
		return imgDescriptor;
	}
}
