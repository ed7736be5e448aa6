/*
 * Eclipse UI plugin activator that publishes its running instance through a static field, set in
 * start and cleared in stop, and caches icons loaded from the bundle. Image descriptors are built
 * from the bundle root URL plus icons/<key>.gif and cached by key. Images are created from those
 * descriptors once per key and disposed when the plugin stops. It also reads contributions to the
 * duplicateSourceCodeExtension point on first request, into a map from file extension to the
 * contributed implementations. The icon methods reach the bundle through getDefault, so they need
 * start to have run.
 */
package com.ibm.pdp.references;

import com.ibm.pdp.references.entityduplication.service.IDuplicateSourceCodeExtension;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

public class ReferencesPlugin extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.ibm.pdp.references";
	private static ReferencesPlugin plugin;
	/**
	 * Images created by getImage, keyed like the descriptors; the plugin owns them and disposes
	 * them in stop.
	 */
	private HashMap<String, Image> _images = new HashMap<String, Image>();
	private HashMap<String, ImageDescriptor> _descriptors =  new HashMap<String, ImageDescriptor>();
	/**
	 * Bundle root URL, resolved on first use; being static and never reset, it is kept across
	 * stop.
	 */
	private static URL _iconsFolderURL;
	/*
	 * Copyright
	 */
	public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
	        + "5725-H03\n" //$NON-NLS-1$
	        + "(C) Copyright IBM Corp. 2010, 2015.   All rights reserved.\n" //$NON-NLS-1$
	        + "US Government Users Restricted Rights - U" //$NON-NLS-1$
	        + "se, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	public ReferencesPlugin() {
		super();
	}

	@Override
	public void start(BundleContext theContext) throws Exception {
		super.start(theContext);
		plugin = this;
	}

	@Override
	public void stop(BundleContext theContext) throws Exception {
		plugin = null;
		// Each cached image holds an SWT resource, so it is disposed before the map is emptied;
		// descriptors hold none and stay cached.
		for (Image image : _images.values()) {
			image.dispose();
		}
		_images.clear();
		super.stop(theContext);
	}

	/**
	 * Shared instance.
	 */
	public static ReferencesPlugin getDefault() {
		return plugin;
	}

	public static URL getIconsFolderURL() {
		if (_iconsFolderURL == null) {
			// getEntry("/") yields the bundle root, against which the relative icon paths are
			// resolved.
			_iconsFolderURL = getDefault().getBundle().getEntry("/"); //$NON-NLS-1$
		}
		return _iconsFolderURL;
	}

    /**
     * Images are cached by key and created once.
     */
	public Image getImage(String key) {
		Image image = _images.get(key);
		if (image == null) {
			ImageDescriptor descriptor = getImageDescriptor(key);
			// Each createImage call allocates a new image, so caching keeps one image per key for
			// the plugin's lifetime.
			image = descriptor.createImage();
			_images.put(key, image);
		}
		return image;
	}

	/**
	 * Image descriptors are cached by key; they point to icons/&lt;key&gt;.gif in the bundle.
	 */
	public ImageDescriptor getImageDescriptor(String theKey) {
		ImageDescriptor imgDescriptor = _descriptors.get(theKey);
		if (imgDescriptor == null) {
			try {
				// For example, key "pdpsyseditor_2" resolves to icons/pdpsyseditor_2.gif under the
				// bundle root; on MalformedURLException nothing is cached and null is returned.
				URL gifImageURL = new URL(getIconsFolderURL(), "icons/" + theKey + ".gif"); 
				imgDescriptor = ImageDescriptor.createFromURL(gifImageURL);
				_descriptors.put(theKey, imgDescriptor);
			} catch (MalformedURLException mue) {
				mue.printStackTrace();
			}
		}
		return imgDescriptor;
	}

	public static List<IDuplicateSourceCodeExtension> getDuplicateSourceCodeExtensions(String theStargetSourceType) {
		// The map is built on the first call; the result is null when no contribution lists the
		// given extension.
		loadDuplicateSourceCodeExtensions();
		return _duplicateSourceCodeExtensions.get(theStargetSourceType);
	}

	 // Contributions of the duplicateSourceCodeExtension point, by file extension
	private static Map<String, List<IDuplicateSourceCodeExtension>> _duplicateSourceCodeExtensions = null;

	private static synchronized void loadDuplicateSourceCodeExtensions() {
		if (_duplicateSourceCodeExtensions == null) {

			_duplicateSourceCodeExtensions = new HashMap<String, List<IDuplicateSourceCodeExtension>>();
			IConfigurationElement[] contributions = Platform.getExtensionRegistry().getConfigurationElementsFor("com.ibm.pdp.references.duplicateSourceCodeExtension");

			for (IConfigurationElement contribution : contributions) {
				try {
					// One instance per contribution is shared by every extension it lists; a
					// contribution whose class cannot be created is skipped after printing its
					// stack trace.
					IDuplicateSourceCodeExtension instance = (IDuplicateSourceCodeExtension) contribution.createExecutableExtension("class");
					// The attribute is split on commas without trimming, so "cbl,cpy" registers
					// under "cbl" and "cpy", while "cbl, cpy" registers the second under " cpy".
					for (String extension : contribution.getAttribute("extensions").split(",")) {
						List<IDuplicateSourceCodeExtension> list = _duplicateSourceCodeExtensions.get(extension);
						if (list == null) {
							list = new ArrayList<IDuplicateSourceCodeExtension>();
							_duplicateSourceCodeExtensions.put(extension, list);
						}
						list.add(instance);
					}
				} catch (CoreException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
