package com.ibm.pdp.macro.pacbase;

import java.net.URL;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;

/**
 * The images of the Pacbase macro plug-in. A key is the plug-in id, a dot and the path of the icon
 * in the plug-in ("com.ibm.pdp.macro.pacbase.icons/sup.gif").
 */
public class PdpMacroPacbasePluginImages {

	private static final String PREFIX = PdpMacroPacbasePlugin.PLUGIN_ID + "."; //$NON-NLS-1$

	/** The images of the levels 00 to 98 of the outline */
	private static String[] IMG_LEVELS;

	/** The images of the levels $1 to $J (1 to 19) of the outline */
	private static String[] IMG_LEVELS_DOLLAR;

	public static String[] getIMG_LEVELS() {
		if (IMG_LEVELS == null) {
			IMG_LEVELS = new String[99];
			for (int i = 0; i < IMG_LEVELS.length; i++) {
				IMG_LEVELS[i] = PREFIX + "icons/level" + (i < 10 ? "0" : "") + i + ".gif"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			}
		}
		return IMG_LEVELS;
	}

	public static String[] getIMG_LEVELS_DOLLAR() {
		if (IMG_LEVELS_DOLLAR == null) {
			IMG_LEVELS_DOLLAR = new String[20];
			for (int i = 0; i < IMG_LEVELS_DOLLAR.length; i++) {
				IMG_LEVELS_DOLLAR[i] = PREFIX + "icons/level_dollar" + i + ".gif"; //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		return IMG_LEVELS_DOLLAR;
	}

	/**
	 * The image of a key, created once from the icon of the plug-in.
	 */
	public static Image get(String key) {
		ImageRegistry registry = PdpMacroPacbasePlugin.getDefault().getImageRegistry();
		if (registry.getDescriptor(key) == null) {
			URL url = PdpMacroPacbasePlugin.getDefault().getBundle().getEntry("/" + key.substring(PREFIX.length())); //$NON-NLS-1$
			registry.put(key, url == null ? ImageDescriptor.getMissingImageDescriptor() : ImageDescriptor.createFromURL(url));
		}
		return registry.get(key);
	}
}
