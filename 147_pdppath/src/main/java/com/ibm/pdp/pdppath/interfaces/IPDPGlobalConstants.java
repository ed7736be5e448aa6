package com.ibm.pdp.pdppath.interfaces;

/**
 * PDP global interface.
 */
public interface IPDPGlobalConstants {
	
	/** Copyright. */
	public static String copyright = "Licensed Materials - Property of IBM\n" + "5724-T07\n"
            + "(C) Copyright IBM Corp. 2012.   All rights reserved.\n"
            + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	
	/** PDP File extension */
	public static final String	PDP_FILE_EXTENSION			= "pdp";

    /** Absolute mode indicator for relative pathes */
    public final char ABSOLUTE_MODE_INDICATOR 				= '%';
    
}
