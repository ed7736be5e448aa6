package com.ibm.pdp.mdl.userentity.editor;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * This class is the plugin class for the com.ibm.pdp.mdl.userentity.editor plugin.
 */
public final class UserentityEditorPlugin extends AbstractUIPlugin {

	public static final String copyright = "Licensed Materials - Property of IBM"
			+ "\n"
			+ "5724-T07"
			+ "\n"
			+ "(C) Copyright IBM Corp. 2010, 2011.   All rights reserved."
			+ "\n"
			+ "US Government Users Restricted Rights - "
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * The shared instance.
	 */
	private static UserentityEditorPlugin plugin;

	/**
	 * URL to my icons folder, see {@link #getIconsFolderURL()}.
	 */
	private static URL iconsFolderURL;

	/**
	 * Cached images.
	 */
	HashMap<String, Image> _images = new HashMap<String, Image>();

	/**
	 * Cached images descriptors.
	 */
	HashMap<String, ImageDescriptor> _descriptors = new HashMap<String, ImageDescriptor>();

	/**
	 * The constructor.
	 */
	public UserentityEditorPlugin() {
		// The singleton is set when the platform instantiates the plugin; getDefault returns null
		// before that.
		plugin = this;
	}

	/**
	 * Returns the shared instance.
	 * 
	 * @return the default instance.
	 */
	public static UserentityEditorPlugin getDefault() {
		return plugin;
	}

	/**
	 * Disposes the cached images when the plugin stops
	 */
	@Override
	public void stop(BundleContext context) throws Exception {
		try {
			for (Image image : _images.values()) {
				image.dispose();
			}
			_images.clear();
		}
		finally {
			super.stop(context);
		}
	}

	/**
	 * Return the URL to the folder that contains my icons.
	 * 
	 * @return the URL to the folder that contains my icons
	 */
	public static URL getIconsFolderURL() {
		if (iconsFolderURL == null) {
			// Caches the bundle root "/", not the icons folder; getImageDescriptor appends the
			// icons path.
			iconsFolderURL = getDefault().getBundle().getEntry("/");
		}
		return iconsFolderURL;
	}

	/**
	 * Get a cached image or creates a new one.
	 * 
	 * @param key the key, ie gif file name
	 * @return the image
	 */
	public Image getImage(String key) {
		Image image = _images.get(key);
		if (image == null) {
			// Each key creates its Image once, and later calls return the same cached instance.
			ImageDescriptor descriptor = getImageDescriptor(key);
			image = descriptor.createImage();
			_images.put(key, image);
		}
		return image;
	}

	/**
	 * Get a cached image descriptor or creates a new one.
	 * 
	 * @param key the key, ie gif file name
	 * @return the image descriptor
	 */
	public ImageDescriptor getImageDescriptor(String key) {
		ImageDescriptor imgDescriptor = _descriptors.get(key);
		if (imgDescriptor == null) {
			try {
				// For example, key "foo" resolves to <bundle root>/icons/full/obj16/foo.gif.
				URL gifImageURL = new URL(getIconsFolderURL(), "icons/full/obj16/" + key + ".gif");
				imgDescriptor = ImageDescriptor.createFromURL(gifImageURL);
				_descriptors.put(key, imgDescriptor);
			} catch (MalformedURLException exception) {
				// Nothing is cached on failure, so the next call for the same key tries again.
				return null;
			}
		}
		return imgDescriptor;
	}
}
