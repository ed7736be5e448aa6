/*
 * Supplies editor colours and style flags from the plugin's preference store. Each colour getter
 * reads an RGB under its own key and compares it with the Color cached in its own static field: on
 * a match the cached instance is returned, otherwise the old one is disposed and a new one is
 * built on Display.getCurrent(). Callers therefore share one Color per key, must not dispose it,
 * and must not keep it past a preference change, when it is disposed here. The boolean getters
 * read text values and default to true when nothing is stored.
 */
package com.ibm.pdp.pacbase.preferences;

import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.graphictools.PdpColorTool;
import com.ibm.pdp.pacbase.PdpPacbasePlugin;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceConverter;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;

/**
 * Tool used to get preferences
 */
public class PdpPreferencesTool
{

    /**
     * Generated code foreground colour
     */
    private static Color generatedCodeColor = null;

    /**
     * background generated code colour
     */
    private static Color backgroundGeneratedCodeColor = null;

    /**
     * Cached colours, one per preference key; each is null until its getter first runs and is
     * owned by this class, which disposes and replaces it when the stored RGB changes.
     */
    private static Color macroForegroundCodeColour = null;

    private static Color macroBackgroundCodeColour = null;

    private static Color mpForegroundCodeColour = null;

    private static Color mpBackgroundCodeColour = null;

    private static Color mpCallForegroundCodeColour = null;

    private static Color mpCallBackgroundCodeColour = null;

    /**
     * Cached function colours; their getters first write a default RGB into the store when the key
     * holds nothing.
     */
    private static Color specificFunctionForegroundCodeColor = null;

    private static Color macroFunctionForegroundCodeColor = null;

    public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$   
            + "5725-H03\n" //$NON-NLS-1$ 
            + "(C) Copyright IBM Corp. 2010, 2017.   All rights reserved.\n" //$NON-NLS-1$
            + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

    /**
     * Get generated code foreground colour
     * 
     * @return Color
     */
    public static Color getForegroundGeneratedCodeColor()
    {
        // The store is read on every call, so a change saved from the preference page is picked up
        // by the next call without any listener.
        IPreferenceStore store = PdpPacbasePlugin.getDefault().getPreferenceStore();

        // An empty string means no value under this key, so the default from PdpColorTool is used
        // instead of converting an empty value.
        String exists = store.getString("com.ibm.pdp.pacbase.preferences.pdpforegroundcolor");
        RGB tmp_RGB = null;
        if (exists != null && !exists.equals(""))
        {
            tmp_RGB = PreferenceConverter.getColor(store, "com.ibm.pdp.pacbase.preferences.pdpforegroundcolor");
        }
        else
        {
            tmp_RGB = PdpColorTool.getDefaultGeneratedForegroundRGB();
        }

        // Compares RGB values, not identity: with stored 0,0,255 and a cached 0,0,255 the cache is
        // returned; after the setting becomes 255,0,0 the blue Color is disposed and a red one is
        // built.
        if (generatedCodeColor != null && PdpTool.areColorsEqual(tmp_RGB, generatedCodeColor.getRGB()))
        {
            return generatedCodeColor;
        }
        else
        {
            if (generatedCodeColor != null)
            {
                // SWT colours created with new must be disposed by their creator; any caller still
                // holding this instance now has a disposed Color.
                generatedCodeColor.dispose();
            }
            // Display.getCurrent() is non-null only on an SWT UI thread, so these getters belong
            // on that thread.
            generatedCodeColor = new Color(Display.getCurrent(), tmp_RGB);
            return generatedCodeColor;
        }
    }

    /**
     * Get generated code background colour
     * 
     * @return Color
     */
    public static Color getBackgroundGeneratedCodeColor()
    {
        // get the preferences store

        IPreferenceStore store = PdpPacbasePlugin.getDefault().getPreferenceStore();

        // No empty-string check here: whatever PreferenceConverter.getColor yields for this key is
        // used as is.
        RGB tmp_RGB = PreferenceConverter.getColor(store, "com.ibm.pdp.pacbase.preferences.pdpbackgroundcolor");
        // Same cache rule as the foreground getter in one condition: a new Color is built when
        // none is cached or the RGB differs.
        if (backgroundGeneratedCodeColor == null || !PdpTool.areColorsEqual(tmp_RGB, backgroundGeneratedCodeColor.getRGB()))
        {
            if (backgroundGeneratedCodeColor != null)
            {
                backgroundGeneratedCodeColor.dispose();
            }
            backgroundGeneratedCodeColor = new Color(Display.getCurrent(), tmp_RGB);
        }
        return backgroundGeneratedCodeColor;
    }

