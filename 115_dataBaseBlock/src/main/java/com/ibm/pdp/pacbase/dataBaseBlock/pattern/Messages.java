/*
 * Holds localized strings for the block base pattern. A static block uses Eclipse NLS to fill each
 * public static String field from the bundle named by BUNDLE_NAME, matching keys to field names.
 */
package com.ibm.pdp.pacbase.dataBaseBlock.pattern;

import org.eclipse.osgi.util.NLS;

public class Messages {
  public static final String copyright = "Licensed Materials - Property of Acme Software\n" + //$NON-NLS-1$
          "5725-H03\n" + //$NON-NLS-1$
          "(C) Copyright Acme Software 2010,2014.   All rights reserved.\n" + //$NON-NLS-1$
          "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software."; //$NON-NLS-1$
    
private static final String BUNDLE_NAME = "com.ibm.pdp.pacbase.dataBaseBlock.pattern.messages"; //$NON-NLS-1$

/**
 * The bundle key must match this field name exactly for NLS to assign it.
 */
public static String PacbaseDataBaseBlockPattern_DATABASEBLOCK_GENERATION;

static {
    // initialize resource bundle
    NLS.initializeMessages(BUNDLE_NAME, Messages.class);
}

/**
 * A private constructor blocks instances, so the strings are reached only through the static
 * fields.
 */
private Messages() {}


}
