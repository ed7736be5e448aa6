/*
 * String names for the elements of the .pdppath XML, with the nesting shown in the trailing
 * comments, plus the two values the split-mode element may hold.
 */
package com.ibm.pdp.pdppath.nature;

/**
 * Tags used in .pdppath file
 */
public interface IPdpPathTag {

	/**
	 * Interface fields are implicitly public, static and final, so these are compile-time
	 * constants that can serve as switch labels.
	 */
	String _TAG_PDP_PATH  				= "pdp_path"; 				// <pdp_path>

	String _TAG_VERSION  				= "version"; 				//      <version>
	
	String _TAG_RPP_PATH_ROOT 			= "rppRootPath"; 			// 	<rppRootPath>
	
	String _TAG_PDP_META_PATH_ROOT 		= "pdpRootPath"; 			// 	<pdpRootPath>

	String _TAG_PDP_GEN_PATH_ROOT 		= "genRootPath"; 			// 	<genRootPath>
	
	String _TAG_SPLIT_GEN 				= "splitMode";			 	// 	<splitMode>
	
	/**
	 * Y and N are the only split-mode values defined here.
	 */
	String _TAG_SPLIT_GEN_TRUE_VALUE	= "Y";					 	// 	<splitMode/>Y<
	
	String _TAG_SPLIT_GEN_FALSE_VALUE	= "N";					 	// 	<splitMode/>N<
	
	static String copyright = "Licensed Materials - Property of IBM\n" +
    """
    5724-T07
    (C) Copyright IBM Corp. 2010.   All rights reserved.
    US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.""";
}
