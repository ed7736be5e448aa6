/*
 * Builds the node for a data component extension that is a PacDataCall: an entity node with its
 * attribute children, then children for seven references added in a fixed order.
 */
package com.ibm.pdp.pacbase.compare.adapters;

import com.ibm.pdp.compare.editor.model.UsageModelNode;
import com.ibm.pdp.mdl.pacbase.PacDataCall;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

/**
 * The Data Component Extension Node builder
 *
 */
public class DataComponentExtensionUsageModelAdapter extends AbstractPacModelAdapter {

	@Override
	public UsageModelNode createNode(Object modelElement, boolean root) {
		// Only PacDataCall elements are handled; any other element gets null.
		if (modelElement instanceof PacDataCall) {
			PacDataCall extension = (PacDataCall) modelElement;
			
	        UsageModelNode node = createEntityNode(extension);
			
			// Children appear in this order: GCLines, GELines, GGLines, DbeLine, SeLine,
			// MoreLines, then PresenceCheck. findChildIndex counts only siblings with the same
			// relationship name, so this order does not shift insert positions.
			populateNodeChildren(extension, node, PacbasePackage.eINSTANCE.getPacDataComponent_GCLines().getName());
			populateNodeChildren(extension, node, PacbasePackage.eINSTANCE.getPacDataComponent_GELines().getName());
			populateNodeChildren(extension, node, PacbasePackage.eINSTANCE.getPacDataComponent_GGLines().getName());
			populateNodeChildren(extension, node, PacbasePackage.eINSTANCE.getPacDataComponent_DbeLine().getName());
			populateNodeChildren(extension, node, PacbasePackage.eINSTANCE.getPacDataComponent_SeLine().getName());
			populateNodeChildren(extension, node, PacbasePackage.eINSTANCE.getPacDataComponent_MoreLines().getName());
			populateNodeChildren(extension, node, PacbasePackage.eINSTANCE.getPacDataCall_PresenceCheck().getName());
			
			
			return node;
		}

		return null;
	}
}
