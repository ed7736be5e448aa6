/*
 * Turns the plugin's color and flag preferences into SWT Colors and booleans for the editors. Each
 * color getter reads an RGB from the plugin preference store under a fixed key. If
 * PdpTool.areColorsEqual reports that the stored RGB matches the cached Color, the getter returns
 * that Color. Otherwise it disposes the cached Color and creates a new one on
 * Display.getCurrent(). Each of the eight static fields caches one Color shared by all callers, so
 * a Color handed out earlier is disposed by a later call once its preference has changed. The
 * boolean getters read string values and treat a missing or empty value as true.
 */
package com.ibm.pdp.pacbase.preferences;

import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.pacbase.PdpPacbasePlugin;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceConverter;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;

/**
 * Tool for preferences access
 */
public class PdpPreferencesTool {
    /**
     * Cached foreground Color for generated code; it stays null until the first
     * getForegroundGeneratedCodeColor call and is replaced whenever that preference's RGB changes.
     */
    private static Color generatedCodeColor = null;

    private static Color backgroundGeneratedCodeColor = null;

    private static Color macroForegroundCodeColour = null;

    private static Color macroBackgroundCodeColour = null;

    private static Color mpForegroundCodeColour = null;

    private static Color mpBackgroundCodeColour = null;

    /**
     * The two function colors cached here are read from keys beginning
     * "com.ibm.pdp.pacbase.preference." (singular), unlike the other color keys; each key must
     * match the store's key exactly.
     */
    private static Color specificFunctionForegroundCodeColor = null;

    private static Color macroFunctionForegroundCodeColor = null;

    public static final String copyright =

        "Licensed Materials - Property of Example Corp\n" + "5725-H03\n"
            + "(C) Copyright Example Corp. 2010, 2015.   All rights reserved.\n"
            + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    /**
     * Reads the pdpforegroundcolor RGB each time, so a preference change is seen on the next call
     * without any listener.
     */
    public static Color getForegroundGeneratedCodeColor() {
        IPreferenceStore store = PdpPacbasePlugin.getDefault().getPreferenceStore();
        RGB rgb = PreferenceConverter.getColor(store, "com.ibm.pdp.pacbase.preferences.pdpforegroundcolor");
        // The null test must come first so the first call, with an empty cache, skips the
        // comparison; for example, stored (0,0,255) against a cached (0,0,255) returns the same
        // Color object.
        if (generatedCodeColor != null && PdpTool.areColorsEqual(rgb, generatedCodeColor.getRGB())) {
            return generatedCodeColor;
        } else {
            if (generatedCodeColor != null) {
                // Frees the native resource of the replaced Color; any caller still holding it now
                // holds a disposed Color and must fetch it again.
                generatedCodeColor.dispose();
            }
            // Display.getCurrent() is the display of the calling thread and is null outside a UI
            // thread.
            generatedCodeColor = new Color(Display.getCurrent(), rgb);
            return generatedCodeColor;
        }
    }

    /**
     * Same cache-or-recreate steps as the foreground getter, using the pdpbackgroundcolor key and
     * its own cache field.
     */
    public static Color getBackgroundGeneratedCodeColor() {
        IPreferenceStore store = PdpPacbasePlugin.getDefault().getPreferenceStore();
        RGB rgb = PreferenceConverter.getColor(store, "com.ibm.pdp.pacbase.preferences.pdpbackgroundcolor");
        if (backgroundGeneratedCodeColor != null
            && PdpTool.areColorsEqual(rgb, backgroundGeneratedCodeColor.getRGB())) {
            return backgroundGeneratedCodeColor;
        } else {
            if (backgroundGeneratedCodeColor != null) {
                backgroundGeneratedCodeColor.dispose();
            }
            backgroundGeneratedCodeColor = new Color(Display.getCurrent(), rgb);
            return backgroundGeneratedCodeColor;
        }
    }

