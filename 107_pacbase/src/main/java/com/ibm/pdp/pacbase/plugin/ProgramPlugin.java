package com.ibm.pdp.pacbase.plugin;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The main plugin class to be used in the desktop.
 */
public class ProgramPlugin extends AbstractUIPlugin {

	// The shared instance.
	private static ProgramPlugin plugin;

	// Icons folder.
	private static URL _iconsFolderURL;

	// Images repository.
	private HashMap _images = new HashMap();

	// Image descriptors repository.
	private HashMap _descriptors = new HashMap();

	/**
	 * The constructor.
	 */
	public ProgramPlugin() {
		// getDefault returns null until this constructor has run.
		plugin = this;
	}

	/**
	 * Returns the shared instance.
	 */
	public static ProgramPlugin getDefault() {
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
	 * Returns the URL of the icons folder.
	 * 
	 * @return the icons folder as an URL
	 */
	public static URL getIconsFolderURL() {
		if (_iconsFolderURL == null) {
			// The bundle root is looked up once and kept for the life of the class.
			_iconsFolderURL = getDefault().getBundle().getEntry("/");
		}
		return _iconsFolderURL;
	}

	/**
	 * Returns an image of the concerned gif file.
	 * 
	 * @return the gif image
	 */
	public Image getImage(String gifFileName) {
		// Images are cached by name, so each gif is created only once.
		Image image = (Image) _images.get(gifFileName);
		if (image == null) {
			image = getImageDescriptor(gifFileName).createImage();
			_images.put(gifFileName, image);
		}
		return image;
	}

	/**
	 * Returns an image descriptor of the concerned gif file.
	 * 
	 * @return the descriptor of the gif image
	 */
	public ImageDescriptor getImageDescriptor(String gifFileName) {
		ImageDescriptor descriptor = (ImageDescriptor) _descriptors.get(gifFileName);
		if (descriptor == null) {
			// Create the descriptor.
			URL url;
			try {
				// For "open" this resolves to icons/open.gif under the bundle root.
				url = new URL(getIconsFolderURL(), "icons/" + gifFileName + ".gif");
				descriptor = ImageDescriptor.createFromURL(url);
				_descriptors.put(gifFileName, descriptor);
			} catch (MalformedURLException exception) {
				// A malformed URL is only printed. Null is returned and nothing is cached, so the
				// next call tries again.
				exception.printStackTrace();
			}
		}
		return descriptor;
	}

}
