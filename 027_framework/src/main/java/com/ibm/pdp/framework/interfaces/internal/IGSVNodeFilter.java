/*
 * Declares a node filter for the generated code structure view on top of ITextNodeFilter:
 * implementations decide, for each ITextNode, whether to skip the node itself and, separately,
 * whether to skip its sub-nodes.
 */
package com.ibm.pdp.framework.interfaces.internal;

import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.engine.util.tree.ITextNodeFilter;

/**
 * The Interface IGSVNodeFilter.
 */
public interface IGSVNodeFilter extends ITextNodeFilter {
	
	/**
	 * Interface constant, implicitly public static final.
	 */
	String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright Example Vendor 2017.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean skipNode(ITextNode node);
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean skipSubNodes(ITextNode node);

}
