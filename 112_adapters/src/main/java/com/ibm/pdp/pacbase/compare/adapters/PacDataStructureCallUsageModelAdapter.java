/*
 * Builds the usage-tree node for a PacDataStructureCall. It creates the entity node, then passes
 * the DataStructure and SegmentCalls features to populateNodeChildren in that order. Label and
 * identity are inherited.
 */
package com.ibm.pdp.pacbase.compare.adapters;

import com.ibm.pdp.compare.editor.model.UsageModelNode;
import com.ibm.pdp.mdl.pacbase.PacDataStructureCall;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

/**
 * Define PacDataStructureCall usage model adapter.
 * 
 */
public class PacDataStructureCallUsageModelAdapter
	extends AbstractPacModelAdapter {
	/** Copyright */
	public final static String copyright =
		"Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
			"5724-T07\n" + //$NON-NLS-1$ 
			"(C) Copyright IBM Corp. 2010, 2011.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * {@inheritDoc}
	 */
	@Override
	public UsageModelNode createNode(Object modelElement, boolean root) {
		// The root flag has no effect. A modelElement that is not a PacDataStructureCall fails the
		// cast.
		PacDataStructureCall dataStructureCall = (PacDataStructureCall)modelElement;
		UsageModelNode node = createEntityNode(dataStructureCall);
		populateNodeChildren(dataStructureCall, node, PacbasePackage.eINSTANCE.getPacDataStructureCall_DataStructure().getName());
		populateNodeChildren(dataStructureCall, node, PacbasePackage.eINSTANCE.getPacDataStructureCall_SegmentCalls().getName());
		return node;
	}

}
