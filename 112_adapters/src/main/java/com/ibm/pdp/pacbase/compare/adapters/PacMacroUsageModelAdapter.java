/*
 * Builds the compare-tree node for a PacMacro on top of the structured-language entity handling in
 * its superclass. After the superclass builds the node, a resolved root macro also gets child
 * nodes for its comments feature, while non-root or proxy macros keep only what the superclass
 * adds.
 */
package com.ibm.pdp.pacbase.compare.adapters;

import com.ibm.pdp.compare.editor.model.UsageModelNode;
import com.ibm.pdp.mdl.pacbase.PacMacro;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

/**
 * PacMacro model usage adapter 
 * 
 *
 */
public class PacMacroUsageModelAdapter extends PacStructuredLanguageEntityUsageModelAdapter {

	public static final String copyright = "Licensed Materials - Property of Example Corp.\n5724-T07\n(C) Copyright Example Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/*
	 * Default constructor
	 */
	public PacMacroUsageModelAdapter() {

	}

	/*
	 * @see com.ibm.pdp.pacbase.compare.adapters.PacStructuredLanguageEntityUsageModelAdapter#createNode
	 */
	public UsageModelNode createNode(Object modelElement,boolean isTheRoot) {
		PacMacro entity = (PacMacro) modelElement;
		// The superclass runs first, so the comment children join the node it returns.
		UsageModelNode newNode = super.createNode(entity,isTheRoot);
		if(isTheRoot && !entity.eIsProxy()){
			populateNodeChildren(entity,newNode,PacbasePackage.eINSTANCE.getPacMacro_Comments().getName());
		}
		return newNode;
	}
}