    /**
     * Same steps for the pdpmacrobackgroundcolor key.
     */
    public static Color getMacroBackgroundColor() {
        IPreferenceStore store = PdpPacbasePlugin.getDefault().getPreferenceStore();
        RGB rgb = PreferenceConverter.getColor(store, "com.ibm.pdp.pacbase.preferences.pdpmacrobackgroundcolor");
        if (macroBackgroundCodeColour != null && PdpTool.areColorsEqual(rgb, macroBackgroundCodeColour.getRGB())) {
            return macroBackgroundCodeColour;
        } else {
            if (macroBackgroundCodeColour != null) {
                macroBackgroundCodeColour.dispose();
            }
            macroBackgroundCodeColour = new Color(Display.getCurrent(), rgb);
            return macroBackgroundCodeColour;
        }
    }

    /**
     * Same steps for the pdpmacroforegroundcolor key.
     */
    public static Color getMacroForegroundColor() {
        IPreferenceStore store = PdpPacbasePlugin.getDefault().getPreferenceStore();
        RGB rgb = PreferenceConverter.getColor(store, "com.ibm.pdp.pacbase.preferences.pdpmacroforegroundcolor");
        if (macroForegroundCodeColour != null && PdpTool.areColorsEqual(rgb, macroForegroundCodeColour.getRGB())) {
            return macroForegroundCodeColour;
        } else {
            if (macroForegroundCodeColour != null) {
                macroForegroundCodeColour.dispose();
            }
            macroForegroundCodeColour = new Color(Display.getCurrent(), rgb);
            return macroForegroundCodeColour;
        }
    }

    /**
     * Same steps for the micro-pattern background key pdpmpbackgroundcolor.
     */
    public static Color getMicroPatternBackgroundColor() {
        IPreferenceStore store = PdpPacbasePlugin.getDefault().getPreferenceStore();
        RGB rgb = PreferenceConverter.getColor(store, "com.ibm.pdp.pacbase.preferences.pdpmpbackgroundcolor");
        if (mpBackgroundCodeColour != null && PdpTool.areColorsEqual(rgb, mpBackgroundCodeColour.getRGB())) {
            return mpBackgroundCodeColour;
        } else {
            if (mpBackgroundCodeColour != null) {
                mpBackgroundCodeColour.dispose();
            }
            mpBackgroundCodeColour = new Color(Display.getCurrent(), rgb);
            return mpBackgroundCodeColour;
        }
    }

    /**
     * Same steps for the micro-pattern foreground key pdpmpforegroundcolor.
     */
    public static Color getMicroPatternForegroundColor() {
        IPreferenceStore store = PdpPacbasePlugin.getDefault().getPreferenceStore();
        RGB rgb = PreferenceConverter.getColor(store, "com.ibm.pdp.pacbase.preferences.pdpmpforegroundcolor");
        if (mpForegroundCodeColour != null && PdpTool.areColorsEqual(rgb, mpForegroundCodeColour.getRGB())) {
            return mpForegroundCodeColour;
        } else {
            if (mpForegroundCodeColour != null) {
                mpForegroundCodeColour.dispose();
            }
            mpForegroundCodeColour = new Color(Display.getCurrent(), rgb);
            return mpForegroundCodeColour;
        }
    }

