package com.ibm.pdp.framework;

import com.ibm.pdp.engine.IEngineFactory;
import com.ibm.pdp.engine.turbo.EngineFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator of the PDP framework plug-in: its shared instance, the engine factory of the
 * framework, its icons and the help contexts of its views and pages.
 */
public class PdpPlugin extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.ibm.pdp.framework"; //$NON-NLS-1$

	/** The engine the framework works with: "V1" is the turbo engine (edit tree of ITextNode). */
	private static final String PDP_ENGINE_VERSION = "V1"; //$NON-NLS-1$

	private static PdpPlugin plugin;

	private static IEngineFactory engineFactory;

	/** Images by icon path, or by the key of a decorated image. */
	private static final Map<String, Image> imagesPool = new HashMap<String, Image>();

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
		// the screen emulator's port, read before the preference page is ever opened
		getPreferenceStore().setDefault(com.ibm.pdp.framework.preferences.PdpPreferencePage.SCREEN_EMULATOR_PORT_NUMBER_KEY,
				com.ibm.pdp.framework.preferences.PdpPreferencePage.DEFAULT_SCREEN_EMULATOR_PORT_NUMBER);
		// the design view's font, read when the view opens
		getPreferenceStore().setDefault(com.ibm.pdp.framework.preferences.PdpPreferencePage.DESIGNVIEW_FONT_KEY,
				com.ibm.pdp.framework.preferences.PdpPreferencePage.DEFAULT_COURIER_FONT_STR);
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		plugin = null;
		synchronized (imagesPool) {
			for (Image image : imagesPool.values()) {
				image.dispose();
			}
			imagesPool.clear();
		}
		super.stop(context);
	}

	public static PdpPlugin getDefault() {
		return plugin;
	}

	/**
	 * @return the text of the key in the plug-in's PdpPlugin bundle, its dialogs' keys prefixed with the dialog's name
	 */
	public static String getString(String key) {
		return ResourceBundle.getBundle("com.ibm.pdp.framework.PdpPlugin").getString(key); //$NON-NLS-1$
	}

	public static String getPdpEngineVersion() {
		return PDP_ENGINE_VERSION;
	}

	public static synchronized IEngineFactory getEngineFactory() {
		if (engineFactory == null) {
			engineFactory = new EngineFactory();
		}
		return engineFactory;
	}

	public static ImageDescriptor getImageDescriptor(String path) {
		return imageDescriptorFromPlugin(PLUGIN_ID, path);
	}

	/**
	 * Returns the image of the pool under this key; an icon path not yet in the pool is loaded
	 * from the plug-in. Null when there is no such image.
	 */
	public static Image getImage(String key) {
		synchronized (imagesPool) {
			Image image = imagesPool.get(key);
			if (image == null) {
				ImageDescriptor descriptor = getImageDescriptor(key);
				if (descriptor != null) {
					image = descriptor.createImage(false);
					if (image != null) imagesPool.put(key, image);
				}
			}
			return image;
		}
	}

	public static void putImageInImagesPool(String key, Image image) {
		synchronized (imagesPool) {
			imagesPool.put(key, image);
		}
	}

	public static void setHelpMechanism(Control control, String contextId) {
		if (PlatformUI.isWorkbenchRunning()) {
			PlatformUI.getWorkbench().getHelpSystem().setHelp(control, contextId);
		}
	}
}
