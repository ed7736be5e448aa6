/*
 * Builds the usage-tree node for a PacDataElementDescription. It creates the entity node and
 * passes only the Parent feature name to populateNodeChildren, and it inherits label and id logic
 * unchanged.
 */
package com.ibm.pdp.pacbase.compare.adapters;

import com.ibm.pdp.compare.editor.model.UsageModelNode;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

/**
 * Define DataElementDescription usage model adapter.
 * 
 */
public class PacDataElementDescriptionUsageModelAdapter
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
		// The root flag is not used. Any other element type fails the cast.
		PacDataElementDescription dataElementDesc = (PacDataElementDescription)modelElement;
		UsageModelNode node = createEntityNode(dataElementDesc);
		populateNodeChildren(dataElementDesc, node, PacbasePackage.eINSTANCE.getPacDataElementDescription_Parent().getName());
		return node;
	}

}
