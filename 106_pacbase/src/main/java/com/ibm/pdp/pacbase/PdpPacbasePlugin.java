/*
 * Eclipse UI plug-in activator for the Pacbase bundle: the constructor publishes the instance
 * through a static field that stop clears, start seeds colour preferences, and two static maps
 * cache image descriptors and images by bundle-relative path. Images built by getImage belong to
 * the cache and are disposed in stop, while setHelpMechanism attaches a help context built from a
 * fixed prefix.
 */
package com.ibm.pdp.pacbase;

import com.ibm.pdp.framework.graphictools.PdpColorTool;
import com.ibm.pdp.pacbase.preferences.PdpPacPreferencePage;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceConverter;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The main plugin class to be used in the desktop.
 */
public class PdpPacbasePlugin extends AbstractUIPlugin {

	/**
	 * The plugin ID.
	 */
	public static final String PLUGIN_ID = "com.ibm.pdp.pacbase";

	/**
	 * The shared instance.
	 */
	private static PdpPacbasePlugin plugin;
	/**
	 * Images cache.
	 */
	private static Map<String, Image> images = new HashMap<String, Image>();
	/**
	 * Image descriptors cache.
	 */
	private static Map<String, ImageDescriptor> descriptors = new HashMap<String, ImageDescriptor>();	

	/**
	 * Set Context Sensitive Help mechanism.
	 * 
	 * @param parent
	 *            the parent Composite object.
	 * @param contextId
	 *            the help context name.
	 */
	public static void setHelpMechanism(Composite parent, String contextId) {
		// The context id is appended to a fixed prefix, so "abc" becomes
		// "com.ibm.pdp.doc.cshelp.abc".
		String exitHelp = new StringBuilder("com.ibm.pdp.doc.cshelp.").append(
				contextId).toString();
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, exitHelp);
	}
	
	/**
	 * Initialise default PDP GEN settings when running workbench
	 */
	private void initPreferences(){
		IPreferenceStore store = getPreferenceStore();
		String exists = null;
		// Outside a running workbench no defaults or values are set and the store is left
		// unchanged.
		if ( PlatformUI.isWorkbenchRunning() ) {
			// Sets a static field on the preference page, so the page reads the workbench's
			// generated-text foreground colour.
			PdpPacPreferencePage.default_PDP_foregound_RGB = PdpColorTool.getDefaultGeneratedForegroundRGB();	
			
			
			// setDefault only registers the value used when a key has no stored value; the
			// setValue calls further down write explicit values.
			PreferenceConverter.setDefault(store, "com.ibm.pdp.pacbase.preferences.pdpbackgroundcolor",
					PdpPacPreferencePage.DEFAULT_PDP_BACKGROUND_COLOR_RGB);
			
			PreferenceConverter.setDefault(store, "com.ibm.pdp.pacbase.preferences.pdpmacrobackgroundcolor",
					PdpPacPreferencePage.DEFAULT_PDP_MACRO_BACKGROUND_COLOR_RGB);
			
			PreferenceConverter.setDefault(store, "com.ibm.pdp.pacbase.preferences.pdpmacroforegroundcolor",
					PdpPacPreferencePage.DEFAULT_PDP_MACRO_FOREGROUND_COLOR_RGB);
			
			PreferenceConverter.setDefault(store, "com.ibm.pdp.pacbase.preferences.pdpmpbackgroundcolor",
					PdpPacPreferencePage.DEFAULT_PDP_MP_BACKGROUND_COLOR_RGB);
			
			PreferenceConverter.setDefault(store, "com.ibm.pdp.pacbase.preferences.pdpmpforegroundcolor",
					PdpPacPreferencePage.DEFAULT_PDP_MP_FOREGROUND_COLOR_RGB);
		
			PreferenceConverter.setDefault(store, "com.ibm.pdp.pacbase.preferences.pdpmpcallbackgroundcolor",
					PdpPacPreferencePage.DEFAULT_PDP_MP_CALL_BACKGROUND_COLOR_RGB);
			
			PreferenceConverter.setDefault(store, "com.ibm.pdp.pacbase.preferences.pdpmpcallforegroundcolor",
					PdpPacPreferencePage.DEFAULT_PDP_MP_CALL_FOREGROUND_COLOR_RGB);
			
			// Only the background and the two macro colour keys are given explicit values, and
			// only when their stored string is empty.
			exists = store.getString("com.ibm.pdp.pacbase.preferences.pdpbackgroundcolor");
			if ( exists.equals("")){
				PreferenceConverter.setValue(store, "com.ibm.pdp.pacbase.preferences.pdpbackgroundcolor",
						PdpPacPreferencePage.DEFAULT_PDP_BACKGROUND_COLOR_RGB);
			}	
			
			exists = store.getString("com.ibm.pdp.pacbase.preferences.pdpforegroundcolor");
			exists = store.getString("com.ibm.pdp.pacbase.preferences.pdpmacrobackgroundcolor");
			if ( exists.equals("")){
				PreferenceConverter.setValue(store, "com.ibm.pdp.pacbase.preferences.pdpmacrobackgroundcolor",
						PdpPacPreferencePage.DEFAULT_PDP_MACRO_BACKGROUND_COLOR_RGB);
			}

			exists = store.getString("com.ibm.pdp.pacbase.preferences.pdpmacroforegroundcolor");
			if ( exists.equals("")){
				PreferenceConverter.setValue(store, "com.ibm.pdp.pacbase.preferences.pdpmacroforegroundcolor",
						PdpPacPreferencePage.DEFAULT_PDP_MACRO_FOREGROUND_COLOR_RGB);
			}
			
		}
	}

	/**
	 * Constructor.
	 */
	public PdpPacbasePlugin() {
		super();
		// Set in the constructor, so getDefault works before start has run.
		plugin = this;
	}

	/**
	 * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */	
	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		
		// Called after super.start so the preference store is obtained from a started plug-in.
		initPreferences();

	}
	
	/**
	 * This method is called when the plug-in is stopped.
	 */
	@Override
	public void stop(BundleContext context) throws Exception {
		// Each cached image is disposed once; ones already disposed elsewhere are skipped.
		for (Image image : images.values()) {
			if (!image.isDisposed()) {
				image.dispose();
			}
		}
		// Emptying the map makes a later getImage build a new image instead of returning a
		// disposed one.
		images.clear();
		// After this getDefault returns null until a new instance is constructed.
		plugin = null;
		super.stop(context);
	}

	/**
	 * Returns the shared instance.
	 */
	public static PdpPacbasePlugin getDefault() {
		return plugin;
	}

	/**
	 * Get an image descriptor.
	 * 
	 * @param path
	 *            path of the image.
	 */
	public static ImageDescriptor getImageDescriptor(String path) {
		// A null lookup result is stored too, but since get then returns null the lookup is
		// retried on each call.
		ImageDescriptor descriptor = descriptors.get(path);
		if (descriptor == null) {
			descriptor = imageDescriptorFromPlugin(PLUGIN_ID, path);
			descriptors.put(path, descriptor);
		}
		return descriptor;
	}

	/**
	 * Get an image.
	 * 
	 * @param path
	 *            path of the image.
	 */
	public static Image getImage(String path) {
		Image image = images.get(path);
		if (image == null) {
			ImageDescriptor descriptor = getImageDescriptor(path);
			// When no descriptor is found, null is returned and nothing is cached.
			if (descriptor != null) {
				// The new image is kept in the cache and shared by every caller of the same path.
				image = descriptor.createImage();
				images.put(path, image);
			}
		}
		return image;
	}
}
