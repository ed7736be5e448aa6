/*
 * Hands out SWT Colors for the four colour keys of the preference page, caching one Color per key
 * in static fields. Each getter reads the current RGB from the plugin store and returns the cached
 * Color when its RGB matches; otherwise it disposes the old Color and creates a new one on the
 * current display. A Color returned earlier can therefore be disposed by a later call after the
 * preference changes, so callers should fetch it again rather than keep it.
 */
package com.ibm.pdp.sourcecode.editor.preferences;

import com.ibm.pdp.sourcecode.editor.PdpSourceCodeEditorPlugin;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceConverter;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;

public class PdpSourceCodeEditorPreferencesTool {
	
	public static final String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/**
	 * Each field is null until its first getter call, and the cached Color is disposed only when
	 * it is replaced.
	 */
	private static Color generatedCodeColor = null;
	private static Color backgroundGeneratedCodeColor = null;
	
	private static Color mpGeneratedCodeColor = null;
	private static Color mpBackgroundGeneratedCodeColor = null;
	
	
	public static Color getForegroundGeneratedCodeColor() {
		IPreferenceStore store = PdpSourceCodeEditorPlugin.getDefault().getPreferenceStore();
		RGB rgb = PreferenceConverter.getColor(store,PdpSourceCodeEditorPreferencePage.GEN_FOREGROUND_COLOR_PREFERENCE);		
		// If the store and the cache both hold 128,128,128, the same object comes back; once the
		// user saves 0,0,0, the next call disposes it and creates a new one.
		if (generatedCodeColor != null && areColorsEqual(rgb, generatedCodeColor.getRGB()))
			return generatedCodeColor;
		if (generatedCodeColor != null)
			generatedCodeColor.dispose();
		// Display.getCurrent() is null on any thread other than the UI thread.
		generatedCodeColor = new Color(Display.getCurrent(), rgb); 		
		return generatedCodeColor;
	}	
	
	public static Color getBackgroundGeneratedCodeColor() {
		IPreferenceStore store = PdpSourceCodeEditorPlugin.getDefault().getPreferenceStore();
		RGB rgb = PreferenceConverter.getColor(store,PdpSourceCodeEditorPreferencePage.GEN_BACKGROUND_COLOR_PREFERENCE);
		// Same cache rule, applied to the general background key.
		if (backgroundGeneratedCodeColor != null && areColorsEqual(rgb, backgroundGeneratedCodeColor.getRGB()))
			return backgroundGeneratedCodeColor;
		if (backgroundGeneratedCodeColor != null)
			backgroundGeneratedCodeColor.dispose();
		backgroundGeneratedCodeColor = new Color(Display.getCurrent(), rgb); 		
		return backgroundGeneratedCodeColor;
	}
	
	
	public static Color getForegroundMpCodeColor() {
		IPreferenceStore store = PdpSourceCodeEditorPlugin.getDefault().getPreferenceStore();
		RGB rgb = PreferenceConverter.getColor(store,
				PdpSourceCodeEditorPreferencePage.MP_FOREGROUND_COLOR_PREFERENCE);
		// Same cache rule, applied to the MP foreground key.
		if (mpGeneratedCodeColor != null && areColorsEqual(rgb, mpGeneratedCodeColor.getRGB()))
			return mpGeneratedCodeColor;
		if (mpGeneratedCodeColor != null)
			mpGeneratedCodeColor.dispose();
		mpGeneratedCodeColor = new Color(Display.getCurrent(), rgb);
		return mpGeneratedCodeColor;
	}

	public static Color getBackgroundMpCodeColor() {
		IPreferenceStore store = PdpSourceCodeEditorPlugin.getDefault().getPreferenceStore();
		RGB rgb = PreferenceConverter.getColor(store,
				PdpSourceCodeEditorPreferencePage.MP_BACKGROUND_COLOR_PREFERENCE);
		// Same cache rule, applied to the MP background key.
		if (mpBackgroundGeneratedCodeColor != null && areColorsEqual(rgb, mpBackgroundGeneratedCodeColor.getRGB()))
			return mpBackgroundGeneratedCodeColor;
		if (mpBackgroundGeneratedCodeColor != null)
			mpBackgroundGeneratedCodeColor.dispose();
		mpBackgroundGeneratedCodeColor = new Color(Display.getCurrent(), rgb);
		return mpBackgroundGeneratedCodeColor;
	}
	
	
	/**
	 * <p>Compare two RGB colors.
	 * 
	 * @param color1 the first color
	 * @param color2 the second color
	 */
	public static boolean areColorsEqual(final RGB color1, final RGB color2) {
		// Compares the three components only; a null argument throws NullPointerException.
		if ((color1.blue == color2.blue) &&
				(color1.green == color2.green) &&
				(color1.red == color2.red)) {
			return true;
		} else {
			return false;
		}
	}
}
