package com.ibm.pdp.compare.utils;

import com.ibm.pdp.mdl.kernel.RadicalEntity;

import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * Interface to convert a List of selected items in an explorer to a list of
 * RadicalEntity.
 */
public interface ISelectionAdapter {

	/** Copyright. */
	String copyright = "Licensed Materials - Property of Sample Vendor\n5724-T07\n(C) Copyright Sample Vendor 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";
	
	/**
	 * Returns the RadicalEntity corresponding to a list of objects.
	 * 
	 * @param objects The selected objects.
	 * @return RadicalEntity[]
	 */
	RadicalEntity[] adapt(IStructuredSelection objects);
}
