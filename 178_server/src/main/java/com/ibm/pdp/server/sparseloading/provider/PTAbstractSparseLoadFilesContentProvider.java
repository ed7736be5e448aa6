package com.ibm.pdp.server.sparseloading.provider;

import org.eclipse.jface.viewers.LabelProvider;

/**
 * Base for the label providers of the Files to Load tree. Fetch jobs are handed the provider and
 * report their results through updateChildren.
 */
public abstract class PTAbstractSparseLoadFilesContentProvider extends LabelProvider {

	public final static String copyright = "Licensed Materials - Property of IBM\n"
			+ "5724-T07\n"
			+ "(C) Copyright IBM Corp. 2012.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$


	/**
	 * Update the tree's children from the parent node with the specified
	 * elements.
	 * 
	 * @param parentNode
	 *            the parent node
	 * @param pathSets
	 *            the children to add below the parent node
	 * @param isMissingComponent
	 *            true if a component is missing
	 */
	public abstract void updateChildren(Object parentNode, Object[] pathSets, boolean isMissingComponent);

	/**
	 * Cancel all the computation job.
	 */
	public abstract void cancel();

}