    /**
     * Get Macro Code background Colour
     * 
     * @return Color
     */
    public static Color getMacroBackgroundColor()
    {
        IPreferenceStore store = PdpPacbasePlugin.getDefault().getPreferenceStore();
        RGB tmp_RGB = PreferenceConverter.getColor(store, "com.ibm.pdp.pacbase.preferences.pdpmacrobackgroundcolor");
        if (macroBackgroundCodeColour == null || !PdpTool.areColorsEqual(tmp_RGB, macroBackgroundCodeColour.getRGB()))
        {
            if (macroBackgroundCodeColour != null)
            {
                macroBackgroundCodeColour.dispose();
            }
            macroBackgroundCodeColour = new Color(Display.getCurrent(), tmp_RGB);
        }
        return macroBackgroundCodeColour;
    }

    /**
     * Same read, compare, dispose and rebuild steps as getMacroBackgroundColor, on its own key and
     * cache field.
     */
    public static Color getMacroForegroundColor()
    {
        IPreferenceStore store = PdpPacbasePlugin.getDefault().getPreferenceStore();
        RGB tmp_RGB = PreferenceConverter.getColor(store, "com.ibm.pdp.pacbase.preferences.pdpmacroforegroundcolor");
        if (macroForegroundCodeColour == null || !PdpTool.areColorsEqual(tmp_RGB, macroForegroundCodeColour.getRGB()))
        {
            if (macroForegroundCodeColour != null)
            {
                macroForegroundCodeColour.dispose();
            }
            macroForegroundCodeColour = new Color(Display.getCurrent(), tmp_RGB);
        }
        return macroForegroundCodeColour;
    }

    /**
     * Get MicroPattern background Colour
     * 
     * @return Color
     */
    public static Color getMicroPatternBackgroundColor()
    {
        IPreferenceStore store = PdpPacbasePlugin.getDefault().getPreferenceStore();
        RGB tmp_RGB = PreferenceConverter.getColor(store, "com.ibm.pdp.pacbase.preferences.pdpmpbackgroundcolor");
        if (mpBackgroundCodeColour == null || !PdpTool.areColorsEqual(tmp_RGB, mpBackgroundCodeColour.getRGB()))
        {
            if (mpBackgroundCodeColour != null)
            {
                mpBackgroundCodeColour.dispose();
            }
            mpBackgroundCodeColour = new Color(Display.getCurrent(), tmp_RGB);
        }
        return mpBackgroundCodeColour;
    }

    /**
     * Same steps as getMicroPatternBackgroundColor, on the foreground key and its own cache field.
     */
    public static Color getMicroPatternForegroundColor()
    {
        IPreferenceStore store = PdpPacbasePlugin.getDefault().getPreferenceStore();
        RGB tmp_RGB = PreferenceConverter.getColor(store, "com.ibm.pdp.pacbase.preferences.pdpmpforegroundcolor");
        if (mpForegroundCodeColour == null || !PdpTool.areColorsEqual(tmp_RGB, mpForegroundCodeColour.getRGB()))
        {
            if (mpForegroundCodeColour != null)
            {
                mpForegroundCodeColour.dispose();
            }
            mpForegroundCodeColour = new Color(Display.getCurrent(), tmp_RGB);
        }
        return mpForegroundCodeColour;
    }

    /**
     * Get MicroPattern Call background Colour
     * 
     * @return Color
     */
    public static Color getMicroPatternCallBackgroundColor()
    {
        IPreferenceStore store = PdpPacbasePlugin.getDefault().getPreferenceStore();
        RGB tmp_RGB = PreferenceConverter.getColor(store, "com.ibm.pdp.pacbase.preferences.pdpmpcallbackgroundcolor");
        if (mpCallBackgroundCodeColour == null || !PdpTool.areColorsEqual(tmp_RGB, mpCallBackgroundCodeColour.getRGB()))
        {
            if (mpCallBackgroundCodeColour != null)
            {
                mpCallBackgroundCodeColour.dispose();
            }
            mpCallBackgroundCodeColour = new Color(Display.getCurrent(), tmp_RGB);
        }
        return mpCallBackgroundCodeColour;
    }

    /**
     * Same steps as getMicroPatternCallBackgroundColor, on the call foreground key and its own
     * cache field.
     */
    public static Color getMicroPatternCallForegroundColor()
    {
        IPreferenceStore store = PdpPacbasePlugin.getDefault().getPreferenceStore();
        RGB tmp_RGB = PreferenceConverter.getColor(store, "com.ibm.pdp.pacbase.preferences.pdpmpcallforegroundcolor");
        if (mpCallForegroundCodeColour == null || !PdpTool.areColorsEqual(tmp_RGB, mpCallForegroundCodeColour.getRGB()))
        {
            if (mpCallForegroundCodeColour != null)
            {
                mpCallForegroundCodeColour.dispose();
            }
            mpCallForegroundCodeColour = new Color(Display.getCurrent(), tmp_RGB);
        }
        return mpCallForegroundCodeColour;
    }

