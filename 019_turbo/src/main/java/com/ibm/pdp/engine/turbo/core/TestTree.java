/*
 * Builds a flat list of functions, one DefaultFunction per tag the GeneratedFunctionsCursor finds,
 * in cursor order. Each function takes the cursor's level and starts with no location, no
 * reference and zero dependents. Its dependents count grows as descendant tags are found later.
 */
package com.ibm.pdp.engine.turbo.core;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.engine.turbo.function.util.IFunction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TestTree {

	/** Copyright */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor Corp. 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.";

	protected List<IFunction> buildGeneratedFunctions(IGeneratedInfo genInfo) {
		// Functions to accumulate as we find tags
		Map<String, IFunction> functionsFromName = new HashMap<String, IFunction>();
		List<IFunction> functions = new ArrayList<IFunction>();
		// Cursor in tags, looking for functions
		GeneratedFunctionsCursor cursor = new GeneratedFunctionsCursor(genInfo);
		while (cursor.searchNextFunction()) {
			IGeneratedTag tag = cursor.tag();
			String tagName = tag.getName();
			// Add function
			IFunction function = new DefaultFunction(tagName, tagName,
					cursor.level(), 0, null, null);
			// Update also the # of dependents of the ancestors
			IGeneratedTag ancestor = tag.getParent();
			// The walk climbs every parent up to the root. Each ancestor already registered as a
			// function gains one dependent, so a function counts all its descendants, not only its
			// children. Ancestors the cursor never returned are skipped.
			while (ancestor != null) {
				IFunction ancestorFunction = functionsFromName.get(ancestor
						.getName());
				if (ancestorFunction != null) {
					ancestorFunction.setNbOfDependents(ancestorFunction
							.getNbOfDependents() + 1);
				}
				ancestor = ancestor.getParent();
			}
			functions.add(function);
			// Because the map is keyed by tag name, a later tag with the same name replaces the
			// earlier one in ancestor lookups.
			functionsFromName.put(tagName, function);
		}
		return functions;
	}

}
