package com.ibm.pdp.framework.interfaces.internal;

import com.ibm.pdp.engine.tree.ITextNode;

/**
 * The Interface IGeneratedCodeStructureViewExtension.
 */
public interface IGeneratedCodeStructureViewExtension {
	/**
	 * Implicitly public static final. Implementors of getConditionFrom inherit this constant.
	 * Referencing classes inline its value at compile time.
	 */
	String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
		"5725-H03\n" + //$NON-NLS-1$
		"(C) Copyright Example Vendor 2017.   All rights reserved.\n" + //$NON-NLS-1$
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	/**
	 * Gets the condition from.
	 *
	 * @param textNode the text node
	 * @return the condition from
	 */
	public String[] getConditionFrom(ITextNode textNode);

}
