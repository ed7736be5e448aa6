/*
 * Builds the usage-tree node for a PacDataElement on top of the radical-entity node. The
 * superclass builds the node first, then the DLines, GCLines and GELines features are passed to
 * populateNodeChildren in that order. Label and id come from the inherited adapter.
 */
package com.ibm.pdp.pacbase.compare.adapters;

import com.ibm.pdp.compare.editor.model.UsageModelNode;
import com.ibm.pdp.mdl.pacbase.PacDataElement;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

/**
 * Define DataElement usage model adapter.
 * 
 */
public class PacDataElementUsageModelAdapter
	extends PacRadicalEntityUsageModelAdapter {
	/** Copyright */
	public final static String copyright =
		"Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
			"5724-T07\n" + //$NON-NLS-1$ 
			"(C) Copyright IBM Corp. 2010.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * {@inheritDoc}
	 */
	@Override
	public UsageModelNode createNode(Object modelElement, boolean root) {
		PacDataElement dataElement = (PacDataElement)modelElement;
		// The superclass creates the node with the same root flag, and the three element-specific
		// features are added onto the node it returns.
		UsageModelNode node = super.createNode(dataElement, root);
		populateNodeChildren(dataElement, node, PacbasePackage.eINSTANCE.getPacDataElement_DLines().getName());
		populateNodeChildren(dataElement, node, PacbasePackage.eINSTANCE.getPacDataElement_GCLines().getName());
		populateNodeChildren(dataElement, node, PacbasePackage.eINSTANCE.getPacDataElement_GELines().getName());
		return node;
	}

}
