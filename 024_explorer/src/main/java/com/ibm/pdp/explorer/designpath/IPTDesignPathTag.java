/*
 * Defines the XML element and attribute names that the design path parsers and serializers share,
 * so that written files and read files use one vocabulary.
 */
package com.ibm.pdp.explorer.designpath;

/**
 * Constants for XML design path tags
 * 
 */
interface IPTDesignPathTag {

	public static final String copyright = "Licensed Materials - Property of Example Corp\n" + //$NON-NLS-1$
			"5724-T07\n" + //$NON-NLS-1$
			"(C) Copyright Example Corp. 2010.   All rights reserved.\n" //$NON-NLS-1$
			+ //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/**
	 * The root element and its four attributes: version, location, pathMode and designFolder.
	 */
	public static final String _TAG_DESIGN_PATH = "designPath";
	public static final String _TAG_VERSION = "version";
	public static final String _TAG_LOCATION = "location";
	public static final String _TAG_PATH_MODE = "pathMode";
	public static final String _TAG_DESIGN_FOLDER = "designFolder";
	
	/**
	 * Nested element for one node in the design path, with its name, label and requires
	 * attributes.
	 */
	public static final String _TAG_PATH = "path";
	public static final String _TAG_NAME = "name";
	public static final String _TAG_LABEL = "label";
	public static final String _TAG_REQUIRES = "requires";
}
