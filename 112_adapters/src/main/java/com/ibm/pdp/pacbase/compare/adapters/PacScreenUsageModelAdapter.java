/*
 * Builds the compare-tree node for a PacScreen on top of the dialog handling in
 * PacAbstractDialogUsageModelAdapter. The superclass node comes first, then a resolved root screen
 * also gets children for its CE lines and its dialog feature, while non-root or proxy screens keep
 * only what the superclass adds.
 */
package com.ibm.pdp.pacbase.compare.adapters;

import com.ibm.pdp.compare.editor.model.UsageModelNode;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

/**
 * PacScreen model usage adapter 
 * 
 *
 */
public class PacScreenUsageModelAdapter extends PacAbstractDialogUsageModelAdapter {

	public static final String copyright = "Licensed Materials - Property of Example Corp.\n5724-T07\n(C) Copyright Example Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/*
	 * Default constructor
	 */
	public PacScreenUsageModelAdapter() {

	}

	/*
	 * @see com.ibm.pdp.pacbase.compare.adapters.PacAbstractDialogUsageModelAdapter#createNode
	 */
	public UsageModelNode createNode(Object modelElement,boolean isTheRoot) {
		PacScreen entity = (PacScreen) modelElement;
		UsageModelNode newNode = super.createNode(entity, isTheRoot);
		// Proxies are unresolved references, so their features are left unread.
		if(isTheRoot && !entity.eIsProxy()){
			populateNodeChildren(entity,newNode,PacbasePackage.eINSTANCE.getPacScreen_CELines().getName()); 
			populateNodeChildren(entity,newNode,PacbasePackage.eINSTANCE.getPacScreen_Dialog().getName()); 
		}
		return newNode;
	}
	
}
