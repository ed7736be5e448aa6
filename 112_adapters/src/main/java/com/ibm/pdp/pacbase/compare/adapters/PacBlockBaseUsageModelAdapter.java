/*
 * Builds the node for a block base and, only for a resolved root, adds child groups in this order:
 * the generation parameter, then the DC, DH, DR, GC, GG and GO line lists.
 */
package com.ibm.pdp.pacbase.compare.adapters;

import com.ibm.pdp.compare.editor.model.UsageModelNode;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

/**
 * UsageModelAdapter implementation for PacBlockBase.
 * 
 **/
public class PacBlockBaseUsageModelAdapter extends AbstractPacModelAdapter {

	/** Specify the copyright */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" +
			"5724-T07\n" +
			"(C) Copyright Example Vendor 2010, 2011.   All rights reserved.\n" +
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * {@inheritDoc}
	 *
	 * @see com.ibm.pdp.pacbase.compare.adapters.AbstractPacModelAdapter#createNode(java.lang.Object, boolean)
	 */
	@Override
	public UsageModelNode createNode(Object modelElement, boolean root) {
		PacBlockBase blockBase = (PacBlockBase) modelElement;
		// The root flag is passed to createRadicalEntityNode and also decides whether the child
		// groups below are added.
		UsageModelNode node = createRadicalEntityNode(blockBase, root);
		// Non-root and proxy block bases are returned without any of the seven child groups.
		if (root && !blockBase.eIsProxy()) {
			// There is no generation header feature here, unlike the dialog adapters; the
			// generation parameter comes from PacBlockBase's own feature.
			populateNodeChildren(blockBase, node, PacbasePackage.eINSTANCE.getPacBlockBase_GenerationParameter().getName());
			populateNodeChildren(blockBase, node, PacbasePackage.eINSTANCE.getPacBlockBase_DCLines().getName());
			populateNodeChildren(blockBase, node, PacbasePackage.eINSTANCE.getPacBlockBase_DHLines().getName());
			populateNodeChildren(blockBase, node, PacbasePackage.eINSTANCE.getPacBlockBase_DRLines().getName());
			populateNodeChildren(blockBase, node, PacbasePackage.eINSTANCE.getPacBlockBase_GCLines().getName());
			populateNodeChildren(blockBase, node, PacbasePackage.eINSTANCE.getPacBlockBase_GGLines().getName());
			populateNodeChildren(blockBase, node, PacbasePackage.eINSTANCE.getPacBlockBase_GOLines().getName());
		}
		return node;
	}

}
