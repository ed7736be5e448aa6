/*
 * Base for the CD line adapters: builds a plain entity node for the line and adds children from
 * its common description. The data structure and report subclasses call this before adding their
 * call lists.
 */
package com.ibm.pdp.pacbase.compare.adapters;

import com.ibm.pdp.compare.editor.model.UsageModelNode;
import com.ibm.pdp.mdl.pacbase.PacAbstractCDLine;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

/**
 * UsageModelAdapter implementation for PacAbstractCDLine.
 * 
 **/
public abstract class PacAbstractCDLineUsageModelAdapter extends AbstractPacModelAdapter {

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
		PacAbstractCDLine cdLine = (PacAbstractCDLine) modelElement;
		UsageModelNode node = createEntityNode(cdLine);
		// This runs whatever the root flag, so every CD line node gets its common description
		// children.
		populateNodeChildren(cdLine, node, PacbasePackage.eINSTANCE.getPacAbstractCDLine_CommonDescription().getName(), true);
		return node;
	}

}
