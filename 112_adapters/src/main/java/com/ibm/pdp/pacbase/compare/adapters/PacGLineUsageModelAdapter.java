/*
 * Builds compare-tree nodes for G lines and derives their display names and ids from line type and
 * description. createNode passes the element to the inherited createEntityNode with no child
 * features. getName takes the first matching case: block-base generation elements also show line
 * and sub-line numbers, plain G lines show type and description, and any other entity falls back
 * to the superclass. computeUniqueId sends the same two cases through getName.
 */
package com.ibm.pdp.pacbase.compare.adapters;

import com.ibm.pdp.compare.editor.model.UsageModelNode;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.pacbase.PacBlockBaseGenerationElement;
import com.ibm.pdp.mdl.pacbase.PacGLine;

/**
 * PacGLine model usage adapter 
 * 
 *
 */
public class PacGLineUsageModelAdapter extends AbstractPacModelAdapter {

	public static final String copyright = "Licensed Materials - Property of Example Corp.\n5724-T07\n(C) Copyright Example Corp. 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/*
	 * Default constructor
	 */
	public PacGLineUsageModelAdapter() {

	}

	/*
	 * @see com.ibm.pdp.pacbase.compare.adapters.AbstractPacModelAdapter#createNode
	 */
	public UsageModelNode createNode(Object modelElement,boolean isTheRoot) {
		PacGLine entity = (PacGLine) modelElement;
		return createEntityNode(entity);
	}
	
	/*
	 * @see com.ibm.pdp.pacbase.compare.adapters.AbstractPacModelAdapter#getName
	 */
	protected String getName(Entity entity) {
		if(entity instanceof PacBlockBaseGenerationElement){
			PacBlockBaseGenerationElement bb = (PacBlockBaseGenerationElement) entity;
			// Line and sub-line numbers are appended right after the description with no
			// separator, so type "A", description "X" and numbers 1 and 2 give "-G: A X12".
			StringBuilder sb = new StringBuilder("-G: ");
			sb.append(bb.getLineType());
			sb.append(" ");
			sb.append(bb.getDescription());
			sb.append(bb.getLineNumber());
			sb.append(bb.getSubLineNumber());
			return sb.toString();
		}
		if(entity instanceof PacGLine){
			PacGLine requiredEntity = (PacGLine)entity;
			StringBuilder sb = new StringBuilder();
			sb.append("-G: ");
			sb.append(requiredEntity.getLineType());
			sb.append(" ");
			sb.append(requiredEntity.getDescription());
			return sb.toString();
		}

		return super.getName(entity);
	}
	
	/*
	 * @see com.ibm.pdp.pacbase.compare.adapters.AbstractPacModelAdapter#computeUniqueId
	 */
	protected String computeUniqueId(Entity entity) {
		if(entity instanceof PacBlockBaseGenerationElement){
			PacBlockBaseGenerationElement bb = (PacBlockBaseGenerationElement) entity;		
			return getName(bb);
		}
		// The id equals the display name, so two G lines with the same type and description get
		// the same id.
		if(entity instanceof PacGLine){
			PacGLine requiredEntity = (PacGLine)entity;		
			return getName(requiredEntity);
		}
		return super.computeUniqueId(entity);
	}
	
}
