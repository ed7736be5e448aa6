package com.ibm.pdp.mdl.kernel.editor.plugin;

import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.tool.PTImageDescriptor;
import com.ibm.pdp.mdl.kernel.editor.page.extension.IPTFlatPagesContributor;
import com.ibm.pdp.mdl.kernel.editor.page.section.extension.IPTFlatOverviewPageContributor;
import com.ibm.pdp.util.Util;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * KernelEditorPlugin
 */
public final class KernelEditorPlugin extends AbstractUIPlugin {

	/**
	 * The internal identifier
	 */
	public static final String _ID = KernelEditorPlugin.class.getName() + "_ID";

	/**
	 * The plugin identifier
	 */
	public static final String PLUGIN_ID = "com.ibm.pdp.mdl.kernel.editor";

	/**
	 * The shared instance
	 */
	private static KernelEditorPlugin plugin;

	/**
	 * The URL for the plug-in's icon directory
	 */
	private static URL iconsFolderURL;

	/**
	 * Mapping of Image icons for this plug-in, keyed by icon key.
	 */
	HashMap _images = new HashMap();

	/**
	 * Mapping of ImageDescriptors of this plug-in's icons, keyed by icon key.
	 */
	HashMap _descriptors = new HashMap();

	private ResourceBundle resourceBundle;

	private List<FlatPageExtension> _pageContributors;

	/**
	 * Holds one registered page contribution together with the facet and type it applies to.
	 */
	private static class FlatPageExtension {
		String facet;

		String type;

		IPTFlatPagesContributor pageExtension;
	}
	
	private List<FlatOverviewPageExtension> _pageOverviewContributors;

	/**
	 * Holds one registered overview contribution together with the facet and type it applies to.
	 */
	private static class FlatOverviewPageExtension {
		String facet;

		String type;

		IPTFlatOverviewPageContributor pageOverviewExtension;
	}

	/**
	 * Constructor
	 */
	public KernelEditorPlugin() {
		super();
		// The shared instance is set during construction, so getDefault returns null until the
		// platform has created this plugin.
		plugin = this;
		try {
			resourceBundle = ResourceBundle.getBundle("com.ibm.pdp.mdl.kernel.editor.plugin");
		}
		catch (MissingResourceException x) {
			// A missing bundle is not fatal, so getResourceBundle may return null.
			resourceBundle = null;
		}
	}

