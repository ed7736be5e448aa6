/*
 * Builds the usage-tree node for a PacDataAggregate on top of the radical-entity node. createNode
 * first lets PacRadicalEntityUsageModelAdapter build the node for the same element and root flag.
 * It then passes nine aggregate features to populateNodeChildren in a fixed order: generation
 * header, logical view attributes, GC, GE, GG, GO and Ss lines, presence check, and table
 * attributes. No label or id logic is overridden here.
 */
package com.ibm.pdp.pacbase.compare.adapters;

import com.ibm.pdp.compare.editor.model.UsageModelNode;
import com.ibm.pdp.mdl.pacbase.PacDataAggregate;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

/**
 * Define DataAggregate usage model adapter.
 * 
 */
public class PacDataAggregateUsageModelAdapter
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
		PacDataAggregate segmentExtension = (PacDataAggregate)modelElement;
		// Calling the superclass first keeps its radical-entity handling, and the
		// aggregate-specific features are added onto that node afterwards. The root flag is passed
		// on unchanged.
		UsageModelNode node = super.createNode(segmentExtension, root);
		// The order of these calls is the order in which populateNodeChildren receives the
		// features. Reordering them changes the sequence in which they are processed for the node.
		populateNodeChildren(segmentExtension, node, PacbasePackage.eINSTANCE.getPacDataAggregate_PacGenerationHeader().getName());
		populateNodeChildren(segmentExtension, node, PacbasePackage.eINSTANCE.getPacDataAggregate_LogicalViewAttributes().getName());
		populateNodeChildren(segmentExtension, node, PacbasePackage.eINSTANCE.getPacDataAggregate_GCLines().getName());
		populateNodeChildren(segmentExtension, node, PacbasePackage.eINSTANCE.getPacDataAggregate_GELines().getName());
		populateNodeChildren(segmentExtension, node, PacbasePackage.eINSTANCE.getPacDataAggregate_GGLines().getName());
		populateNodeChildren(segmentExtension, node, PacbasePackage.eINSTANCE.getPacDataAggregate_GOLines().getName());
		populateNodeChildren(segmentExtension, node, PacbasePackage.eINSTANCE.getPacDataAggregate_SsLines().getName());
		populateNodeChildren(segmentExtension, node, PacbasePackage.eINSTANCE.getPacDataAggregate_PresenceCheck().getName());
		populateNodeChildren(segmentExtension, node, PacbasePackage.eINSTANCE.getPacDataAggregate_TableAttributes().getName());
		return node;
	}

}