    /**
     * Get Macro function code font colour
     * 
     * @return Color
     */
    public static Color getMacroFunctionForegroundColor()
    {
        // get the preferences store
        IPreferenceStore store = PdpPacbasePlugin.getDefault().getPreferenceStore();

        // An empty string means no value under this key.
        String exists = store.getString("com.ibm.pdp.pacbase.preference.pdpmacrofunctionforegroundcolor");
        if (exists == null || exists.equals(""))
        {
            // Writes the preference page's default RGB into the store, so this getter changes the
            // store as a side effect and later calls find a value.
            PreferenceConverter.setValue(store, "com.ibm.pdp.pacbase.preference.pdpmacrofunctionforegroundcolor",
                    PdpPacPreferencePage.DEFAULT_PDP_MACRO_FUNCTION_FOREGROUND_COLOR_RGB);
        }
        // Read after the possible write, so the RGB never comes from an empty value.
        RGB tmp_RGB = PreferenceConverter.getColor(store, "com.ibm.pdp.pacbase.preference.pdpmacrofunctionforegroundcolor");
        if (macroFunctionForegroundCodeColor == null || !PdpTool.areColorsEqual(tmp_RGB, macroFunctionForegroundCodeColor.getRGB()))
        {
            if (macroFunctionForegroundCodeColor != null)
            {
                macroFunctionForegroundCodeColor.dispose();
            }
            macroFunctionForegroundCodeColor = new Color(Display.getCurrent(), tmp_RGB);
        }
        return macroFunctionForegroundCodeColor;
    }

    /**
     * Get specific function code font colour
     * 
     * @return Color
     */
    public static Color getSpecificFunctionForegroundColor()
    {
        // get the preferences store
        IPreferenceStore store = PdpPacbasePlugin.getDefault().getPreferenceStore();

        // Same seeding as the macro function getter: an empty value is first replaced by the
        // page's default RGB for specific function code.
        String exists = store.getString("com.ibm.pdp.pacbase.preference.pdpspecfunctionforegroundcolor");
        if (exists == null || exists.equals(""))
        {
            PreferenceConverter.setValue(store, "com.ibm.pdp.pacbase.preference.pdpspecfunctionforegroundcolor",
                    PdpPacPreferencePage.DEFAULT_PDP_SPECIFIC_FUNCTION_FOREGROUND_COLOR_RGB);
        }
        // The cache check below matches the other getters: rebuild only when nothing is cached or
        // the RGB changed.
        RGB tmp_RGB = PreferenceConverter.getColor(store, "com.ibm.pdp.pacbase.preference.pdpspecfunctionforegroundcolor");
        if (specificFunctionForegroundCodeColor == null
                || !PdpTool.areColorsEqual(tmp_RGB, specificFunctionForegroundCodeColor.getRGB()))
        {
            if (specificFunctionForegroundCodeColor != null)
            {
                specificFunctionForegroundCodeColor.dispose();
            }
            specificFunctionForegroundCodeColor = new Color(Display.getCurrent(), tmp_RGB);
        }
        return specificFunctionForegroundCodeColor;
    }

    /**
     * Get whether function colours are enabled
     * 
     * @return boolean
     */
    public static boolean isFunctionColorEnabled()
    {

        // get the preferences store
        IPreferenceStore store = PdpPacbasePlugin.getDefault().getPreferenceStore();

        // The flag is kept as text; an empty string means nothing stored.
        String functionColorsEnabled = store.getString("com.ibm.pdp.pacbase.preference.pdpfunctioncolorenable");
        // A stored value is compared with the exact text "true", so "TRUE" or "yes" give false; an
        // empty value falls through to the last return, which is always true.
        if (functionColorsEnabled != null && !functionColorsEnabled.equals(""))
        {
            return functionColorsEnabled.equals("true");
        }
        // enabled by default
        return "true".equals("true");
    }

    /**
     * Get whether Macro function code font is bold in cobol editor
     * 
     * @return boolean
     */
    public static boolean isMacroFunctionBold()
    {

        // get the preferences store
        IPreferenceStore store = PdpPacbasePlugin.getDefault().getPreferenceStore();
        // Same rule as isFunctionColorEnabled: exact "true" for a stored value, true when empty.
        String macroFunctionBold = store.getString("com.ibm.pdp.pacbase.preference.pdpmacrofunctionbold");
        if (macroFunctionBold != null && !macroFunctionBold.equals(""))
        {
            return macroFunctionBold.equals("true");
        }
        // bold by default
        return "true".equals("true");
    }

    /**
     * Get whether specific function code font is bold in cobol editor
     * 
     * @return boolean
     */
    public static boolean isSpecificFunctionBold()
    {

        // get the preferences store
        IPreferenceStore store = PdpPacbasePlugin.getDefault().getPreferenceStore();
        // Same rule again for specific function code: exact "true" when stored, true when the key
        // is empty.
        String specificFunctionBold = store.getString("com.ibm.pdp.pacbase.preference.pdpspecificfunctionbold");
        if (specificFunctionBold != null && !specificFunctionBold.equals(""))
        {
            return specificFunctionBold.equals("true");
        }
        // bold by default
        return "true".equals("true");
    }

}
