/*
 * Builds the usage-tree node for a PacDialogServer from the abstract dialog-server node. It adds
 * the CommonArea feature only when the server is the root of the tree and is not an EMF proxy.
 */
package com.ibm.pdp.pacbase.compare.adapters;

import com.ibm.pdp.compare.editor.model.UsageModelNode;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

/**
 * Define DialogServer usage model adapter.
 * 
 */
public class PacDialogServerUsageModelAdapter
	extends PacAbstractDialogServerUsageModelAdapter {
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
		PacDialogServer dialogServer = (PacDialogServer)modelElement;
		// The superclass receives the original modelElement and the root flag and builds the base
		// node.
		UsageModelNode node = super.createNode(modelElement, root);
		// An EMF proxy is an unresolved reference, so its features are not read. A server shown
		// below the root gets no CommonArea expansion from this adapter.
		if (root && !dialogServer.eIsProxy()) {
			populateNodeChildren(dialogServer, node, PacbasePackage.eINSTANCE.getPacDialogServer_CommonArea().getName());
		}
		return node;
	}

}
