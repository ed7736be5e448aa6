/*
 * Builds a flat list of DefaultFunction entries from generated info, one per tag that
 * GeneratedFunctionsCursor visits. Each entry's dependent count comes from the nesting of the
 * tags.
 */
package com.ibm.pdp.pacbase.extension.organize;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedTag;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TestTree {

	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2014, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	protected List<IFunction> buildGeneratedFunctions(IGeneratedInfo genInfo) {
		Map<String, IFunction> functionsFromName = new HashMap<String, IFunction>();
		List<IFunction> functions = new ArrayList<IFunction>();
		GeneratedFunctionsCursor cursor = new GeneratedFunctionsCursor(genInfo);
		while (cursor.searchNextFunction()) {
			IGeneratedTag tag = cursor.tag();
			String tagName = tag.getName();
			// The tag name serves as both tag and COBOL name, and the level comes from the cursor.
			// Counts start at 0.
			IFunction function = new DefaultFunction(tagName, tagName, cursor.level(),0, null, null);
			// each ancestor already built gets one more dependent
			for (IGeneratedTag ancestor = tag.getParent(); ancestor != null; ancestor = ancestor.getParent()) {
				// Ancestors not yet in the map are skipped. So for A containing B containing C,
				// visited in that order, A ends with 2 dependents and B with 1.
				IFunction ancestorFunction = functionsFromName.get(ancestor.getName());
				if (ancestorFunction != null)
					ancestorFunction.setNbOfDependents(ancestorFunction.getNbOfDependents() + 1);
			}
			functions.add(function);
			functionsFromName.put(tagName, function);
		}
		return functions;
	}
}
