package com.ibm.pdp.mdl.pacbase.editor.plugin;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plugin class for the Pacbase editor.
 */
public final class PacbaseEditorPlugin extends AbstractUIPlugin {

	/**
	 * Plugin Id.
	 */
	public static String _ID = PacbaseEditorPlugin.class.getName() + "_ID";

	// The shared instance.
	private static PacbaseEditorPlugin plugin;
	private static URL iconsFolderURL;

	// Resource bundle.
	private ResourceBundle resourceBundle;

	// Image registries
	HashMap _images = new HashMap();
	HashMap  _descriptors = new HashMap();

	/**
	 * Copyright.
	 */
	public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * The constructor.
	 */
	public PacbaseEditorPlugin() {
		// Each construction overwrites the shared instance, so getDefault returns null until the
		// platform has created this plugin.
		plugin = this;
		try {
			resourceBundle = ResourceBundle.getBundle("com.ibm.pdp.mdl.pacbase.editor.plugin");
		} catch (MissingResourceException x) {
			// A missing bundle is not an error here; getResourceBundle then returns null and
			// callers must check for it.
			resourceBundle = null;
		}
	}

	/**
	 * Returns the shared instance.
	 */
	public static PacbaseEditorPlugin getDefault() {
		return plugin;
	}

	/**
	 * Disposes the cached images when the plugin stops
	 */
	@Override
	public void stop(BundleContext context) throws Exception {
		try {
			for (Object image : _images.values()) {
				((Image) image).dispose();
			}
			_images.clear();
		}
		finally {
			super.stop(context);
		}
	}

	/**
	 * Return icons folder URL.
	 */
	public static URL getIconsFolderURL() {
		if (iconsFolderURL == null) {
			// Computed once from the plugin bundle's root entry; needs getDefault to be non-null
			// on first call.
			iconsFolderURL = getDefault().getBundle().getEntry("/");
		}
		return iconsFolderURL;
	}

	/**
	 * Returns the resource bundle.
	 */
	public ResourceBundle getResourceBundle() {
		return resourceBundle;
	}

	/**
	 * Returns the image associated with the given key in this plugin's
	 * image registry, creating and caching it from its descriptor if needed.
	 *
	 * @param key the key to lookup
	 * @return the image associated with the given key
	 */
	public Image getImage(String key) {
		Image image = (Image) _images.get(key);
		if (image == null) {
			ImageDescriptor descriptor = getImageDescriptor(key);
			// Relies on getImageDescriptor returning non-null; a key whose URL fails to parse
			// yields null and this call then throws NullPointerException.
			image = descriptor.createImage();
			_images.put(key, image);
		}
		return image;
	}

	/**
	 * Returns the image descriptor for the given image key in this plugin's
	 * image descriptor registry,
	 *
	 * @param key the key to lookup
	 * @return the image descriptor for the given key, or null
	 */
	public ImageDescriptor getImageDescriptor(String key) {
		ImageDescriptor imgDescriptor = (ImageDescriptor) _descriptors.get(key);
		if (imgDescriptor == null) {
			try {
				// A key such as "folder" resolves to icons/folder.gif under the bundle root; the
				// key is inserted unencoded.
				URL gifImageURL = new URL(getIconsFolderURL(), "icons/"+key+".gif");
				imgDescriptor = ImageDescriptor.createFromURL(gifImageURL);
				// Only successfully built descriptors are cached; a malformed URL is retried on
				// every call and returns null.
				_descriptors.put(key,imgDescriptor);
			} catch (MalformedURLException mue) {	
				mue.printStackTrace();
			}
		}
		return imgDescriptor;
	}

}
