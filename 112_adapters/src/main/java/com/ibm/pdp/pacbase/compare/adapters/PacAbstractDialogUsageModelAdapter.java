/*
 * Abstract base that builds a dialog node and, only for a resolved root, attaches nine groups of
 * children named by the PacAbstractDialog features. They run from the generation header and
 * parameter through the CP, CS, GC, GE, GG, GO and W lines.
 */
package com.ibm.pdp.pacbase.compare.adapters;

import com.ibm.pdp.compare.editor.model.UsageModelNode;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialog;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

/**
 * UsageModelAdapter implementation for PacAbstractDialog.
 * 
 **/
public abstract class PacAbstractDialogUsageModelAdapter extends AbstractPacModelAdapter {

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
		PacAbstractDialog abstractDialog = (PacAbstractDialog) modelElement;
		// The root flag is passed to createRadicalEntityNode and also decides whether the line
		// children below are added.
		UsageModelNode node = createRadicalEntityNode(abstractDialog, root);
		// A proxy is an unresolved EMF reference; proxies and non-root dialogs get no children.
		if (root && !abstractDialog.eIsProxy()) {
			populateNodeChildren(abstractDialog, node, PacbasePackage.eINSTANCE.getPacAbstractDialog_GenerationHeader().getName());
			populateNodeChildren(abstractDialog, node, PacbasePackage.eINSTANCE.getPacAbstractDialog_GenerationParameter().getName());
			populateNodeChildren(abstractDialog, node, PacbasePackage.eINSTANCE.getPacAbstractDialog_CPLines().getName());
			populateNodeChildren(abstractDialog, node, PacbasePackage.eINSTANCE.getPacAbstractDialog_CSLines().getName());
			populateNodeChildren(abstractDialog, node, PacbasePackage.eINSTANCE.getPacAbstractDialog_GCLines().getName());
			populateNodeChildren(abstractDialog, node, PacbasePackage.eINSTANCE.getPacAbstractDialog_GELines().getName());
			populateNodeChildren(abstractDialog, node, PacbasePackage.eINSTANCE.getPacAbstractDialog_GGLines().getName());
			// GO lines are populated before W lines here, the reverse of the order in the dialog
			// server adapter.
			populateNodeChildren(abstractDialog, node, PacbasePackage.eINSTANCE.getPacAbstractDialog_GOLines().getName());
			populateNodeChildren(abstractDialog, node, PacbasePackage.eINSTANCE.getPacAbstractDialog_WLines().getName());
		}
		return node;
	}
}
