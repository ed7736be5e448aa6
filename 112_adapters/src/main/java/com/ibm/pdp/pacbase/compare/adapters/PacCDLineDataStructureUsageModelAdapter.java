/*
 * Names a data structure CD line by its external name and makes its id more specific by appending
 * the code in program of its common description. The node gets the common description children
 * from the base, then the data structure calls.
 */
package com.ibm.pdp.pacbase.compare.adapters;

import com.ibm.pdp.compare.editor.model.UsageModelNode;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.pacbase.PacCDLineDataStructure;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

/**
 * UsageModelAdapter implementation for PacCDLineDataStructure.
 * 
 **/
public class PacCDLineDataStructureUsageModelAdapter extends PacAbstractCDLineUsageModelAdapter {

	/** Specify the copyright */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" +
			"5724-T07\n" +
			"(C) Copyright Example Vendor 2010.   All rights reserved.\n" +
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * {@inheritDoc}
	 *
	 * @see com.ibm.pdp.pacbase.compare.adapters.AbstractPacModelAdapter#createNode(java.lang.Object, boolean)
	 */
	@Override
	public UsageModelNode createNode(Object modelElement, boolean root) {
		PacCDLineDataStructure cdLine = (PacCDLineDataStructure) modelElement;
		// The base call adds the common description children before the data structure calls
		// below.
		UsageModelNode node = super.createNode(cdLine, root);
		populateNodeChildren(cdLine, node, PacbasePackage.eINSTANCE.getPacCDLineDataStructure_DataStructureCalls().getName());
		return node;
	}

	@Override
	protected String getName(Entity entity) {
		// Only data structure CD lines use the external name; any other entity falls through to
		// the inherited naming.
		if (entity instanceof PacCDLineDataStructure) {
			PacCDLineDataStructure cdLine = (PacCDLineDataStructure) entity;
			return cdLine.getExternalName();
		}
		return super.getName(entity);
	}

	@Override
	protected String computeUniqueId(Entity entity) {
		if (entity instanceof PacCDLineDataStructure) {
			PacCDLineDataStructure cdLine = (PacCDLineDataStructure) entity;
			if (cdLine.getCommonDescription() != null) {
				// For example, external name AB and code in program 01 give the id AB.01.
				// String.valueOf turns a null external name into the text null.
				return new StringBuilder(String.valueOf(cdLine.getExternalName())).append('.').append(cdLine.getCommonDescription().getCodeInProgram()).toString();
			} else {
				// Without a common description, the id is just the external name, the same value
				// getName returns.
				return cdLine.getExternalName();
			}
		}
		// Other entity types get the inherited name as their id.
		return super.getName(entity);
	}
}
