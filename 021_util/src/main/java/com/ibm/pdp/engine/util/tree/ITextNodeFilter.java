package com.ibm.pdp.engine.util.tree;

import com.ibm.pdp.engine.tree.ITextNode;

/**
 * Provide filtering of text node roots and sons.
 */
public interface ITextNodeFilter {

	String copyright = "Licensed Materials - Property of Sample Vendor\n5724-T07\n(C) Copyright Sample Vendor 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

	/**
	 * @param node tag node
	 * 
	 * @return true to skip node (not trying to skip sons)
	 */
	boolean skipNode(ITextNode node);

	/**
	 * @param node tag node
	 * 
	 * @return true to skip node sons (but continue node iteration)
	 */
	boolean skipSubNodes(ITextNode node);
}
