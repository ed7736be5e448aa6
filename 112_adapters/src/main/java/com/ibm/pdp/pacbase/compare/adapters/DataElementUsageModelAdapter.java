/*
 * Builds the node for a data element entirely through the data definition adapter, so it gets data
 * description children only when it is a resolved root.
 */
package com.ibm.pdp.pacbase.compare.adapters;

import com.ibm.pdp.compare.editor.model.UsageModelNode;
import com.ibm.pdp.mdl.kernel.DataElement;

/**
 * UsageModelAdapter implementation for DataElement.
 * 
 **/
public class DataElementUsageModelAdapter extends DataDefinitionUsageModelAdapter {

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
		// The cast throws ClassCastException for any object that is not a DataElement, before the
		// parent code runs.
		DataElement dataElement = (DataElement) modelElement;
		return super.createNode(dataElement, root);
	}
}
