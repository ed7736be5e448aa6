/*
 * Supplies the message texts for field-validation errors, such as an invalid value or a
 * non-numeric field. NLS fills each public static String field from the bundle named by
 * BUNDLE_NAME when the class first loads.
 */
package com.ibm.pdp.liberr.nls;

import org.eclipse.osgi.util.NLS;

public class LibErrGenerated extends NLS{
	
	private static final String BUNDLE_NAME = "com.ibm.pdp.liberr.nls.LibErrGenerated";

	public static final String  copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	public static String INVALID_ABSENCE_FOR_THE_FIELD;
	public static String INVALID_PRESENCE_FOR_THE_FIELD;
	public static String INVALID_VALUE_FOR_THE_FIELD;
	public static String NON_NUMERICAL_CLASS_FIELD;
	public static String NON_ALPHABETICAL_CLASS_FIELD;
	
	static {
		// initializeMessages matches bundle keys to field names, so a field renamed apart from its
		// key no longer gets that message.
		NLS.initializeMessages(BUNDLE_NAME, LibErrGenerated.class);
	}

}
