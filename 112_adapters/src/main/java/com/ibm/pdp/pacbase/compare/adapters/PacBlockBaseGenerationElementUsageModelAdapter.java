/*
 * Builds the node for a block base generation element entirely through the G line adapter, after
 * the cast checks its type.
 */
package com.ibm.pdp.pacbase.compare.adapters;

import com.ibm.pdp.compare.editor.model.UsageModelNode;
import com.ibm.pdp.mdl.pacbase.PacBlockBaseGenerationElement;

/**
 * UsageModelAdapter implementation for {@link PacBlockBaseGenerationElement}.
 *  
 **/
public class PacBlockBaseGenerationElementUsageModelAdapter extends PacGLineUsageModelAdapter {

	/** Specify the copyright */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" +
			"5724-T07\n" +
			"(C) Copyright Example Vendor 2010.   All rights reserved.\n" +
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * {@inheritDoc}
	 *
	 * @see com.ibm.pdp.pacbase.compare.adapters.PacGLineUsageModelAdapter#createNode(java.lang.Object, boolean)
	 */
	@Override
	public UsageModelNode createNode(Object modelElement, boolean root) {
		PacBlockBaseGenerationElement generationElement = (PacBlockBaseGenerationElement) modelElement;
		// All node content comes from PacGLineUsageModelAdapter's createNode; this class adds only
		// the cast.
		return super.createNode(generationElement, root);
	}

}
