/*
 * Builds compare-tree nodes for PacEditionLine entities and labels each line by where it sits in
 * its container. createNode casts the element and passes it to the inherited createEntityNode,
 * adding no child features of its own. getName and computeUniqueId both find the list that holds
 * the line through its containing feature and use the line's zero-based position there, so both
 * values change when lines are inserted or reordered.
 */
package com.ibm.pdp.pacbase.compare.adapters;

import com.ibm.pdp.compare.editor.model.UsageModelNode;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.pacbase.PacEditionLine;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EReference;

/**
 * PacEditionLine model usage adapter 
 * 
 *
 */
public class PacEditionLineUsageModelAdapter extends AbstractPacModelAdapter {

	public static final String copyright = "Licensed Materials - Property of Example Corp.\n5724-T07\n(C) Copyright Example Corp. 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/*
	 * Default constructor
	 */
	public PacEditionLineUsageModelAdapter() {

	}

	/*
	 * @see com.ibm.pdp.pacbase.compare.adapters.AbstractPacModelAdapter#createNode
	 */
	public UsageModelNode createNode(Object modelElement,boolean isTheRoot) {
		// The line names its label and structure by the attributes labelID and structureID, which
		// createEntityNode lists with the other attributes: they have no child entities.
		PacEditionLine entity = (PacEditionLine) modelElement;
		return createEntityNode(entity);
	}

	/*
	 * @see com.ibm.pdp.pacbase.compare.adapters.AbstractPacModelAdapter#getName
	 */
	protected String getName(Entity entity) {
		PacEditionLine requiredEntity = (PacEditionLine)entity;
		EReference ref = (EReference) requiredEntity.eContainingFeature();
		EList<PacEditionLine> elements = (EList<PacEditionLine>) requiredEntity.eContainer().eGet(ref);
		int index = elements.indexOf(requiredEntity);
		StringBuilder sb = new StringBuilder();
		sb.append("Edition Line ");
		sb.append(index);
		return sb.toString();
	}
	
	/*
	 * @see com.ibm.pdp.pacbase.compare.adapters.AbstractPacModelAdapter#computeUniqueId
	 */
	protected String computeUniqueId(Entity entity) {
		PacEditionLine requiredEntity = (PacEditionLine)entity;
		EReference ref = (EReference) requiredEntity.eContainingFeature();
		EList<PacEditionLine> elements = (EList<PacEditionLine>) requiredEntity.eContainer().eGet(ref);
		// This is the same position lookup as in getName with an "ID: " prefix, so the third
		// line's id is "ID: 2"; the identity rests on order alone, not on the line's content.
		int index = elements.indexOf(requiredEntity);
		StringBuilder sb = new StringBuilder();
		sb.append("ID: ");
		sb.append(index);
		return sb.toString();
	}
	
}
