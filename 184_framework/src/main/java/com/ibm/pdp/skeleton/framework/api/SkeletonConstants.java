package com.ibm.pdp.skeleton.framework.api;

/**
 * Shared constants; classes implement this interface to use them unqualified. TAG_PREFIX may
 * appear anywhere on a line to mark a tag line, and each name in SkeletonPredefinedProperty is
 * referenced in skeleton text as $name.
 */
public interface SkeletonConstants {
	
	/**  copyright */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2014, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
	
	/** Property name describing pattern name */
	public static final String PATTERN_PROP = "pattern";
	
	/** the pattern name */
	public static final String SOURCE_CODE_PATTERN_NAME = "com.ibm.pdp.skeleton.pattern.sourcecode";
	
	/** the pattern version */
	public static final String SOURCE_CODE_VERSION = "1.0.0";

	/** TAG Prefix */
	public static final String TAG_PREFIX = "TAG:";
	
	/** MP component TAG Prefix */
	public static final String MP_TAG_PREFIX = "*!";
		
	/** MP header delimiter */
	public static final String MP_HEADER_DELIMITER = "/";
	
	/** MP character to create a Suite */
	public static final String MP_SUITE_CHARACTER = "*-";

	/** RPP skeleton type */
	public static final String RPP_SKELETON_TYPE = "ALL";
}
