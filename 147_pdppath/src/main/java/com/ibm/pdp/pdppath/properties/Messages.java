/*
 * Holds the language-dependent texts of the PDP path property page. Each public static String
 * field is filled when the class loads: NLS reads the properties bundle named below and matches
 * its keys to field names.
 */
package com.ibm.pdp.pdppath.properties;

import org.eclipse.osgi.util.NLS;

/**
 * Language-dependent messages for the PDP path property page.
 */
@SuppressWarnings("nls")
public class Messages extends NLS {
    /**
     * NLS resolves this base name through the class loader, so the messages properties file must
     * sit in this package; locale variants of it add a suffix such as _fr.
     */
    private static final String BUNDLE_NAME = "com.ibm.pdp.pdppath.properties.messages"; //$NON-NLS-1$
    
	/**
	 * Each field name must equal a key in the bundle, so renaming one without the other breaks the
	 * lookup.
	 */
	public static String PDPPathPropertyPage_A_meta_destination_file;
	public static String PDPPathPropertyPage_A_generated_destination;
	
	public static String PDPPathPropertyPage_Separate_pdp;
	public static String PDPPathPropertyPage_Separate_gen;
	
	public static String PDPPathPropertyPage_RPP_root_folder;
	public static String PDPPathPropertyPage_The_RPP_root_folder;
	
	public static String PDPPathPropertyPage_The_file_does_not;
	
	public static String PDPPathPropertyPage_Destination_already_exists;

	public static final String copyright = "Licensed Materials - Property of IBM\n" +
    """
    5724-T07
    (C) Copyright IBM Corp. 2010, 2012.   All rights reserved.
    US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.""";
	
    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * Constructor.
     */
    private Messages() {
    }
}
