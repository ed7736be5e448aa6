package com.ibm.pdp.framework.interfaces;

/**
 * Supplies a comparator with the model as design view nodes: the model root and the root's direct
 * children.
 */
public interface IComparatorModelAdapter
{
	public static final String copyright = "Licensed Materials - Property of Examplesoft\n5724-T07\n(C) Copyright Examplesoft Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Corp.";

	/**
	 * Get the root of the model
	 *
	 * @return the root of the model
	 */
	IDesignViewNode getModelRoot();

	/**
	 * Get the root children
	 *
	 * @return the list of those children
	 */
	IDesignViewNode[] getChildren();
}
