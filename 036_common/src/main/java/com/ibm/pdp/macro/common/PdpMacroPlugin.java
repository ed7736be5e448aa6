package com.ibm.pdp.macro.common;

import com.ibm.pdp.util.Util;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * <p align="left">
 * The Pdp plugin class.
 * </p>
 * 
 */
public class PdpMacroPlugin extends AbstractUIPlugin {
	
	/** The unique id of the help plug-in */
	public static final String _HELP_PLUGIN = "com.ibm.pdp.doc.cshelp";
	
	/**
	 * Used as the namespace when ActionManager looks up its extension point, so it has to match
	 * the namespace the point is declared under.
	 */
	public static final String PLUGIN_ID = "com.ibm.pdp.macro.common";

	/** The singleton plugin instance */
	private static PdpMacroPlugin plugin;
	
	/** image list */
	private HashMap<String, Image> _images = new HashMap<String, Image>();
	
	/** image descriptor list */
	private HashMap<String, ImageDescriptor> _descriptors = new HashMap<String, ImageDescriptor>();

	/** The complete URL of the icons folder */
	private static URL _iconsFolderURL;

	public static final String	copyright = "Licensed Materials - Property of Sample Software\n"
												+ "5724-T07\n"
												+ "(C) Copyright Sample Software 2010, 2012.   All rights reserved.\n"
												+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Software.";

	/**
	 * @see org.eclipse.ui.plugin.AbstractUIPlugin#start(org.osgi.framework.BundleContext)
	 */
	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// Set after super.start and cleared before super.stop; getDefault returns null outside
		// that span.
		plugin = this;
	}

	/**
	 * @see org.eclipse.ui.plugin.AbstractUIPlugin#stop(org.osgi.framework.BundleContext)
	 */
	@Override
	public void stop(BundleContext context) throws Exception {
		for (Image image : _images.values()) {
			image.dispose();
		}
		_images.clear();
		plugin = null;
		super.stop(context);
	}
	
	/**
	 * 
	 * @return the shared PdpMacroPlugin instance
	 */
	public static PdpMacroPlugin getDefault() {
		return plugin;
	}
	
	/**
	 * Gets the complete URL of the icons folder
	 * It is initialized on the first call
	 * @return : the icon folder complete URL
	 */
	public static URL getIconsFolderURL () {

		if (_iconsFolderURL == null) {
			// This is the bundle root; getImageDescriptor adds "icons/" below it. The value is
			// cached in a static field after the first call.
			_iconsFolderURL = PdpMacroPlugin.getDefault().getBundle().getEntry ("/");
		}
		
		return _iconsFolderURL;
	}

	/**
	 * Gets the specified image
	 * @param key : image name
	 * @return : the specified image
	 */
	public Image getImage(String key) {
		Image image = (Image) _images.get(key);
		if (image == null) {
			ImageDescriptor descriptor = getImageDescriptor(key);
			// Created once per key and cached, so later calls return the same Image.
			image = descriptor.createImage();
			_images.put(key, image);
		}
		return image;
	}
	
	/**
	 * Gets the specified image descriptor
	 * 
	 * @param key : image name
	 * @return : the specified image descriptor
	 */
	public ImageDescriptor getImageDescriptor(String key) {
		ImageDescriptor imgDescriptor = _descriptors.get(key);
		
		if (imgDescriptor == null) {
			try {
				// Only .gif files are looked up: key "tag" resolves to icons/tag.gif under the
				// bundle root.
				URL gifImageURL = new URL(getIconsFolderURL(), "icons/" + key + ".gif");
				imgDescriptor = ImageDescriptor.createFromURL(gifImageURL);
				_descriptors.put(key, imgDescriptor);
			} catch (MalformedURLException mue) {
				mue.printStackTrace();
				// The failed key is not cached, so the next call tries again.
				Util.rethrow(mue);
			}
		}
		return imgDescriptor;
	}
}
