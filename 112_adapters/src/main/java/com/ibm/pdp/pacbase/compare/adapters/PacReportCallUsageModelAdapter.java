/*
 * Builds the compare-tree node for a report call and attaches the called report as a child.
 * createNode always adds the report feature's children, whatever isTheRoot says, and naming and
 * ids are inherited from the superclass.
 */
package com.ibm.pdp.pacbase.compare.adapters;

import com.ibm.pdp.compare.editor.model.UsageModelNode;
import com.ibm.pdp.mdl.pacbase.PacReportCall;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

/**
 * PacReportCall model usage adapter 
 * 
 *
 */
public class PacReportCallUsageModelAdapter extends AbstractPacModelAdapter {

	public static final String copyright = "Licensed Materials - Property of Example Corp.\n5724-T07\n(C) Copyright Example Corp. 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/*
	 * Default constructor
	 */
	public PacReportCallUsageModelAdapter() {

	}

	/*
	 * @see com.ibm.pdp.pacbase.compare.adapters.AbstractPacModelAdapter#createNode
	 */
	public UsageModelNode createNode(Object modelElement,boolean isTheRoot) {
		PacReportCall entity = (PacReportCall) modelElement;
		UsageModelNode newNode = createEntityNode(entity);
		// The feature name comes from the package metadata, so a renamed model feature is followed
		// without changing this string.
		populateNodeChildren(entity,newNode,PacbasePackage.eINSTANCE.getPacReportCall_Report().getName()); 
		return newNode;
	}
	
}
