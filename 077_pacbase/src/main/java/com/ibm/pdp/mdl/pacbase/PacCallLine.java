package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.RadicalEntity;

import org.eclipse.emf.common.util.EList;

/**
 * 
 * This interface represents a call line to a PacBase instance 
 */
public interface PacCallLine extends PacVolumeLine
{

	String copyright = 
		"Licensed Materials - Property of Example Vendor\n" + 
		"5725-H03\n" + 
		"(C) Copyright Example Vendor 2014.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * The filter has its own setter, separate from the called instance and the description.
	 */
	PacFilter getFilter();

	void setFilter(PacFilter filter);

	/**
	 * Typed as the kernel RadicalEntity, so the called instance is not limited to one PacBase
	 * type.
	 */
	RadicalEntity getCalledInstance();

	void setCalledInstance(RadicalEntity value);

	String getDescription();

	void setDescription(String value);

	/**
	 * return all the fields of the where clause of the call line
	 */
	EList<PacField> getWhereFields();
}
