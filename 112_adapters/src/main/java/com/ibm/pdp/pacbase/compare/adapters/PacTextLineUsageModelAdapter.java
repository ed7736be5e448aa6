/*
 * Supplies comparison nodes for PacTextLine elements by casting the element and returning the node
 * that PacAbstractTextLineUsageModelAdapter.createNode builds, with no extra features.
 */
package com.ibm.pdp.pacbase.compare.adapters;

import com.ibm.pdp.compare.editor.model.UsageModelNode;
import com.ibm.pdp.mdl.pacbase.PacTextLine;

/**
 * Usage Model adapter of PacTextLine entities
 * 
 */
public class PacTextLineUsageModelAdapter extends
		PacAbstractTextLineUsageModelAdapter {

	/**
	 * Copyright
	 */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/** {@inheritDoc} */
	public UsageModelNode createNode(Object modelElement, boolean root) {
		// The cast is the only type check: any other element fails here with ClassCastException
		// before the parent is called.
		PacTextLine entity = (PacTextLine) modelElement;

		UsageModelNode entityNode = super.createNode(entity, root);

		return entityNode;
	}
}
