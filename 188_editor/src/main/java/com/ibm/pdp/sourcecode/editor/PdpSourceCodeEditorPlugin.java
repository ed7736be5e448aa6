/*
 * Bundle activator that keeps a static reference to the running plug-in, caches image descriptors
 * and images by path, and sets preference defaults at start. The constructor and start both set
 * the shared instance. stop clears it, disposes every cached image and empties the image cache.
 * getImage builds on getImageDescriptor, so both caches use the same path keys. Preference
 * defaults are only set when a product is defined and its id differs from RPP_BATCH_PRODUCT_ID.
 */
package com.ibm.pdp.sourcecode.editor;

import com.ibm.pdp.sourcecode.editor.preferences.PdpSourceCodeEditorPreferencePage;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IProduct;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceConverter;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle.
 *
 */
public class PdpSourceCodeEditorPlugin extends AbstractUIPlugin {

	/** Product id */
	public static final String RPP_BATCH_PRODUCT_ID =
		"com.ibm.pdp.product.tools.product";
	/** Copyright */
	public static final String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	// Plug-in Id
	public static final String PLUGIN_ID = "com.ibm.pdp.sourcecode.editor";

	// Image cache
	private static final Map<String, Image> images = new HashMap<String, Image>();

	/**
	 * Descriptor cache keyed by plug-in relative path and filled by getImageDescriptor.
	 */
	private static final Map<String, ImageDescriptor> descriptors =
		new HashMap<String, ImageDescriptor>();

	// The shared instance
	private static PdpSourceCodeEditorPlugin plugin;

	/**
	 * The constructor
	 */
	public PdpSourceCodeEditorPlugin() {
		super();
		plugin = this;
	}

	/*
	 * @see org.eclipse.core.runtime.Plugin#
	 * start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
		initPreferences();
	}

	/*
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext context) throws Exception {
		// Clearing the shared instance makes getDefault return null after shutdown.
		plugin = null;
		// Images are created and owned by this cache, so they are disposed here and callers must
		// not dispose them.
		for (Image image : images.values()) {
			if (image != null) {
				image.dispose();
			}
		}
		images.clear();
		super.stop(context);
	}

	/**
	 * Returns the shared instance
	 *
	 * @return the shared instance
	 */
	public static PdpSourceCodeEditorPlugin getDefault() {
		return plugin;
	}

	/**
	 * Return the image descriptor for PDP plugin
	 * 
	 * @param path
	 * @return the image descriptor
	 */
	public static ImageDescriptor getImageDescriptor(String path) {
		ImageDescriptor id = descriptors.get(path);
		if (id == null) {
			// A null result is stored, but because get then returns null the next call tries the
			// lookup again.
			id = imageDescriptorFromPlugin(PLUGIN_ID, path);
			descriptors.put(path, id);
		}
		return id;
	}

	/**
	 * Return the image for PDP plugin
	 * 
	 * @param path
	 * @return the image
	 */
	public static Image getImage(String path) {
		Image i = images.get(path);
		// An image is only created when a descriptor exists. Otherwise null is returned and
		// nothing is cached.
		if (i == null) {
			ImageDescriptor id = getImageDescriptor(path);
			if (id != null) {
				i = id.createImage();
				images.put(path, i);
			}
		}
		return i;
	}

	/**
	 * 
	 * Initialization of PDP preferences
	 */
	private void initPreferences() {

		IPreferenceStore preferenceStore = getPreferenceStore();
		IProduct currentProduct = Platform.getProduct();
		// When no product is running, or the product is the one named by RPP_BATCH_PRODUCT_ID, no
		// defaults are registered at all.
		if (currentProduct != null
			&& !RPP_BATCH_PRODUCT_ID.equals(currentProduct.getId())) {
			PreferenceConverter.setDefault(
				preferenceStore,
				"com.ibm.pdp.sourcecode.editor.preferences.gen_cod_color_back",
				PdpSourceCodeEditorPreferencePage.DEFAULT_PDP_SCE_BACKGROUND_COLOR_RGB);

			PreferenceConverter.setDefault(
				preferenceStore,
				"com.ibm.pdp.sourcecode.editor.preferences.gen_cod_color_fore",
				PdpSourceCodeEditorPreferencePage.DEFAULT_PDP_SCE_FOREGROUND_COLOR_RGB);
			PreferenceConverter.setDefault(
				preferenceStore,
				"com.ibm.pdp.sourcecode.editor.preferences.mp_cod_color_back",
				PdpSourceCodeEditorPreferencePage.DEFAULT_PDP_MP_SCE_BACKGROUND_COLOR_RGB);

			PreferenceConverter.setDefault(
				preferenceStore,
				"com.ibm.pdp.sourcecode.editor.preferences.mp_cod_color_fore",
				PdpSourceCodeEditorPreferencePage.DEFAULT_PDP_MP_SCE_FOREGROUND_COLOR_RGB);
			
			// The default fold tree depth is 2.
			preferenceStore.setDefault(
				"com.ibm.pdp.sourcecode.editor.preferences.gen_fold_tree_level",
				2);
			
			// The wrap length default is kept as the string "70" rather than a number.
			preferenceStore.setDefault(
			"com.ibm.pdp.sourcecode.editor.preferences.wrapText_length",
				"70");
		}
	}
}
