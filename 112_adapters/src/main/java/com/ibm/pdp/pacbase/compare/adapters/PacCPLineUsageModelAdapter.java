/*
 * Builds the usage-tree node for a PacCPLine and gives the comparison a label and a unique id for
 * it. createNode makes the entity node, then passes the Parameters and Macro feature names to
 * populateNodeChildren, in that order. getName and computeUniqueId both take the macro's inherited
 * value and append the line number in parentheses, so two lines under one macro differ only by
 * that number. Any other entity that reaches these two methods gets the inherited result
 * unchanged.
 */
package com.ibm.pdp.pacbase.compare.adapters;

import com.ibm.pdp.compare.editor.model.UsageModelNode;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.pacbase.PacCPLine;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

/**
 * Define PacCPLine usage model adapter.
 * 
 */
public class PacCPLineUsageModelAdapter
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
		// A modelElement that is not a PacCPLine fails this cast with ClassCastException. The root
		// flag is not used here.
		PacCPLine cpLine = (PacCPLine)modelElement;
		UsageModelNode node = createEntityNode(cpLine);
		// The feature names are read from the EMF package metadata, so they always match the
		// model's own names.
		populateNodeChildren(cpLine, node, PacbasePackage.eINSTANCE.getPacCPLine_Parameters().getName());
		populateNodeChildren(cpLine, node, PacbasePackage.eINSTANCE.getPacCPLine_Macro().getName());
		return node;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String getName(Entity entity) {
		if (entity instanceof PacCPLine) {
			PacCPLine cpLine = (PacCPLine)entity;
			String macro = super.getName(cpLine.getMacro());
			return macro + " (" + cpLine.getLineNumber() + ")"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		// Entities that are not PacCPLine keep the inherited name.
		return super.getName(entity);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String computeUniqueId(Entity entity) {
		if (entity instanceof PacCPLine) {
			PacCPLine cpLine = (PacCPLine)entity;
			// The macro's unique id, not its display name, prefixes the key. The key therefore
			// follows macro identity even when two macros share a label.
			String macroId = super.computeUniqueId(cpLine.getMacro());
			return macroId + " (" + cpLine.getLineNumber() + ")"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		return super.computeUniqueId(entity);
	}
}
