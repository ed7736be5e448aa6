/*
 * Builds the usage-tree node for a PacDHLine and derives its unique id. createNode creates the
 * entity node, then fills it from GCLines, GGLines, Parent, PsbOrPcb and Segment, in that order.
 * computeUniqueId takes the inherited id and prefixes the segment name, then the parent name, each
 * only when present. Because the parent is applied last, its name leads the key.
 */
package com.ibm.pdp.pacbase.compare.adapters;

import com.ibm.pdp.compare.editor.model.UsageModelNode;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.pacbase.PacDHLine;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

/**
 * Define PacDHLine usage model adapter.
 * 
 */
public class PacDHLineUsageModelAdapter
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
		PacDHLine line = (PacDHLine)modelElement;
		UsageModelNode node = createEntityNode(line);
		populateNodeChildren(line, node, PacbasePackage.eINSTANCE.getPacDHLine_GCLines().getName());
		populateNodeChildren(line, node, PacbasePackage.eINSTANCE.getPacDHLine_GGLines().getName());
		populateNodeChildren(line, node, PacbasePackage.eINSTANCE.getPacDHLine_Parent().getName());
		populateNodeChildren(line, node, PacbasePackage.eINSTANCE.getPacDHLine_PsbOrPcb().getName());
		populateNodeChildren(line, node, PacbasePackage.eINSTANCE.getPacDHLine_Segment().getName());
		return node;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String computeUniqueId(Entity entity) {
		// For entities that are not a PacDHLine, this inherited id is returned as is.
		String res = super.computeUniqueId(entity);
		if (entity instanceof PacDHLine) {
			// Take base L, segment S and parent P. The steps give "S L", then "P S L". Without a
			// segment the result is "P L".
			if (((PacDHLine)entity).getSegment() != null)
				res = ((PacDHLine)entity).getSegment().getName()+" "+res; //$NON-NLS-1$
			if (((PacDHLine)entity).getParent() != null)
				res = ((PacDHLine)entity).getParent().getName()+" "+res; //$NON-NLS-1$
		}
		return res;
	}
}
