/*
 * Gives a PacDLine a localized label and an identity built from its content. createNode returns
 * the bare entity node and makes no populateNodeChildren call. getName looks up a message pattern
 * keyed by the EClass name and fills it with the line type and description. computeUniqueId builds
 * the key from line type, description and allowed values, so position in any list plays no part.
 */
package com.ibm.pdp.pacbase.compare.adapters;

import com.ibm.pdp.compare.editor.model.UsageModelNode;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.pacbase.PacDLine;
import com.ibm.pdp.pacbase.compare.Activator;

import java.text.MessageFormat;

/**
 * Define PacDLine usage model adapter.
 * 
 */
public class PacDLineUsageModelAdapter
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
		PacDLine dLine = (PacDLine)modelElement;
		// No references are expanded here, unlike most sibling adapters.
		return createEntityNode(dLine);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String getName(Entity entity) {
		PacDLine dLine = (PacDLine)entity;
		// The lookup key is the EClass name plus ".label", resolved through the plug-in activator.
		// The text "type (description)" becomes argument 0 of that pattern.
		String format = Activator.getDefault().getResourceString(entity.eClass().getName()+".label"); //$NON-NLS-1$
		return MessageFormat.format(format, dLine.getLineType()+" ("+dLine.getDescription()+")"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String computeUniqueId(Entity entity) {
		PacDLine dLine = (PacDLine)entity;
		// The id is made from these three values alone. Two lines that agree on all three get the
		// same id.
		return dLine.getLineType()+'/'+dLine.getDescription()+'/'+dLine.getAllowedValues();
	}
}
