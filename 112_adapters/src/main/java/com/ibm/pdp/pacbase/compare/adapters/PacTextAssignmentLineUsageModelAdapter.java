/*
 * Builds the comparison node for a text assignment line. It first takes the node from
 * PacAbstractTextLineUsageModelAdapter.createNode, then passes the AssignmentCalls and
 * EndAssignmentCalls features to populateNodeChildren on that same node. Unlike the root-checking
 * entity adapters, these feature calls run whatever the root flag is.
 */
package com.ibm.pdp.pacbase.compare.adapters;

import com.ibm.pdp.compare.editor.model.UsageModelNode;
import com.ibm.pdp.mdl.pacbase.PacTextAssignmentLine;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

/**
 * Usage Model adapter of PacTextAssignmentLine entities
 * 
 */
public class PacTextAssignmentLineUsageModelAdapter extends
		PacAbstractTextLineUsageModelAdapter {

	/**
	 * Copyright
	 */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/** {@inheritDoc} */
	public UsageModelNode createNode(Object modelElement, boolean root) {
		PacTextAssignmentLine entity = (PacTextAssignmentLine) modelElement;

		// The parent builds the base node, so both features here are handled after it.
		UsageModelNode entityNode = super.createNode(entity, root);

		PacbasePackage pacbasePackage = PacbasePackage.eINSTANCE;
		populateNodeChildren(entity, entityNode, pacbasePackage
				.getPacTextAssignmentLine_AssignmentCalls().getName());
		populateNodeChildren(entity, entityNode, pacbasePackage
				.getPacTextAssignmentLine_EndAssignmentCalls().getName());

		return entityNode;
	}
}
