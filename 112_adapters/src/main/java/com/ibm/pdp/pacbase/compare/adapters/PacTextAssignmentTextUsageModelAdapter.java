/*
 * Builds the comparison node for a text assignment text. The node comes from
 * PacAbstractTextLineUsageModelAdapter.createNode with the same root flag, and the ReferencedText
 * feature is then passed to populateNodeChildren on it.
 */
package com.ibm.pdp.pacbase.compare.adapters;

import com.ibm.pdp.compare.editor.model.UsageModelNode;
import com.ibm.pdp.mdl.pacbase.PacTextAssignmentText;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

/**
 * Usage Model adapter of PacTextAssignmentText entities
 * 
 */
public class PacTextAssignmentTextUsageModelAdapter extends
		PacAbstractTextLineUsageModelAdapter {

	/**
	 * Copyright
	 */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/** {@inheritDoc} */
	public UsageModelNode createNode(Object modelElement, boolean root) {
		PacTextAssignmentText entity = (PacTextAssignmentText) modelElement;

		UsageModelNode entityNode = super.createNode(entity, root);

		// The feature name is read from PacbasePackage metadata rather than written as a literal,
		// so renaming the feature in the model changes this string too.
		populateNodeChildren(entity, entityNode, PacbasePackage.eINSTANCE
				.getPacTextAssignmentText_ReferencedText().getName());

		return entityNode;
	}
}
