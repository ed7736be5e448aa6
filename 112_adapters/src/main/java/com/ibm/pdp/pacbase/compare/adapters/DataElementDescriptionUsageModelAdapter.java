/*
 * Adds children to the data description node for five features of a data element description:
 * allowed intervals, allowed values, initial value, type and types. The parent call runs first, so
 * its extensions children are populated before these five groups.
 */
package com.ibm.pdp.pacbase.compare.adapters;

import com.ibm.pdp.compare.editor.model.UsageModelNode;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.KernelPackage;

/**
 * UsageModelAdapter implementation for DataElementDescription.
 * 
 **/
public class DataElementDescriptionUsageModelAdapter extends DataDescriptionUsageModelAdapter {

	/** Specify the copyright */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" +
			"5724-T07\n" +
			"(C) Copyright Example Vendor 2010.   All rights reserved.\n" +
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * {@inheritDoc}
	 *
	 * @see com.ibm.pdp.pacbase.compare.adapters.AbstractPacModelAdapter#createNode(java.lang.Object, boolean)
	 */
	@Override
	public UsageModelNode createNode(Object modelElement, boolean root) {
		DataElementDescription description = (DataElementDescription) modelElement;
		// The root flag is passed on, but the parent does not use it, so these children are added
		// at any depth.
		UsageModelNode node = super.createNode(description, root);
		populateNodeChildren(description, node, KernelPackage.eINSTANCE.getDataElementDescription_AllowedIntervals().getName());
		populateNodeChildren(description, node, KernelPackage.eINSTANCE.getDataElementDescription_AllowedValues().getName());
		populateNodeChildren(description, node, KernelPackage.eINSTANCE.getDataElementDescription_InitialValue().getName());
		// Only the single type feature gets the extra true argument, the same form the data
		// description parent uses for extensions.
		populateNodeChildren(description, node, KernelPackage.eINSTANCE.getDataElementDescription_Type().getName(), true);
		populateNodeChildren(description, node, KernelPackage.eINSTANCE.getDataElementDescription_Types().getName());
		return node;
	}


}
