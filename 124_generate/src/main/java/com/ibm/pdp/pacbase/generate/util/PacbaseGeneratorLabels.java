/*
 * Provides the generator's localized labels: the static initializer has NLS load the
 * PacbaseGenerator bundle into the public String fields by name, and the two getString methods
 * format a label with optional parameters.
 */
package com.ibm.pdp.pacbase.generate.util;

import org.eclipse.osgi.util.NLS;

/**
 * The Class PacbaseGeneratorLabels.
 */
public class PacbaseGeneratorLabels extends NLS {

  public static final String copyright = 
      "Licensed Materials - Property of Example Vendor\n"
      +"5725-H03\n"
      +"(C) Copyright Example Vendor 2010, 2017.   All rights reserved.\n"
      +"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	private static final String BUNDLE_NAME = "com.ibm.pdp.pacbase.generate.util.PacbaseGenerator"; //$NON-NLS-1$
	
	public static String DEFAULT_MESS;
	public static String ERROR_MESS;
	public static String EXTRACTION_FAILED_FOR;
	public static String GENERATION_FAILED_FOR;
	public static String GENERATION_PROCESS;
	public static String SEE_ERROR_LOG_FOR_DETAILS;
	public static String NO_GENERATION_PROCESS;
    public static String NO_LOCATION_FOR_FOLDER;		
	public static String RPP_MISSIING_LICENSE_TITLE;
	public static String RPP_MISSIING_LICENSE_MESSAGE;		

	static {
		NLS.initializeMessages(BUNDLE_NAME, PacbaseGeneratorLabels.class);
	}
	
    /**
     * 
     * @param pKey propertie Key
     * @return propertie
     */
    public static String getString(String pKey) {
        // NLS.bind formats the string passed in instead of looking it up, so pKey must already be
        // label text such as ERROR_MESS, not a bundle key.
        return NLS.bind(pKey, null);
    }
    
    /**
     * 
     * @param pKey propertie Key
     * @param pParams parameters to pass to label
     * @return propertie
     */
    public static String getString(String pKey, Object[] pParams) {
        // Placeholders {0}, {1} and so on in the label are replaced by the matching elements of
        // pParams; a label Failed for {0} with one parameter X gives Failed for X.
        return NLS.bind(pKey, pParams);
    }
}
