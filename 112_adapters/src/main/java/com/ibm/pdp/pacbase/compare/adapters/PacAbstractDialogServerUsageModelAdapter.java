/*
 * Builds the node for a dialog server and, when it is the resolved root, adds nine child groups
 * named by the PacAbstractDialog features. These are the generation header and parameter, then the
 * CP, CS, GC, GE, GG, W and GO lines. Unlike the dialog adapter, whose calls it repeats, this
 * class is concrete and is not a subclass of it.
 */
package com.ibm.pdp.pacbase.compare.adapters;

import com.ibm.pdp.compare.editor.model.UsageModelNode;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogServer;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

/**
 * UsageModelAdapter implementation for PacAbstractDialogServer.
 * 
 **/
public class PacAbstractDialogServerUsageModelAdapter extends AbstractPacModelAdapter {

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
		PacAbstractDialogServer abstractDialogServer = (PacAbstractDialogServer) modelElement;
		// The root flag is passed to createRadicalEntityNode as well as guarding the children
		// below.
		UsageModelNode node = createRadicalEntityNode(abstractDialogServer, root);
		// Proxy servers, which are unresolved EMF references, and non-root servers are returned
		// without any of the nine child groups.
		if (root && !abstractDialogServer.eIsProxy()) {
			// Feature names are taken from the PacAbstractDialog metadata rather than from a
			// feature specific to the server.
			populateNodeChildren(abstractDialogServer, node, PacbasePackage.eINSTANCE.getPacAbstractDialog_GenerationHeader().getName());
			populateNodeChildren(abstractDialogServer, node, PacbasePackage.eINSTANCE.getPacAbstractDialog_GenerationParameter().getName());
			populateNodeChildren(abstractDialogServer, node, PacbasePackage.eINSTANCE.getPacAbstractDialog_CPLines().getName());
			populateNodeChildren(abstractDialogServer, node, PacbasePackage.eINSTANCE.getPacAbstractDialog_CSLines().getName());
			populateNodeChildren(abstractDialogServer, node, PacbasePackage.eINSTANCE.getPacAbstractDialog_GCLines().getName());
			populateNodeChildren(abstractDialogServer, node, PacbasePackage.eINSTANCE.getPacAbstractDialog_GELines().getName());
			populateNodeChildren(abstractDialogServer, node, PacbasePackage.eINSTANCE.getPacAbstractDialog_GGLines().getName());
			// W lines are populated before GO lines here, the reverse of the order in the dialog
			// adapter.
			populateNodeChildren(abstractDialogServer, node, PacbasePackage.eINSTANCE.getPacAbstractDialog_WLines().getName());
			populateNodeChildren(abstractDialogServer, node, PacbasePackage.eINSTANCE.getPacAbstractDialog_GOLines().getName());

		}
		return node;
	}
}
