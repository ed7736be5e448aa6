/*
 * Loads the localized micro pattern description labels through the Eclipse NLS mechanism. When the
 * class is first loaded, its static initializer asks NLS to fill every public static String field
 * from the properties bundle named by BUNDLE_NAME, matching each field to the bundle key with
 * exactly the same name. Callers then read the fields directly, for content assist and for source
 * built from micro patterns. The fields are shared global state set once, so renaming a field
 * means renaming its key in the bundle too.
 */
package com.ibm.pdp.pacbase.extension.micropattern;

import org.eclipse.osgi.util.NLS;

/**
 * Common labels for content assist and for source for the creation microPatterns
 */
public class DescriptionContentAssistMP extends NLS {
	/**
	 * The copyright string.
	 */
	static public final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright IBM Corp. 2017.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$ 

	/**
	 * Base name of the properties bundle, resolved on the class path from this fully qualified
	 * name; it must follow the package and class if either is moved or renamed.
	 */
	private static final String BUNDLE_NAME = "com.ibm.pdp.pacbase.extension.micropattern.DescriptionContentAssistMP";

	/**
	 * Each field below takes the bundle value with the same key; NLS gives a field whose key is
	 * missing from the bundle a "missing message" text instead of leaving it null.
	 */
	public static String MicroPatternHandler_INVALID_OPERANDE_VALUE;
	public static String ADBatchMicroPattern_DESCRIPTION;
	public static String ADMicroPattern_DESCRIPTION;
	public static String AD0MicroPattern_DESCRIPTION;
	public static String AD1MicroPattern_DESCRIPTION;
	public static String AD2MicroPattern_DESCRIPTION;
	public static String AD6MicroPattern_DESCRIPTION;
	public static String AD8MicroPattern_DESCRIPTION;
	public static String ADCMicroPattern_DESCRIPTION;
	public static String ADEMicroPattern_DESCRIPTION;
	public static String ADFMicroPattern_DESCRIPTION;
	public static String ADIMicroPattern_DESCRIPTION;
	public static String ADMMicroPattern_DESCRIPTION;
	public static String ADSMicroPattern_DESCRIPTION;
	public static String ADTMicroPattern_DESCRIPTION;
	public static String DADMicroPattern_DESCRIPTION;
	public static String DAOMicroPattern_DESCRIPTION;
	public static String DCDMicroPattern_DESCRIPTION;
	public static String DCFMicroPattern_DESCRIPTION;
	public static String DVDMicroPattern_DESCRIPTION;
	public static String DVFMicroPattern_DESCRIPTION;
	public static String DIDMicroPattern_DESCRIPTION;
	public static String DIFMicroPattern_DESCRIPTION;
	public static String TIFMicroPattern_DESCRIPTION;
	public static String TIMMicroPattern_DESCRIPTION;
	public static String OPEMicroPattern_DESCRIPTION;
	public static String RMicroPattern_DESCRIPTION;
	public static String WMicroPattern_DESCRIPTION;
	public static String WIMicroPattern_DESCRIPTION;
	public static String WEMicroPattern_DESCRIPTION;
	public static String WSMicroPattern_DESCRIPTION;
	public static String WFMicroPattern_DESCRIPTION;
	public static String MCIMicroPattern_DESCRIPTION;
	public static String SQLMicroPattern_DESCRIPTION;
	public static String OSCMicroPattern_DESCRIPTION;
	public static String OSDMicroPattern_DESCRIPTION;
	public static String OTPMicroPattern_DESCRIPTION;
	public static String PCBMicroPattern_DESCRIPTION;
	public static String ERUMicroPattern_DESCRIPTION;
	public static String ERRScreenMicroPattern_DESCRIPTION;
	public static String ERRCsserverMicroPattern_DESCRIPTION;
	public static String XDMicroPattern_DESCRIPTION;
	public static String XRUMicroPattern_DESCRIPTION;
	public static String XWMicroPattern_DESCRIPTION;
	public static String XRWMicroPattern_DESCRIPTION;
	public static String XUNMicroPattern_DESCRIPTION;
	public static String XTMicroPattern_DESCRIPTION;
	public static String XPMicroPattern_DESCRIPTION;
	public static String XRMicroPattern_DESCRIPTION;
	public static String XRNMicroPattern_DESCRIPTION;
	public static String YMicroPattern_DESCRIPTION;

	static {
		// initialize resource bundles
		NLS.initializeMessages(BUNDLE_NAME, DescriptionContentAssistMP.class);
	}

	/**
	 * The private constructor keeps the class from being instantiated, since it only carries
	 * static labels.
	 */
	private DescriptionContentAssistMP() {
	}
}
