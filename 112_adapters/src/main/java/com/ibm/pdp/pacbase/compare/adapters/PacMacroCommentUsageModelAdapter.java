/*
 * Builds compare-tree nodes for macro comment lines, which have no child features. The comment
 * text serves as both the display name and the unique id.
 */
package com.ibm.pdp.pacbase.compare.adapters;

import com.ibm.pdp.compare.editor.model.UsageModelNode;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.pacbase.PacMacroComment;

/**
 * PacMacroComment model usage adapter 
 * 
 *
 */
public class PacMacroCommentUsageModelAdapter extends AbstractPacModelAdapter {

	public static final String copyright = "Licensed Materials - Property of Example Corp.\n5724-T07\n(C) Copyright Example Corp. 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/*
	 * Default constructor
	 */
	public PacMacroCommentUsageModelAdapter() {

	}

	/*
	 * @see com.ibm.pdp.pacbase.compare.adapters.AbstractPacModelAdapter#createNode
	 */
	public UsageModelNode createNode(Object modelElement,boolean isTheRoot) {
		PacMacroComment entity = (PacMacroComment) modelElement;
		return createEntityNode(entity);
	}
	
	/*
	 * @see com.ibm.pdp.pacbase.compare.adapters.AbstractPacModelAdapter#getName
	 */
	protected String getName(Entity entity) {
		PacMacroComment requiredEntity = (PacMacroComment)entity;
		// The name is the raw comment line with no prefix, so the node shows exactly what the line
		// holds.
		return requiredEntity.getCommentLine();
	}
	
	/*
	 * @see com.ibm.pdp.pacbase.compare.adapters.AbstractPacModelAdapter#computeUniqueId
	 */
	protected String computeUniqueId(Entity entity) {
		// Two comments with identical text share an id, since the id is just getName's result.
		return getName(entity);
	}
}
