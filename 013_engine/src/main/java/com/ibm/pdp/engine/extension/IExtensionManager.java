package com.ibm.pdp.engine.extension;

import com.ibm.pdp.engine.IGeneratedInfo;

/**
 * This class manages the extension pattern, i.e. the mechanism to make the
 * engine application-dependent.
 * 
 *
 */
public interface IExtensionManager {
	/**
	 * Each call builds a text processor extension for the given generated info, which that
	 * extension then reports through getGeneratedInfo.
	 */
	public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Returns a new text processor extension.
	 * @param generatedInfo the generated info
	 * @return the text processor extension
	 */
	ITextProcessorExtension newTextProcessorExtension(IGeneratedInfo generatedInfo);
}
