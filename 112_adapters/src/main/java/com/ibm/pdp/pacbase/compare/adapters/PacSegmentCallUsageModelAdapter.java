/*
 * Builds compare-tree nodes for segment calls, each with the called segment as a child, and
 * identifies a call by its type and position. createNode always adds the segment feature's
 * children, and the inherited getName is kept. computeUniqueId finds the list holding the call
 * through its containing feature.
 */
package com.ibm.pdp.pacbase.compare.adapters;

import com.ibm.pdp.compare.editor.model.UsageModelNode;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.pacbase.PacSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EReference;

/**
 * PacSegmentCall model usage adapter 
 * 
 *
 */
public class PacSegmentCallUsageModelAdapter extends AbstractPacModelAdapter {

	public static final String copyright = "Licensed Materials - Property of Example Corp.\n5724-T07\n(C) Copyright Example Corp. 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/*
	 * Default constructor
	 */
	public PacSegmentCallUsageModelAdapter() {

	}

	/*
	 * @see com.ibm.pdp.pacbase.compare.adapters.AbstractPacModelAdapter#createNode
	 */
	public UsageModelNode createNode(Object modelElement,boolean isTheRoot) {
		PacSegmentCall entity = (PacSegmentCall) modelElement;
		UsageModelNode newNode = createEntityNode(entity);
		populateNodeChildren(entity,newNode,PacbasePackage.eINSTANCE.getPacSegmentCall_Segment().getName()); 
		return newNode;
	}
	
	/*
	 * @see com.ibm.pdp.pacbase.compare.adapters.AbstractPacModelAdapter#computeUniqueId
	 */
	protected String computeUniqueId(Entity entity) {
		PacSegmentCall segment = (PacSegmentCall)entity;
		EReference ref = (EReference) segment.eContainingFeature();
		EList<PacSegmentCall> elements = (EList<PacSegmentCall>) segment.eContainer().eGet(ref);
		// The id joins the EClass name and the zero-based index, so a PacSegmentCall fourth in its
		// list gives "PacSegmentCall.3", and reordering calls changes their ids.
		int index = elements.indexOf(segment);
		StringBuilder sb = new StringBuilder();
		// The EClass is read from the entity itself, so a subtype's ids carry its own class name.
		sb.append(entity.eClass().getName());
		sb.append(".");
		sb.append(index);
		return sb.toString();
	}

}
