/*
 * Builds the usage-tree node for a PacDialog from the abstract dialog node. CommonArea is added
 * only when the dialog is the tree root and is not an EMF proxy.
 */
package com.ibm.pdp.pacbase.compare.adapters;

import com.ibm.pdp.compare.editor.model.UsageModelNode;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

/**
 * Define Dialog usage model adapter.
 * 
 */
public class PacDialogUsageModelAdapter
	extends PacAbstractDialogUsageModelAdapter {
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
		PacDialog dialog = (PacDialog)modelElement;
		UsageModelNode node = super.createNode(dialog, root);
		// Both conditions must hold. A nested dialog or an unresolved proxy keeps only the node
		// built by the superclass.
		if (root && !dialog.eIsProxy()) {
			populateNodeChildren(dialog, node, PacbasePackage.eINSTANCE.getPacDialog_CommonArea().getName());
		}
		return node;
	}

}
