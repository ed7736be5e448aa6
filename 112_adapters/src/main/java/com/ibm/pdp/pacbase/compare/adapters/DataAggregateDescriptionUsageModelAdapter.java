/*
 * Builds the compare-tree node for a data aggregate description: an entity node with one child per
 * attribute, unless the description is a proxy, followed by its component children.
 */
package com.ibm.pdp.pacbase.compare.adapters;

import com.ibm.pdp.compare.editor.model.UsageModelNode;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.KernelPackage;

/**
 * The Data Aggregate Description Node builder
 *
 */
public class DataAggregateDescriptionUsageModelAdapter extends AbstractPacModelAdapter {

	@Override
	public UsageModelNode createNode(Object modelElement, boolean root) {
		DataAggregateDescription dataAggregateDescription = (DataAggregateDescription) modelElement;

		UsageModelNode node = createEntityNode(dataAggregateDescription);

		// Each referenced component gets its node from the adapter registered for its class, or
		// from the default adapter when none is registered.
		populateNodeChildren(dataAggregateDescription, node, KernelPackage.eINSTANCE.getDataAggregateDescription_Components().getName());

		return node;
	}

}
