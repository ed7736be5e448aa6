/*
 * Loads localized message strings through Eclipse NLS, whose static initializer fills each public
 * static String field with the bundle entry of the same name when the class is first initialized.
 */
package com.ibm.pdp.pacbase.csclient.pattern;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

	private static final String BUNDLE_NAME = "com.ibm.pdp.pacbase.csclient.pattern.messages"; //$NON-NLS-1$

 /**
  * Filled by NLS from the bundle and read by the client pattern as its generation menu label.
  */
 public static String PacbaseCSClientPattern_CLIENT_SCREEN_GENERATION;

 public static final String copyright = "Licensed Materials - Property of Sample Vendor\n" + //$NON-NLS-1$
   "5724-T07\n" + //$NON-NLS-1$
   "(C) Copyright Sample Vendor 2010.   All rights reserved.\n" + //$NON-NLS-1$
   "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor."; //$NON-NLS-1$

 static {
  // initialize resource bundle
  NLS.initializeMessages(BUNDLE_NAME, Messages.class);
 }

 private Messages() {
 }
}
