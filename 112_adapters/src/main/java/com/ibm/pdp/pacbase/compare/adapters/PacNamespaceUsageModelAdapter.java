/*
 * Builds a compare-tree node for a PacNamespace with no child features. createNode casts the
 * element and calls the inherited createEntityNode, ignoring isTheRoot, and naming and ids come
 * from the superclass because neither is overridden here.
 */
package com.ibm.pdp.pacbase.compare.adapters;

import com.ibm.pdp.compare.editor.model.UsageModelNode;
import com.ibm.pdp.mdl.pacbase.PacNamespace;

/**
 * PacNamespace model usage adapter 
 * 
 *
 */
public class PacNamespaceUsageModelAdapter extends AbstractPacModelAdapter {

	public static final String copyright = "Licensed Materials - Property of Example Corp.\n5724-T07\n(C) Copyright Example Corp. 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/*
	 * Default constructor
	 */
	public PacNamespaceUsageModelAdapter() {

	}

	/*
	 * @see com.ibm.pdp.pacbase.compare.adapters.AbstractPacModelAdapter#createNode
	 */
	public UsageModelNode createNode(Object modelElement,boolean isTheRoot) {
		PacNamespace entity = (PacNamespace) modelElement;
		return createEntityNode(entity);
	}
	
}
