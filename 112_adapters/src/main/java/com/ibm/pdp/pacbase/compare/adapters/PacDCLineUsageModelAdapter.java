/*
 * Builds the usage-tree node for a PacDCLine and derives its unique id. createNode creates the
 * entity node, then fills it from five references in this order: Child, FromSegment, GCLines,
 * GGLines, Segment. computeUniqueId starts from the inherited id and prefixes the names of the
 * child, the from-segment and the segment, each only when that reference is set. Each prefix goes
 * in front of the previous result, so the last one applied ends up first.
 */
package com.ibm.pdp.pacbase.compare.adapters;

import com.ibm.pdp.compare.editor.model.UsageModelNode;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.pacbase.PacDCLine;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

/**
 * Define PacDCLine usage model adapter.
 * 
 */
public class PacDCLineUsageModelAdapter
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
		PacDCLine line = (PacDCLine)modelElement;
		UsageModelNode node = createEntityNode(line);
		populateNodeChildren(line, node, PacbasePackage.eINSTANCE.getPacDCLine_Child().getName());
		populateNodeChildren(line, node, PacbasePackage.eINSTANCE.getPacDCLine_FromSegment().getName());
		populateNodeChildren(line, node, PacbasePackage.eINSTANCE.getPacDCLine_GCLines().getName());
		populateNodeChildren(line, node, PacbasePackage.eINSTANCE.getPacDCLine_GGLines().getName());
		populateNodeChildren(line, node, PacbasePackage.eINSTANCE.getPacDCLine_Segment().getName());
		return node;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String computeUniqueId(Entity entity) {
		// The inherited id is the base that the prefixes stack onto. An entity that is not a
		// PacDCLine gets this base back unchanged.
		String res = super.computeUniqueId(entity);
		if (entity instanceof PacDCLine) {
			// Take base id L, child C, from-segment F and segment S. The steps give "C L", then "F
			// C L", then "S F C L". A reference that is not set skips its step without adding a
			// separator.
			if (((PacDCLine)entity).getChild() != null)
				res = ((PacDCLine)entity).getChild().getName()+" "+res; //$NON-NLS-1$
			if (((PacDCLine)entity).getFromSegment() != null)
				res = ((PacDCLine)entity).getFromSegment().getName()+" "+res; //$NON-NLS-1$
			if (((PacDCLine)entity).getSegment() != null)
				res = ((PacDCLine)entity).getSegment().getName()+" "+res; //$NON-NLS-1$
		}
		return res;
	}
}