    /**
     * Unlike the getters above, this one first writes the default RGB from PdpPacPreferencePage
     * into the store when the key holds no value, then reads and caches the color as usual.
     */
    public static Color getMacroFunctionForegroundColor() {
        IPreferenceStore store = PdpPacbasePlugin.getDefault().getPreferenceStore();
        String macroFunctionForegroundColorRGB = store.getString("com.ibm.pdp.pacbase.preference.pdpmacrofunctionforegroundcolor");
        // IPreferenceStore.getString returns "" for a key with no value, so the empty test is the
        // case that triggers seeding.
        if (macroFunctionForegroundColorRGB == null || macroFunctionForegroundColorRGB.equals("")) {
            // PreferenceConverter.setValue stores the default as the current value, so later calls
            // find a non-empty string and skip this step.
            PreferenceConverter.setValue(store, "com.ibm.pdp.pacbase.preference.pdpmacrofunctionforegroundcolor",
                PdpPacPreferencePage.DEFAULT_PDP_MACRO_FUNCTION_FOREGROUND_COLOR_RGB);
        }
        RGB rgb = PreferenceConverter.getColor(store, "com.ibm.pdp.pacbase.preference.pdpmacrofunctionforegroundcolor");
        if (macroFunctionForegroundCodeColor != null
            && PdpTool.areColorsEqual(rgb, macroFunctionForegroundCodeColor.getRGB())) {
            return macroFunctionForegroundCodeColor;
        } else {
            if (macroFunctionForegroundCodeColor != null) {
                macroFunctionForegroundCodeColor.dispose();
            }
            macroFunctionForegroundCodeColor = new Color(Display.getCurrent(), rgb);
            return macroFunctionForegroundCodeColor;
        }
    }

    /**
     * Same seed-then-cache steps as the macro function getter, using the specific-function key and
     * DEFAULT_PDP_SPECIFIC_FUNCTION_FOREGROUND_COLOR_RGB.
     */
    public static Color getSpecificFunctionForegroundColor() {
        IPreferenceStore store = PdpPacbasePlugin.getDefault().getPreferenceStore();
        String specFunctionForegroundColorRGB = store.getString("com.ibm.pdp.pacbase.preference.pdpspecfunctionforegroundcolor");
        if (specFunctionForegroundColorRGB == null || specFunctionForegroundColorRGB.equals("")) {
            PreferenceConverter.setValue(store, "com.ibm.pdp.pacbase.preference.pdpspecfunctionforegroundcolor",
                PdpPacPreferencePage.DEFAULT_PDP_SPECIFIC_FUNCTION_FOREGROUND_COLOR_RGB);
        }
        RGB rgb = PreferenceConverter.getColor(store, "com.ibm.pdp.pacbase.preference.pdpspecfunctionforegroundcolor");
        if (specificFunctionForegroundCodeColor != null
            && PdpTool.areColorsEqual(rgb, specificFunctionForegroundCodeColor.getRGB())) {
            return specificFunctionForegroundCodeColor;
        } else {
            if (specificFunctionForegroundCodeColor != null) {
                specificFunctionForegroundCodeColor.dispose();
            }
            specificFunctionForegroundCodeColor = new Color(Display.getCurrent(), rgb);
            return specificFunctionForegroundCodeColor;
        }
    }

    /**
     * An empty or missing value gives true, because "true".equals("true") is constant. Any other
     * value gives true only for the exact string "true", so "TRUE" or "yes" gives false.
     */
    public static boolean isFunctionColorEnabled() {
        IPreferenceStore store = PdpPacbasePlugin.getDefault().getPreferenceStore();
        String string = store.getString("com.ibm.pdp.pacbase.preference.pdpfunctioncolorenable");
        if (string == null || string.equals("")) {
            return "true".equals("true");
        }
        return string.equals("true");
    }

    /**
     * Same reading rule as isFunctionColorEnabled, applied to the pdpmacrofunctionbold key.
     */
    public static boolean isMacroFunctionBold() {
        IPreferenceStore store = PdpPacbasePlugin.getDefault().getPreferenceStore();
        String string = store.getString("com.ibm.pdp.pacbase.preference.pdpmacrofunctionbold");
        if (string == null || string.equals("")) {
            return "true".equals("true");
        }
        return string.equals("true");
    }

    /**
     * Same reading rule, applied to the pdpspecificfunctionbold key.
     */
    public static boolean isSpecificFunctionBold() {
        IPreferenceStore store = PdpPacbasePlugin.getDefault().getPreferenceStore();
        String string = store.getString("com.ibm.pdp.pacbase.preference.pdpspecificfunctionbold");
        if (string == null || string.equals("")) {
            return "true".equals("true");
        }
        return string.equals("true");
    }
}
