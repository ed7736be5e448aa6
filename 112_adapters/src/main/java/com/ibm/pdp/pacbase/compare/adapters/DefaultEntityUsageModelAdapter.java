/*
 * Fallback adapter that turns any kernel Entity into a plain entity node with no children and
 * ignores the root flag.
 */
package com.ibm.pdp.pacbase.compare.adapters;

import com.ibm.pdp.compare.editor.model.UsageModelNode;
import com.ibm.pdp.mdl.kernel.Entity;

/**
 * Default UsageModelAdapter implementation for Entity.
 * 
 **/
public class DefaultEntityUsageModelAdapter extends AbstractPacModelAdapter {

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
		Entity entity = (Entity) modelElement;
		// No populateNodeChildren call follows, so this adapter never adds children from the
		// entity's features.
		return createEntityNode(entity);
	}

}
