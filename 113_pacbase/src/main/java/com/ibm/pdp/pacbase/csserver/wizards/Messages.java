/*
 * Holds the localized message texts for the server-function wizard. The static initializer runs
 * Eclipse NLS binding once, when the class loads, so every public static String field below is
 * filled before any caller reads it.
 */
package com.ibm.pdp.pacbase.csserver.wizards;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
  public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n" +
		                                 "(C) Copyright IBM Corp. 2014.   All rights reserved.\n" +
		                                 "US Government Users Restricted Rights - Use, duplication or disclosure " +
		                                 "restricted by GSA ADP Schedule Contract with IBM Corp.";

  /**
   * Base name of the properties bundle; NLS looks for messages.properties (and locale variants) in
   * this package.
   */
  private static final String BUNDLE_NAME = "com.ibm.pdp.pacbase.csserver.wizards.messages";
	/**
	 * NLS assigns each of these fields by matching its exact name to a key in the bundle, so
	 * renaming a field without renaming the key breaks the lookup.
	 */
	public static String ServerFunctionCreator_CASE_NOT_YET_SUPPORTED;
  public static String ServerFunctionCreator_EXPECTED_POSITIONING_VALUES;
  public static String ServerFunctionCreator_NO_MODIFICATION_HAS_BEEN_DONE;
  public static String ServerFunctionCreator_PB_FINDING_INSERTION_POSITION;
  public static String ServerFunctionCreator_REFERENCED_FUNCTION_COULD_NOT_BE_FOUND;
  public static String ServerFunctionCreator_RELATIVE_POSITIONING_MISSING;
  public static String ServerFunctionCreator_SUB_FUNCTIONS_ALREADY_PRESENT;
  public static String ServerFunctionCreator_SUB_FUNCTIONS_OF;
  public static String ServerFunctionCreator_PROCDIV_TAG_NOT_FOUND;
  public static String ServerFunctionCreator_UPDATE_PATTERN_SERVER_NOT_SUPPORTED;
	
	static {
		// initialize resource bundle
    NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private so the class only serves as a holder of static fields.
	 */
	private Messages() {
	}
}
