package com.ibm.pdp.pdpeditor.editor;

import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.framework.interfaces.internal.IGeneratedCodeStructureViewExtension;
import com.ibm.pdp.pacbase.FunctionInformations;
import com.ibm.pdp.pacbase.PacTool;

/**
 * An simple class to help the generated structural view 
 *
 */
public class GeneratedCodeStructureViewExt implements IGeneratedCodeStructureViewExtension {
	
	public static final String copyright = 
        "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
		+ "5725-H03\n" //$NON-NLS-1$
		+ "(C) Copyright IBM Corp. 2017.   All rights reserved.\n" //$NON-NLS-1$
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	 
	/**
	 * Collect information from the node.
	 * 
	 * @param node The current node
	 * 
	 * @return An array of the information 
	 */
	public String[] getConditionFrom(ITextNode node) {
	
		// The node label is turned into a string and passed as the lookup key.
		FunctionInformations fi = PacTool.getFunctionInformations(node.getLabel().toString(), node, true);
		// Always returns two elements: the condition type and then the condition text. Both are
		// empty strings when no information is found.
		if (fi != null) {
			String conditionType = fi.getConditionType();
			String condition = fi.getConditionText(false);

			return new String[] { conditionType, condition };
		} else {
			return new String[] { "", "" };
		}

	}

}
