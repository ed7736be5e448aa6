/*
 * Holds the localized messages for transformation and segment-instantiation errors as public
 * static strings, filled from a resource bundle when the class loads.
 */
package com.ibm.pdp.pacbase.migration.segments;

import org.eclipse.osgi.util.NLS;

public class SegmentsLabel extends NLS {

	public static String Transformation_TRANS_ERROR_FOR;
	public static String Transformation_TRANS_NALW;
	public static String Transformation_TRANS_REC_NB;
	public static String Transformation_TRANS_ERROR_TRSF;
	public static String Transformation_TRANS_METH_NALW;

	public static String PacbaseSegment_INST_CLNFE;
	public static String PacbaseSegment_INST_IAE;
	public static String PacbaseSegment_INST_IE;
	public static String PacbaseSegment_INST_ISEG;

	private static final String BUNDLE_NAME = "com.ibm.pdp.pacbase.migration.segments.Segments"; //$NON-NLS-1$
	public static final String copyright = "Licensed Materials - Property of Northwind Labs\n"
		+ "5724-T07\n"
		+ "(C) Copyright Northwind Labs 2010.   All rights reserved.\n"
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Labs.";

	static {
		// NLS assigns each public static String field the bundle entry whose key equals the field
		// name. Renaming a field therefore needs the same rename in the bundle named by
		// BUNDLE_NAME.
		NLS.initializeMessages(BUNDLE_NAME, SegmentsLabel.class);
	}

}