	/**
	 * Returns the shared instance
	 */
	public static KernelEditorPlugin getDefault() {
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
			if (_overlayedImages != null) {
				for (Image image : _overlayedImages.values()) {
					image.dispose();
				}
				_overlayedImages.clear();
			}
		}
		finally {
			super.stop(context);
		}
	}

	/**
	 * Returns the url for the plug-in's directory
	 */
	public static URL getIconsFolderURL() {
		if (iconsFolderURL == null) {
			// This is the bundle root, not an icons folder. Icon lookups add the "icons/" prefix
			// themselves. The URL is computed once and then kept in a static field.
			iconsFolderURL = getDefault().getBundle().getEntry("/");
		}
		return iconsFolderURL;
	}

	/**
	 * Returns the plugin's resource bundle,
	 */
	public ResourceBundle getResourceBundle() {
		return resourceBundle;
	}

	/**
	 * Get the Image icon (if any) associated with a key
	 */
	public Image getImage(String key) {
		// Images are created once per key and cached, so every later call for that key returns the
		// same Image instance.
		Image image = (Image) _images.get(key);
		if (image == null) {
			ImageDescriptor descriptor = getImageDescriptor(key);
			image = descriptor.createImage();

			_images.put(key, image);
		}
		return image;
	}

	/**
	 * Get the ImageDescriptor (if any) associated with a key
	 */
	public ImageDescriptor getImageDescriptor(String key) {
		ImageDescriptor imgDescriptor = (ImageDescriptor) _descriptors.get(key);
		if (imgDescriptor == null) {
			try {
				// A key such as "folder" resolves to "icons/folder.gif" under the bundle root.
				URL gifImageURL = new URL(getIconsFolderURL(), "icons/" + key + ".gif"); //$NON-NLS-1$
				imgDescriptor = ImageDescriptor.createFromURL(gifImageURL);
				_descriptors.put(key, imgDescriptor);
			}
			catch (MalformedURLException mue) {
				// Nothing is cached on this path, so a later call for the same key tries again and
				// this call returns null.
				mue.printStackTrace();
			}
		}
		return imgDescriptor;
	}

	/**
	 * Decorates an Image with another image
	 * 
	 * @param image
	 *            The source image
	 * @param overlaySeverity
	 *            the overlay severity (not used)
	 * @param overlayKey
	 *            the image key for overlay
	 * @param quadrant
	 *            the quadrant in which to insert the overlay
	 * @return The decorated image
	 */
	public Image decorateImage(Image image, String overlaySeverity, String overlayKey, int quadrant) {
		if (image == null) {
			// A null source image is replaced by the explorer plugin's "unknown" image rather than
			// being decorated.
			String imageKey = "unknown"; // Use the default image
			return PTExplorerPlugin.getDefault().getImage(imageKey);
		}
		// An empty or blank overlay key returns the source image unchanged, and nothing is cached.
		if (overlayKey == null || "".equals(overlayKey.trim())) {
			return image;
		}
		// The cache key joins the source image's hash code and the overlay key. For example, hash
		// 4711 with overlay "error" gives "4711#error".
		Image overlayedImg = getOverlayedImages().get(image.hashCode() + "#" + overlayKey);
		if (overlayedImg == null) {
			ImageDescriptor overlay = getImageDescriptor(overlayKey);
			PTImageDescriptor descriptor = new PTImageDescriptor(image, overlay, quadrant);
			overlayedImg = descriptor.createImage();
			getOverlayedImages().put(image.hashCode() + "#" + overlayKey, overlayedImg);
		}
		return overlayedImg;
	}

	/**
	 * Cache of overlayed images
	 */
	private Map<String, Image> _overlayedImages = null;

	/**
	 * Getter of the property <tt>overlayedImages</tt>
	 * 
	 * @return Returns the overlayedImages.
	 */
	private Map<String, Image> getOverlayedImages() {
		if (_overlayedImages == null) {
			// The cache is created on the first decoration request.
			_overlayedImages = new HashMap();
		}
		return _overlayedImages;
	}

	/**
	 * Returns the overview page contributors registered for the given facet and type.
	 */
	public List<IPTFlatOverviewPageContributor> getFlatEditorOverviewPageExtensions(String facet, String type) {
		try {
			// Loading failures are printed and then passed to Util.rethrow before any filtering
			// happens.
			loadFlatEditorOverviewPageExtensionContributors();
		}
		catch(Exception e) {
			e.printStackTrace();
			Util.rethrow(e);
		}

		List<IPTFlatOverviewPageContributor> pageExtensions = new ArrayList<IPTFlatOverviewPageContributor>();
		// After loading, this list is never null, because the loader creates it before it queries
		// the registry.
		for(FlatOverviewPageExtension pageExtension : _pageOverviewContributors) {
			// Both facet and type must match exactly and case-sensitively. Results keep the order
			// in which the contributions were registered.
			if (pageExtension.facet.equals(facet) && (pageExtension.type.equals(type))) {
				pageExtensions.add(pageExtension.pageOverviewExtension);
			}
		}

		return pageExtensions;
	}

	/**
	 * Loads the overview page contributors once from the extension registry.
	 *
	 * @throws CoreException
	 */
	private void loadFlatEditorOverviewPageExtensionContributors() throws CoreException {
		// Loading happens only once. The list is assigned before the registry is queried, so a
		// missing registry or extension point leaves it empty for good. If creating a contributor
		// throws, the entries added so far remain and loading is not attempted again.
		if (_pageOverviewContributors == null) {

			// Init list
			_pageOverviewContributors = new ArrayList<FlatOverviewPageExtension>();

			// Contribution registration
			IExtensionRegistry extRegistry = Platform.getExtensionRegistry();
			if (extRegistry == null) {
				return;
			}
			IExtensionPoint extPoint = extRegistry.getExtensionPoint(PLUGIN_ID, "flatEditorOverviewPageExtension");
			if (extPoint == null) {
				return;
			}

			// Contribution access
			IExtension[] extensions = extPoint.getExtensions();
			if (extensions.length <= 0) {
				return;
			}
			for (int i = 0; i < extensions.length; i++) {
				IExtension extension = extensions[i];
				IConfigurationElement[] configs = extension.getConfigurationElements();
				if (configs.length <= 0) {
					continue;
				}

				for (int j = 0; j < configs.length; j++) {
					IConfigurationElement config = configs[j];
					// Each configuration element instantiates its "class" attribute. That class
					// must implement the overview contributor interface, or the cast fails.
					IPTFlatOverviewPageContributor contributor = (IPTFlatOverviewPageContributor) config.createExecutableExtension("class");
					FlatOverviewPageExtension pageExtension = new FlatOverviewPageExtension();
					pageExtension.pageOverviewExtension = contributor;
					// The facet and type attributes are stored exactly as declared and are used
					// later for equality matching.
					pageExtension.facet = config.getAttribute("facet");
					pageExtension.type = config.getAttribute("type");
					_pageOverviewContributors.add(pageExtension);
				}
			}
		}
	}

	/**
	 * Returns the page contributors registered for the given facet and type.
	 */
	public List<IPTFlatPagesContributor> getFlatEditorPageExtensions(String facet, String type) {
		try {
			loadFlatEditorPageExtensionContributors();
		}
		catch(Exception e) {
			e.printStackTrace();
			Util.rethrow(e);
		}

		List<IPTFlatPagesContributor> pageExtensions = new ArrayList<IPTFlatPagesContributor>();
		for(FlatPageExtension pageExtension : _pageContributors) {
			if (pageExtension.facet.equals(facet) && (pageExtension.type.equals(type))) {
				pageExtensions.add(pageExtension.pageExtension);
			}
		}

		return pageExtensions;
	}

	/**
	 * Loads the page contributors once from the extension registry.
	 *
	 * @throws CoreException
	 */
	private void loadFlatEditorPageExtensionContributors() throws CoreException {
		// This follows the same load-once rule as the overview loader, but for the
		// "flatEditorPageExtension" point.
		if (_pageContributors == null) {

			// Init list
			_pageContributors = new ArrayList<FlatPageExtension>();

			// Contribution registration
			IExtensionRegistry extRegistry = Platform.getExtensionRegistry();
			if (extRegistry == null) {
				return;
			}
			IExtensionPoint extPoint = extRegistry.getExtensionPoint(PLUGIN_ID, "flatEditorPageExtension");
			if (extPoint == null) {
				return;
			}

			// Contribution access
			IExtension[] extensions = extPoint.getExtensions();
			if (extensions.length <= 0) {
				return;
			}
			for (int i = 0; i < extensions.length; i++) {
				IExtension extension = extensions[i];
				IConfigurationElement[] configs = extension.getConfigurationElements();
				if (configs.length <= 0) {
					continue;
				}

				for (int j = 0; j < configs.length; j++) {
					IConfigurationElement config = configs[j];
					// The "class" attribute must implement IPTFlatPagesContributor, or this cast
					// fails.
					IPTFlatPagesContributor contributor = (IPTFlatPagesContributor) config.createExecutableExtension("class");
					FlatPageExtension pageExtension = new FlatPageExtension();
					pageExtension.pageExtension = contributor;
					pageExtension.facet = config.getAttribute("facet");
					pageExtension.type = config.getAttribute("type");
					_pageContributors.add(pageExtension);
				}
			}
		}
	}

	public static final String copyright = "Licensed Materials - Property of Example\n" + "5725-H03\n"
			+ "(C) Copyright Example Corp. 2010, 2014.   All rights reserved."
			+ "\nUS Government Users Restricted Rights - Use, duplication or disclosure "
			+ "restricted by GSA ADP Schedule Contract with Example Corp.";
}
