/*
 * Builds the usage-tree node for a PacDataUnit on top of the radical-entity node. The superclass
 * creates the node, then GCLines, GELines and GenerationHeader are passed to populateNodeChildren
 * in that order. No naming or identity override is present.
 */
package com.ibm.pdp.pacbase.compare.adapters;

import com.ibm.pdp.compare.editor.model.UsageModelNode;
import com.ibm.pdp.mdl.pacbase.PacDataUnit;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

/**
 * Define DataUnit usage model adapter.
 * 
 */
public class PacDataUnitUsageModelAdapter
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
		PacDataUnit dataUnit = (PacDataUnit)modelElement;
		// The root flag is forwarded so the superclass applies its own root handling before these
		// features are added.
		UsageModelNode node = super.createNode(dataUnit, root);
		populateNodeChildren(dataUnit, node, PacbasePackage.eINSTANCE.getPacDataUnit_GCLines().getName());
		populateNodeChildren(dataUnit, node, PacbasePackage.eINSTANCE.getPacDataUnit_GELines().getName());
		populateNodeChildren(dataUnit, node, PacbasePackage.eINSTANCE.getPacDataUnit_GenerationHeader().getName());
		return node;
	}

}
