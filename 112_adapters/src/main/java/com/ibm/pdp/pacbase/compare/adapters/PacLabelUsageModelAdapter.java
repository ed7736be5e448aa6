/*
 * Builds compare-tree nodes for PacLabel entities, with no child features. The display name shows
 * only the label text, while the unique id adds the label's zero-based position in its containing
 * list, so equal texts at different positions stay distinct.
 */
package com.ibm.pdp.pacbase.compare.adapters;

import com.ibm.pdp.compare.editor.model.UsageModelNode;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.pacbase.PacLabel;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EReference;

/**
 * PacLabel model usage adapter 
 * 
 */
public class PacLabelUsageModelAdapter extends AbstractPacModelAdapter {

	public static final String copyright = "Licensed Materials - Property of Example Corp.\n5724-T07\n(C) Copyright Example Corp. 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/*
	 * Default constructor
	 */
	public PacLabelUsageModelAdapter() {

	}

	/*
	 * @see com.ibm.pdp.pacbase.compare.adapters.AbstractPacModelAdapter#createNode
	 */
	public UsageModelNode createNode(Object modelElement,boolean isTheRoot) {
		PacLabel entity = (PacLabel) modelElement;
		return createEntityNode(entity);
	}
	
	/*
	 * @see com.ibm.pdp.pacbase.compare.adapters.AbstractPacModelAdapter#getName
	 */
	protected String getName(Entity entity) {
		PacLabel requiredEntity = (PacLabel)entity;
		StringBuilder sb = new StringBuilder();
		sb.append("Label: ");
		sb.append(requiredEntity.getLabel());
		return sb.toString();
	}
	
	/*
	 * @see com.ibm.pdp.pacbase.compare.adapters.AbstractPacModelAdapter#computeUniqueId
	 */
	protected String computeUniqueId(Entity entity) {
		PacLabel requiredEntity = (PacLabel)entity;
		EReference ref = (EReference) requiredEntity.eContainingFeature();
		EList<PacLabel> elements = (EList<PacLabel>) requiredEntity.eContainer().eGet(ref);
		// The containing feature is read from the container as a list to find this label's slot,
		// so the third label with text "Total" gets the id "2 Total".
		int index = elements.indexOf(requiredEntity);
		StringBuilder sb = new StringBuilder();
		// Moving a label changes its id even when its text is unchanged.
		sb.append(String.valueOf(index));
		sb.append(" ");
		sb.append(requiredEntity.getLabel());
		return sb.toString();
	}
	
}
