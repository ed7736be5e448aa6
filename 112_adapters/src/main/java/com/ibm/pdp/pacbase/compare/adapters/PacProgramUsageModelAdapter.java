/*
 * Builds the compare-tree node for a PacProgram on top of the structured-language entity handling
 * in its superclass. When the program is the root and resolved, it also adds child nodes for the
 * CD, CP and GO line features, each looked up by feature name from the package metadata.
 */
package com.ibm.pdp.pacbase.compare.adapters;

import com.ibm.pdp.compare.editor.model.UsageModelNode;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

/**
 * PacProgram model usage adapter 
 * 
 *
 */
public class PacProgramUsageModelAdapter extends PacStructuredLanguageEntityUsageModelAdapter {

	public static final String copyright = "Licensed Materials - Property of Example Corp.\n5724-T07\n(C) Copyright Example Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/*
	 * Default constructor
	 */
	public PacProgramUsageModelAdapter() {

	}

	/*
	 * @see com.ibm.pdp.pacbase.compare.adapters.PacStructuredLanguageEntityUsageModelAdapter#createNode
	 */
	public UsageModelNode createNode(Object modelElement,boolean isTheRoot) {
		PacProgram entity = (PacProgram) modelElement;
		UsageModelNode newNode = super.createNode(entity, isTheRoot);
		// Only the compared root is expanded this far, and a proxy is unresolved, so its features
		// are not read.
		if(isTheRoot && !entity.eIsProxy()){
			populateNodeChildren(entity,newNode,PacbasePackage.eINSTANCE.getPacProgram_CDLines().getName());
			populateNodeChildren(entity,newNode,PacbasePackage.eINSTANCE.getPacProgram_CPLines().getName());
			populateNodeChildren(entity,newNode,PacbasePackage.eINSTANCE.getPacProgram_GOLines().getName());
		}
		return newNode;
	}
	
}
