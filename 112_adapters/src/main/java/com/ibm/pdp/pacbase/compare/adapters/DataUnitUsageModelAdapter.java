/*
 * Builds the compare node for a data unit and adds its components as children only when it is the
 * resolved root. It uses the same root-and-proxy guard as the data definition adapter.
 */
package com.ibm.pdp.pacbase.compare.adapters;

import com.ibm.pdp.compare.editor.model.UsageModelNode;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.KernelPackage;

/**
 * UsageModelAdapter implementation for DataUnit.
 * 
 **/
public class DataUnitUsageModelAdapter extends AbstractPacModelAdapter {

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
		DataUnit dataUnit = (DataUnit) modelElement;
		UsageModelNode node = createRadicalEntityNode(dataUnit, root);
		// A non-root or proxy data unit stays a bare node with no component children.
		if (root && !dataUnit.eIsProxy()) {
			populateNodeChildren(dataUnit, node, KernelPackage.eINSTANCE.getDataUnit_Components().getName());
		}
		return node;
	}

}
