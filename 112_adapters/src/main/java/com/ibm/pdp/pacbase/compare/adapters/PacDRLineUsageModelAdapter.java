/*
 * Builds the usage-tree node for a PacDRLine and derives its unique id. createNode makes the
 * entity node, then fills it from GCLines, GGLines, KLines and Segment, in that order.
 * computeUniqueId prefixes the inherited id with the segment name only when the entity is a
 * PacDRLine that has a segment.
 */
package com.ibm.pdp.pacbase.compare.adapters;

import com.ibm.pdp.compare.editor.model.UsageModelNode;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.pacbase.PacDRLine;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

/**
 * Define PacDRLine usage model adapter.
 * 
 */
public class PacDRLineUsageModelAdapter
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
		PacDRLine line = (PacDRLine)modelElement;
		UsageModelNode node = createEntityNode(line);
		populateNodeChildren(line, node, PacbasePackage.eINSTANCE.getPacDRLine_GCLines().getName());
		populateNodeChildren(line, node, PacbasePackage.eINSTANCE.getPacDRLine_GGLines().getName());
		populateNodeChildren(line, node, PacbasePackage.eINSTANCE.getPacDRLine_KLines().getName());
		populateNodeChildren(line, node, PacbasePackage.eINSTANCE.getPacDRLine_Segment().getName());
		return node;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String computeUniqueId(Entity entity) {
		String res = super.computeUniqueId(entity);
		// The instanceof test guards the cast. The null test keeps a line without a segment at the
		// bare inherited id. With base L and segment S the result is "S L".
		if ((entity instanceof PacDRLine) && ((PacDRLine)entity).getSegment() != null)
			res = ((PacDRLine)entity).getSegment().getName()+" "+res; //$NON-NLS-1$
		return res;
	}
}
