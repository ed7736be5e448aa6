/*
 * Gives a PacCategory its usage-tree node, label and identity. createNode builds the entity node
 * and fills it from the EditionLines feature only. The label is the category ID and the comment
 * joined by a space, while the unique id is the category ID alone.
 */
package com.ibm.pdp.pacbase.compare.adapters;

import com.ibm.pdp.compare.editor.model.UsageModelNode;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.pacbase.PacCategory;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

/**
 * Define PacCategory usage model adapter.
 * 
 */
public class PacCategoryUsageModelAdapter
	extends AbstractPacModelAdapter {
	/** Copyright */
	public final static String copyright =
		"Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
			"5724-T07\n" + //$NON-NLS-1$ 
			"(C) Copyright IBM Corp. 2010, 2011.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * {@inheritDoc}
	 */
	@Override
	public UsageModelNode createNode(Object modelElement, boolean root) {
		// The root flag is not used. A modelElement of any other type fails the cast.
		PacCategory category = (PacCategory)modelElement;
		UsageModelNode node = createEntityNode(category);
		populateNodeChildren(category, node, PacbasePackage.eINSTANCE.getPacCategory_EditionLines().getName());
		return node;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String getName(Entity entity) {
		// This method has no instanceof guard, so any non-PacCategory entity routed here throws
		// ClassCastException. A null comment is concatenated as the text "null", so ID C1 gives
		// "C1 null".
		PacCategory category = (PacCategory)entity;
		return category.getCategoryID() + " " + category.getComment(); //$NON-NLS-1$
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String computeUniqueId(Entity entity) {
		// Only the category ID forms the key. Two categories with the same ID but different
		// comments get the same id.
		PacCategory category = (PacCategory)entity;
		return category.getCategoryID();
	}
}
