package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.Entity;

import org.eclipse.emf.common.util.EList;

/**
 * The concrete sub metamodel specific 'Target' role of the 'Entity' universal
 * element.
 */
public interface PacTarget extends Entity {
	/**
	 * Data Definition and Data Description are separate references with separate setters, and
	 * nothing here keeps them consistent. Column is a plain int with no range enforced by the
	 * interface. Source Lines can only be changed through the returned EList.
	 */
	public final static String copyright = "" + //$NON-NLS-1$
			"Licensed Materials - Property of Example Vendor\n"
			+ "5724-T07\n"
			+ "(C) Copyright Example Vendor 2010, 2012.   "
			+ "All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by "
			+ "GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	/**
	 * Return the value of the 'Data Definition' reference.
	 */
	DataElement getDataDefinition();

	/**
	 * Set the value of the 'Data Definition' reference.
	 */
	void setDataDefinition(DataElement value);

	/**
	 * Return the value of the 'Column' attribute.
	 */
	int getColumn();

	/**
	 * Set the value of the 'Column' attribute.
	 */
	void setColumn(int value);

	/**
	 * Return the value of the 'Source Lines' reference list.
	 */
	EList getSourceLines();

	/**
	 * Return the value of the 'Data Description' reference.
	 */
	DataElementDescription getDataDescription();

	/**
	 * Set the value of the 'Data Description' reference.
	 */
	void setDataDescription(DataElementDescription value);

} // PacTarget
