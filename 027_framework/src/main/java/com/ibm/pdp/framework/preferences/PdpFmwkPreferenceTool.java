/*
 * Reads the framework's preference values from the plug-in preference store and returns them as
 * typed results. Each accessor first fills the shared static _store if it is still null, then
 * looks up a key declared on PdpPreferencePage. The four flags stored as strings count as true
 * unless the stored text is "false" in any case, so an unset key, which the store returns as an
 * empty string, reads as true, matching the page's defaults. The external-emulator flag is instead
 * read with the store's native boolean conversion.
 */
package com.ibm.pdp.framework.preferences;

import com.ibm.pdp.framework.PdpPlugin;

import org.eclipse.jface.preference.IPreferenceStore;

/**
 * A Preference tool
 * 
 *
 */
public class PdpFmwkPreferenceTool {

    /**
     * Cached store, filled by whichever accessor runs first and then shared by all of them.
     */
    private static IPreferenceStore _store;

    public static final String copyright = "Licensed Materials - Property of Example\n" //$NON-NLS-1$
                                           + "5725-H03\n" //$NON-NLS-1$
                                           + "(C) Copyright Example Corp. 2011, 2016.  " //$NON-NLS-1$
                                           + " All rights reserved.\n" //$NON-NLS-1$
                                           + "US Government Users Restricted Rights - Use, duplication or "//$NON-NLS-1$
                                           + "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";//$NON-NLS-1$

    /**
     * @return true if long labels have to be displayed
     */
    public static boolean displayNodesLongLabels () {
    	if (_store == null) {
    		 _store = PdpPlugin.getDefault().getPreferenceStore();
    	}
        String pref = _store.getString (PdpPreferencePage.DISPLAY_NODES_LONG_LABEL_PREF);
        // Only the text "false", ignoring case, disables the option; for example "" or "TRUE" both
        // return true.
        if ("false".equalsIgnoreCase(pref)) {
        	return false;
        }
        return true;   
    }
    
    /**
     * @return true if generation from another design can override previous generated files
     */
    public static boolean allowOverrideGeneratedFileFromOtherDesign () {
    	if (_store == null) {
    		 _store = PdpPlugin.getDefault().getPreferenceStore();
    	}
        // Parsed the same way as displayNodesLongLabels: any text other than "false" means
        // overriding is allowed.
        String pref = _store.getString (PdpPreferencePage.ALLOW_OVERIDE_GENERATED_FILE_FROM_OTHER_DESIGN_PREF);
        if ("false".equalsIgnoreCase(pref)) {
        	return false;
        }
        return true;   
    }    
    
    /**
     * @return true if hidden nodes have to be hidden
     */
    public static boolean hideHiddenNodes () {
    	if (_store == null) {
    		 _store = PdpPlugin.getDefault().getPreferenceStore();
    	}
        // Same rule: hidden nodes are hidden unless the stored text is "false".
        String pref = _store.getString (PdpPreferencePage.HIDE_HIDDEN_NODES_PREF);
        if ("false".equalsIgnoreCase(pref)) {
        	return false;
        }
        return true;   
    }    
    
    /**
     * @return the font to use in DesignView  
     */
    public static String getDesignViewFont () {
       if (_store==null) {
           _store = PdpPlugin.getDefault().getPreferenceStore();
       }
       // Returns the raw font string in StringConverter format, or an empty string if the page has
       // never written one; callers do the conversion.
       return _store.getString (PdpPreferencePage.DESIGNVIEW_FONT_KEY);
    }
    
    /**
     * @return the port Number
     */
    public static String getScreenEmulatorPortNumber () {
       if (_store==null) {
           _store = PdpPlugin.getDefault().getPreferenceStore();
       }
       // Returned as text with no conversion or range check. The page writes only text that parses
       // as an int, or the default port.
       return _store.getString (PdpPreferencePage.SCREEN_EMULATOR_PORT_NUMBER_KEY);
    }

    /**
     * @return the screen emulator external
     */
    public static boolean isScreenEmulatorExternal () {
      if (_store==null) {
          _store = PdpPlugin.getDefault().getPreferenceStore();
      }
      // Read with getBoolean because the page stores this key as a boolean; an unset key reads as
      // false.
      return _store.getBoolean (PdpPreferencePage.SCREEN_EMULATOR_EXTERNAL_KEY);
    }
    
    /**
     * @return true if GSV has to be opened
     */
    public static boolean isGCSViewToBeOpened () {
    	if (_store==null) {
    		_store = PdpPlugin.getDefault().getPreferenceStore();
    	}
        String pref = _store.getString (PdpPreferencePage.PDP_OPEN_GSV_SYSTEMATICALLY_PREF);
        // Same "false"-only rule as the other string flags, so the view opens by default.
        if ("false".equalsIgnoreCase(pref)) {
        	return false;
        }
        return true;
    }
    
    /**
     * 
     * @return the character to show desynchronized elements
     */
    public static char getCharToShowDesynchronization () {
        if (_store == null) {
        	_store = PdpPlugin.getDefault().getPreferenceStore();
       }
       String str = _store.getString (PdpPreferencePage.CHAR_TO_SHOW_DESYNCHRO_KEY);
       // An empty value means the page has not stored a choice yet, so the first authorized
       // character is used. Otherwise only the first char of the stored text is returned; for
       // example "#" yields '#'.
       if (str == null || str.isEmpty()) {
    	   return PdpPreferencePage.DEFAULT_CHAR_TO_SHOW_DESYNCHRO.charAt(0);
       }
       else {
    	   return str.charAt(0);
       }
    }
    

}
