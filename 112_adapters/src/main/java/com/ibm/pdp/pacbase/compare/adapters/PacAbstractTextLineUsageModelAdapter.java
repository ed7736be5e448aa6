/*
 * Builds a plain entity node for a text line and adds children from two features, its data
 * definition and its data description, whatever the root flag.
 */
package com.ibm.pdp.pacbase.compare.adapters;

import com.ibm.pdp.compare.editor.model.UsageModelNode;
import com.ibm.pdp.mdl.pacbase.PacAbstracttextLine;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

/**
 * UsageModelAdapter implementation for {@link PacAbstracttextLine}.
 * 
 **/
public abstract class PacAbstractTextLineUsageModelAdapter extends AbstractPacModelAdapter {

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
		PacAbstracttextLine textLine = (PacAbstracttextLine) modelElement;
		UsageModelNode node = createEntityNode(textLine);
		// The definition is populated before the description, and neither call passes the extra
		// true argument used for the data description features elsewhere.
		populateNodeChildren(textLine, node, PacbasePackage.eINSTANCE.getPacAbstracttextLine_DataDefinition().getName());
		populateNodeChildren(textLine, node, PacbasePackage.eINSTANCE.getPacAbstracttextLine_DataDescription().getName());
		return node;
	}

}
