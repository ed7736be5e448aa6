/*
 * Builds the compare tree node for a data definition and gives it children from its data
 * description feature, but only when the node is the root and the object is a resolved EMF object
 * rather than a proxy. Subclasses such as the data element adapter reuse this through super.
 */
package com.ibm.pdp.pacbase.compare.adapters;

import com.ibm.pdp.compare.editor.model.UsageModelNode;
import com.ibm.pdp.mdl.kernel.DataDefinition;
import com.ibm.pdp.mdl.kernel.KernelPackage;

/**
 * UsageModelAdapter implementation for  DataDefinition.
 * 
 **/
public abstract class DataDefinitionUsageModelAdapter extends AbstractPacModelAdapter {

	/** Specify the copyright */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n"
			+ "5724-T07\n"
			+ "(C) Copyright Example Vendor 2010, 2011.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	@Override
	public UsageModelNode createNode(Object modelElement, boolean root) {
		DataDefinition dataDefinition = (DataDefinition) modelElement;
		UsageModelNode node = createRadicalEntityNode(dataDefinition, root);

		// A non-root or proxy data definition is returned as a bare node with no data description
		// children.
		if (root && !dataDefinition.eIsProxy()) {
			populateNodeChildren(dataDefinition, node, KernelPackage.eINSTANCE.getDataDefinition_DataDescription().getName(), true);
		}
		return node;
	}

}
