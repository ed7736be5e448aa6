/*
 * Gives a PacDataCallMore a bare usage-tree node and a position-based identity. computeUniqueId
 * finds the element's index in the list that holds it under its container's feature. It joins that
 * index to the EClass name.
 */
package com.ibm.pdp.pacbase.compare.adapters;

import com.ibm.pdp.compare.editor.model.UsageModelNode;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.pacbase.PacDataCallMore;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EReference;

/**
 * Define PacDataCallMore usage model adapter.
 * 
 */
public class PacDataCallMoreUsageModelAdapter
	extends AbstractPacModelAdapter {
	/** Copyright */
	public final static String copyright =
		"Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
			"5724-T07\n" + //$NON-NLS-1$ 
			"(C) Copyright IBM Corp. 2010, 2011.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * {@inheritDoc}
	 */
	@Override
	public UsageModelNode createNode(Object modelElement, boolean root) {
		PacDataCallMore dataCall = (PacDataCallMore)modelElement;
		// No references are expanded for this node.
		return createEntityNode(dataCall);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String computeUniqueId(Entity entity) {
		PacDataCallMore dataCall = (PacDataCallMore)entity;
		// The element must be contained. A null eContainer() throws NullPointerException on the
		// next line. The containing feature must also be many-valued, otherwise the cast to EList
		// fails.
		EReference containingReference = (EReference)dataCall.eContainingFeature();
		EList parentList = (EList)dataCall.eContainer().eGet(containingReference);
		// For the third entry of its list with EClass PacDataCallMore, i is 2 and the id is
		// "PacDataCallMore.2". Inserting or removing an earlier sibling shifts the ids of every
		// later entry.
		int i = parentList.indexOf(dataCall);
		return entity.eClass().getName() + "." + i; //$NON-NLS-1$
	}
}
