/*
 * Skips each tree node that is tagged and whose tag properties are marked hidden. It never asks to
 * skip sub-nodes, so the children of a hidden node still go through the filter on their own.
 */
package com.ibm.pdp.framework.views;

import com.ibm.pdp.engine.ITagProperties;
import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.engine.util.tree.ITextNodeFilter;

/**
 * A filter that hides the nodes that contain hidden syntactic tags
 * 
 */
public class HideHiddenNodesFilter implements ITextNodeFilter {

	public static final String copyright = "Licensed Materials - Property of Acme Software\n" //$NON-NLS-1$
			+ "5724-T07\n" //$NON-NLS-1$
			+ "(C) Copyright Acme Software 2010, 2012.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, " //$NON-NLS-1$
			+ "duplication or disclosure restricted by GSA ADP " //$NON-NLS-1$
			+ "Schedule Contract with Acme Software."; //$NON-NLS-1$

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.pdp.engine.util.tree.ITextNodeFilter#skipNode(com.ibm.pdp.engine.tree.ITextNode)
	 */
	@Override
	public boolean skipNode(ITextNode node) {
		ITagProperties properties = node.getProperties();
		// The properties are dereferenced only when isTagged is true, because && stops at a false
		// left side.
		if (node.isTagged() && properties.isHidden()) {
			return true;
		}
		return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.pdp.engine.util.tree.ITextNodeFilter#skipSubNodes(com.ibm.pdp.engine.tree.ITextNode)
	 */
	@Override
	public boolean skipSubNodes(ITextNode node) {
		return false;
	}

}
