/*
 * Server variant of the GT handler. When the parent finds no function for level "05", it takes the
 * first three characters of the current tag name. That prefix is accepted as the function if the
 * ATTACH text contains it followed by "=".
 */
package com.ibm.pdp.pacbase.csserver.extension.micropattern;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.pacbase.dialogcommon.extension.micropattern.GTMicroPatternHandler;

/**
 * Handler of GTXX pattern for server : when no function is found, looks
 * for the function in the attach property of the procedure
 */
public class GTServerMicroPatternhandler extends GTMicroPatternHandler {

	public static final String copyright = //
			"Licensed Materials - Property of Example Corp\n" +
			"5725-H03\n" +
			"(C) Copyright Example Corp. 2017.  " +
			" All rights reserved.\n" +
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	@Override
	protected String searchFunction(IMicroPattern microPattern, String valueToSearch, boolean inUserCode) {
		String result = super.searchFunction(microPattern, valueToSearch, inUserCode);
		// Only the null, level-"05" case is extended; every other result from the parent is
		// returned unchanged.
		if (result == null && "05".equals(valueToSearch)) {
			IBuilderTag tag = CurrentTag(microPattern);
			// For the tag "F10XYZ", fct is "F10", and it is returned if the ATTACH text contains
			// "F10=". The tag name needs at least three characters.
			String fct = tag.getName().substring(0,3);
			String attachProp = MicroPatternUtilities.SearchAttachProperty(tag, microPattern);
			int index = -1;
			if (attachProp != null)
				index = attachProp.indexOf(fct + "=");
			if (index != -1) 	{ // find the function
				result = fct;
			}
			
		}
		return result;
	}
	
	/**
	 * The label is the tag's full name.
	 */
	protected String getLabel(IBuilderTag tag) {
		return tag.getName();
	}
	
}
