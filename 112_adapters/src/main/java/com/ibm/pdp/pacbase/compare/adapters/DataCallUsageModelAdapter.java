/*
 * Builds the compare-tree node for a data call, which points either at a data definition or at a
 * data description. With a definition, the node borrows the label, id, image and type of the
 * definition's own node. Otherwise it shows the description as a wrapped child. Both paths add the
 * call's attributes and extension children.
 */
package com.ibm.pdp.pacbase.compare.adapters;

import com.ibm.pdp.compare.editor.model.UsageModelNode;
import com.ibm.pdp.compare.editor.providers.IUsageModelAdapter;
import com.ibm.pdp.compare.exceptions.ModelAdapterNotFoundException;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.pacbase.compare.Activator;
import com.ibm.pdp.pacbase.designview.labelprovider.ModelImageUtil;

import java.text.MessageFormat;

/**
 * 
 * The Data Call Node builder
 *
 */
public class DataCallUsageModelAdapter extends AbstractPacModelAdapter {

	@Override
	public UsageModelNode createNode(Object modelElement, boolean root) {
		DataCall dataCall = (DataCall) modelElement;

		UsageModelNode node = null;
		
		// A call with a definition is shown as that definition; the definition's node is built
		// only to copy its presentation and is never attached to the tree.
		if (dataCall.getDataDefinition() != null) {
			try {
				IUsageModelAdapter adapter = getModelAdapter(dataCall.getDataDefinition());
				UsageModelNode realNode = adapter.createNode(dataCall.getDataDefinition(), false);
				node = new UsageModelNode(realNode.getLabel(), realNode.uniqueId(), this);
				node.setImage(realNode.getImage());
				String pattern = Activator.getDefault().getResourceString(dataCall.eClass().getName() + ".type");
				node.setType(MessageFormat.format(pattern, realNode.getType()));
			} catch (ModelAdapterNotFoundException e) {
				e.printStackTrace();
				node = new UsageModelNode(getName(dataCall), computeUniqueId(dataCall), this);
			}
			populateNodeAttributes(dataCall, node);
		} else {
			// Without a definition, the description must be a DataAggregateDescription or this
			// cast throws.
			DataAggregateDescription desc = (DataAggregateDescription) dataCall.getDataDescription();
			node = new UsageModelNode(desc.getName(), computeUniqueId(desc), this);
			node.setImage(ModelImageUtil.getImage(desc));
			node.setType(desc.eClass().getName());
			populateNodeAttributes(dataCall, node);
			// Passing true marks the description child as wrapped, which defaultReplaceChild uses
			// to find the entity that really owns a replaced child.
			populateNodeChildren(dataCall, node, KernelPackage.eINSTANCE.getDataCall_DataDescription().getName(), true);
		}
		populateNodeChildren(dataCall, node, KernelPackage.eINSTANCE.getDataComponent_Extensions().getName());
		// The data is the call, not its definition, so the attribute children added above resolve
		// their values against the call in getAsString and updateContent.
		node.setData(dataCall);

		return node;
	}

	@Override
	/**
	 * Return a unique ID as a String for the specified entity
	 * 
	 * @param entity the entity
	 * @return the unique id
	 */
	protected String computeUniqueId(Entity entity) {
		// Delegating to the definition's adapter gives a call the same id as its definition's
		// node, matching the id copied in createNode; "unknown" is returned when no adapter is
		// found.
		if (entity instanceof DataCall) {
			DataCall dataCall = (DataCall) entity;
			if(dataCall.getDataDefinition() != null) {
				IUsageModelAdapter adapter;
				try {
					adapter = getModelAdapter(dataCall.getDataDefinition());
				} catch (ModelAdapterNotFoundException e) {
					return "unknown";
				}
				return ((AbstractPacModelAdapter) adapter).computeUniqueId(dataCall.getDataDefinition());
			} else {
				return super.computeUniqueId(entity);
			}
		} else {
			return super.computeUniqueId(entity);
		}
	}

	@Override
	protected String getName(Entity entity) {
		if (entity instanceof DataCall) {
			DataCall dataCall = (DataCall) entity;
			if(dataCall.getDataDefinition() != null) {
				IUsageModelAdapter adapter;
				try {
					adapter = getModelAdapter(dataCall.getDataDefinition());
				} catch (ModelAdapterNotFoundException e) {
					return "unknown";
				}
				return ((AbstractPacModelAdapter) adapter).getName(dataCall.getDataDefinition());
			} else {
				return super.computeUniqueId(dataCall.getDataDescription());
			}
		} else {
			return super.getName(entity);
		}
	}

}
