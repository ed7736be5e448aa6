/*
 * Binds the localized texts of the framework preference page. The static initializer asks Eclipse
 * NLS to load the properties bundle named by BUNDLE_NAME and to assign each entry to the public
 * static String field whose name matches its key. PdpPreferencePage reads these fields for its
 * labels, group titles and checkbox texts. Touching any field first runs this class's static
 * initializer, so the values are loaded before the page copies them.
 */
package com.ibm.pdp.framework.preferences;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	
	   /**
	    * Base name of the properties bundle. Renaming the package or the properties file requires
	    * changing this value to match.
	    */
	   private static final String BUNDLE_NAME = "com.ibm.pdp.framework.preferences.messages";//$NON-NLS-1$
	   
	   /**
	    * Each field name must match a key in the bundle exactly. For a field with no matching key,
	    * NLS assigns a missing-message placeholder instead of a translated text.
	    */
	   public static String PdpPreferencePage_ALLOW_GENERATION_FROM_OTHER_DESIGN ;
	   public static String PdpPreferencePage_CHANGE_FONT_BUTTON_LABEL;
	   public static String PdpPreferencePage_DESIGNVIEW_FONT_GROUP_TITLE;
	   public static String PdpPreferencePage_HIDE_HIDDEN_NODES;
	   public static String PdpPreferencePage_DISPLAY_LONG_LABELS;
	   public static String PdpPreferencePage_OPEN_GSV_SYSTEMATICALLY_LABEL;
	   public static String PdpPreferencePage_GCSV_PARAMETERIZATION;
	   
	   public static String PdpPreferencePage_CHAR_TO_SHOW_DESYNCHRO_LABEL;
	   public static String PdpPreferencePage_CHAR_TO_SHOW_DESYNCHRO_GROUP_LABEL;
	   public static String PdpPreferencePage_SCREEN_EMULATOR_GROUP_LABEL;
	   public static String PdpPreferencePage_SCREEN_EMULATOR_PORT_LABEL;
	   public static String PdpPreferencePage_SCREEN_EMULATOR_EXTERNAL_LABEL;
	   
	   public static String PdpPreferencePage_EXPANDED_TREE_GROUP_LABEL;
	   public static String PdpPreferencePage_EXPANDED_TREE_OPENING;
	   
	   public static String PdpPreferencePage_BUTTON_POSITION_LABEL;
	   public static String PdpPreferencePage_BUTTON_POSITION_R;
	   public static String PdpPreferencePage_BUTTON_POSITION_L;
	   public static String PdpPreferencePage_BUTTON_POSITION_T;
	   
	   static {
		   // initialize resource bundle
		   NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	   }
	   
	   /**
	    * Not instantiable: all members are static.
	    */
	   private Messages() {
	   }
	   
	   public static final String copyright = "Licensed Materials - Property of Example\n" //$NON-NLS-1$
                                              + "5725-H03\n" //$NON-NLS-1$
                                              + "(C) Copyright Example Corp. 2010, 2018.  " //$NON-NLS-1$
                                              + " All rights reserved.\n" //$NON-NLS-1$
                                              + "US Government Users Restricted Rights - Use, duplication or "//$NON-NLS-1$
                                              + "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";//$NON-NLS-1$

}
