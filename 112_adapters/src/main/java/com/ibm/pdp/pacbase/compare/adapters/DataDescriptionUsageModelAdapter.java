/*
 * Builds a compare node for a data description and attaches children from its extensions feature.
 * Subclasses call this through super and then add their own features.
 */
package com.ibm.pdp.pacbase.compare.adapters;

import com.ibm.pdp.compare.editor.model.UsageModelNode;
import com.ibm.pdp.mdl.kernel.DataDescription;
import com.ibm.pdp.mdl.kernel.KernelPackage;

/**
 * UsageModelAdapter implementation for DataDescription.
 * 
 **/
public abstract class DataDescriptionUsageModelAdapter extends AbstractPacModelAdapter {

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
		DataDescription dataDecsription = (DataDescription) modelElement;
		UsageModelNode node = createEntityNode(dataDecsription);
		// The root flag and the proxy state are not checked here, so the extensions children are
		// added to every data description node, nested or not.
		populateNodeChildren(dataDecsription, node, KernelPackage.eINSTANCE.getDataDescription_Extensions().getName(), true);
		return node;
	}

}
