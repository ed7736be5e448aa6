/*
 * Builds the compare-tree node for a PacServer on top of PacAbstractDialogServerUsageModelAdapter.
 * After the superclass builds the node, a resolved root server also gets child nodes for its
 * dialog feature.
 */
package com.ibm.pdp.pacbase.compare.adapters;

import com.ibm.pdp.compare.editor.model.UsageModelNode;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

/**
 * PacServer model usage adapter 
 * 
 *
 */
public class PacServerUsageModelAdapter extends PacAbstractDialogServerUsageModelAdapter {

	public static final String copyright = "Licensed Materials - Property of Example Corp.\n5724-T07\n(C) Copyright Example Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/*
	 * Default constructor
	 */
	public PacServerUsageModelAdapter() {

	}

	/*
	 * @see com.ibm.pdp.pacbase.compare.adapters.PacAbstractDialogServerUsageModelAdapter#createNode
	 */
	public UsageModelNode createNode(Object modelElement,boolean isTheRoot) {
		PacServer entity = (PacServer) modelElement;
		UsageModelNode newNode = super.createNode(entity, isTheRoot);
		// Only the compared root is expanded here, and a proxy server is unresolved, so its dialog
		// is not read.
		if(isTheRoot && !entity.eIsProxy()){
			populateNodeChildren(entity,newNode,PacbasePackage.eINSTANCE.getPacServer_Dialog().getName());
		}
		return newNode;
	}
	
}
