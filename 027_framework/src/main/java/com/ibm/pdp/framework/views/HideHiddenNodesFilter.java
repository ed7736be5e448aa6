package com.ibm.pdp.framework.views;

import com.ibm.pdp.engine.ITagProperties;
import com.ibm.pdp.engine.TextStatus;
import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.engine.util.tree.ITextNodeFilter;

public class HideHiddenNodesFilter implements ITextNodeFilter {

	public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2010, 2020.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$ 

	/**
	 * Skips deleted MCs nodes with no son (Removed code nodes are kept on the tree)
	 * and hidden nodes
	 */
	@Override
	public boolean skipNode(ITextNode node) {
		ITagProperties properties = node.getProperties();
		// Properties are read only for tagged nodes. Any hidden tag is skipped whatever its
		// status.
		if (node.isTagged() && properties.isHidden()) {
			// hidden tags are not displayed
			return true;
		} 
		// Skipped only when every test holds: the node is a leaf with an msp or mp property, it is
		// deleted, its parent has empty text and properties, and the parent's msp is not
		// "artificialCreate".
		if ((node.nbOfSons() == 0)
				&& (node.getProperties() != null && (node.getProperties().getProperty("msp") != null || node.getProperties().getProperty("mp") != null))
				&& (node.getTextStatus() == TextStatus.Deleted)
				&& (node.parentNode() != null)
				&& (node.parentNode().text().length() == 0)
				&& (node.parentNode().getProperties() != null) 
				&& !"artificialCreate".equals(node.parentNode().getProperties().getProperty("msp"))) {
			// remove the tag for MPs
			return true;
		} 
		return false;
	}

	@Override
	public boolean skipSubNodes(ITextNode node) {
		// This filter never prunes sub-nodes on its own.
		return false;
	}
}
