/*
 * Builds the node for a data aggregate by casting the element and handing it, with the same root
 * flag, to the data definition adapter's createNode, adding nothing more.
 */
package com.ibm.pdp.pacbase.compare.adapters;

import com.ibm.pdp.compare.editor.model.UsageModelNode;
import com.ibm.pdp.mdl.kernel.DataAggregate;

/**
 * 
 * The Data Aggregate Node builder
 *
 */
public class DataAggregateUsageModelAdapter extends DataDefinitionUsageModelAdapter {

	@Override
	public UsageModelNode createNode(Object modelElement, boolean root) {
		DataAggregate segment = (DataAggregate) modelElement;

		UsageModelNode node = super.createNode(segment, root);
		
		return node;
	}
}
