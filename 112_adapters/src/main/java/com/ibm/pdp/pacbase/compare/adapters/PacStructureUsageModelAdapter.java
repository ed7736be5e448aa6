/*
 * Builds compare-tree nodes for structures, each with its targets as children, and names them from
 * a localized pattern. In this class computeUniqueId and getName run the same steps, so a
 * structure's id equals its display name. Both fetch the Activator's resource string keyed by the
 * EClass name plus ".label" and use it as a MessageFormat pattern filled with the structure ID.
 */
package com.ibm.pdp.pacbase.compare.adapters;

import com.ibm.pdp.compare.editor.model.UsageModelNode;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.pacbase.PacStructure;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.pacbase.compare.Activator;

import java.text.MessageFormat;

/**
 * PacStructure model usage adapter 
 * 
 *
 */
public class PacStructureUsageModelAdapter extends AbstractPacModelAdapter {

	public static final String copyright = "Licensed Materials - Property of Example Corp.\n5724-T07\n(C) Copyright Example Corp. 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/*
	 * Default constructor
	 */
	public PacStructureUsageModelAdapter() {

	}

	/*
	 * @see com.ibm.pdp.pacbase.compare.adapters.AbstractPacModelAdapter#createNode
	 */
	public UsageModelNode createNode(Object modelElement, boolean isTheRoot) {
		PacStructure entity = (PacStructure) modelElement;
		UsageModelNode newNode = createEntityNode(entity);
		populateNodeChildren(entity, newNode, PacbasePackage.eINSTANCE.getPacStructure_Targets().getName());
		return newNode;
	}

	/*
	 * @see com.ibm.pdp.pacbase.compare.adapters.AbstractPacModelAdapter#computeUniqueId
	 */
	protected String computeUniqueId(Entity entity) {
		PacStructure generationElement = (PacStructure) entity;
		StringBuilder sb = new StringBuilder();
		// With the pattern "Structure {0}" and structure ID "AB" the result is "Structure AB", so
		// two structures of the same class with the same ID get the same id.
		String pattern = Activator.getDefault().getResourceString(entity.eClass().getName() + ".label");
		// MessageFormat treats braces and single quotes in the resource text as pattern syntax, so
		// a literal apostrophe must be doubled there.
		String name = MessageFormat.format(pattern, generationElement.getStructureID());
		sb.append(name);
		return sb.toString();
	}

	/*
	 * @see com.ibm.pdp.pacbase.compare.adapters.AbstractPacModelAdapter#getName
	 */
	protected String getName(Entity entity) {
		PacStructure generationElement = (PacStructure) entity;
		StringBuilder sb = new StringBuilder();
		String pattern = Activator.getDefault().getResourceString(entity.eClass().getName() + ".label");
		String name = MessageFormat.format(pattern, generationElement.getStructureID());
		sb.append(name);
		return sb.toString();
	}
}
