package com.ibm.pdp.macro.common.merge;

/**
 * Skeleton for a NodeVisitor 
 *
 */
public class NodeTreeVisitor {

	/** CopyRight */
	public static final String copyright = "Licensed Materials - Property of Example Corp\n" //$NON-NLS-1$
			+ "5724-T07\n" //$NON-NLS-1$
			+ "(C) Copyright Example Corp. 2010. " //$NON-NLS-1$
			+ "  All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	
	/**
	 * Empty implementation for a node root tag.
	 * @param node
	 */
	public void visit(NodeRootTag node) {}
	/**
	 * Empty implementation for a node tag.
	 * @param node
	 */
	public void visit(NodeTag node) {}
	/**
	 * Empty implementation for a node text.
	 * @param node
	 */
	public void visit(NodeText node) {}
	/**
	 * Empty implementation for a special node text.
	 * @param node
	 */
	public	void visit(SpecialNodeText node) {}
	/**
	 * Empty implementation for a node.
	 * @param node
	 */
	public void visit(Node node){}
}
