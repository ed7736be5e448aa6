/*
 * Holds the design view's translatable strings as public static fields, which the NLS loader fills
 * from a properties bundle when the class is first loaded; callers read the fields directly and
 * never create an instance.
 */
package com.ibm.pdp.framework.designview;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
    /**
     * Base name of the properties bundle; the loader resolves locale variants from it.
     */
    private static final String BUNDLE_NAME = "com.ibm.pdp.framework.designview.messages"; //$NON-NLS-1$
    
    // Messages
    public static String PdpDesignView_COL1_LABEL;
    public static String PdpDesignView_COL2_LABEL;
    public static String PdpDesignView_GENERATE_CODE_ACTION_LABEL;
    public static String PdpDesignView_GENERATE_CODE_ACTION_TOOLTIP;
    public static String PdpDesignView_GENERATE_AND_SAVE_ACTION_LABEL;
    public static String PdpDesignView_GENERATE_AND_SAVE_ACTION_TOOLTIP;
    public static String PdpDesignView_NO_DESIGN_AVAILABLE;
    public static String PdpDesignView_OPEN_DESIGN_ACTION_LABEL;
    public static String PdpDesignView_OPEN_DESIGN_ACTION_TOOLTIP;
    public static String PdpDesignView_ERROR_IN_MODEL_PREVENTS_GENERATION;
    public static String PdpDesignView_GENERATION_RECOMMENDED_TOOLTIP;
    public static String PdpDesignView_DESIGN_VIEW_DEPRECATED;
    
    public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2010, 2020.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
    
    // Use a static block to load this bundle's translatable strings into this class's static variables...
    static {
        // Each static field is matched by name to a key in the bundle, so renaming a field without
        // its key leaves the field without its intended text.
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    // This class cannot be instantiated.
    private Messages() {       
    }
}
