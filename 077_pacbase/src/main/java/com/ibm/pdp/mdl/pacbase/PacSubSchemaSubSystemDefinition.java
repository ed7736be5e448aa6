package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.Entity;

/**
 * The concrete sub metamodel specific 'Sub Schema Sub System Definition' role
 * of the 'Entity' universal element.
 */
public interface PacSubSchemaSubSystemDefinition extends Entity {
	/**
	 * Table Line Type takes one of the two PacTableLineTypeValues literals, _S (int 0) or _Y (int
	 * 1). Number and Max Occurrences Number are plain ints, so nothing in this interface rejects
	 * zero or negative values. Sub Schema Or System Name is one String whichever kind of name it
	 * holds.
	 */
	public final static String copyright = "" + //$NON-NLS-1$
			"Licensed Materials - Property of Example Vendor\n"
			+ "5724-T07\n"
			+ "(C) Copyright Example Vendor 2010, 2012.   "
			+ "All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by "
			+ "GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	/**
	 * Return the value of the 'Table Line Type' attribute. The literals of the
	 * enumeration '<em>Pac Table Line Type Values</em>' are :
	 * {@link PacTableLineTypeValues#_S_LITERAL},
	 * {@link PacTableLineTypeValues#_Y_LITERAL}.
	 */
	PacTableLineTypeValues getTableLineType();

	/**
	 * Set the value of the 'Table Line Type' attribute. The literals of the
	 * enumeration '<em>Pac Table Line Type Values</em>' are :
	 * {@link PacTableLineTypeValues#_S_LITERAL},
	 * {@link PacTableLineTypeValues#_Y_LITERAL}.
	 */
	void setTableLineType(PacTableLineTypeValues value);

	/**
	 * Return the value of the 'Number' attribute.
	 */
	int getNumber();

	/**
	 * Set the value of the 'Number' attribute.
	 */
	void setNumber(int value);

	/**
	 * Return the value of the 'Sub Schema Or System Name' attribute.
	 */
	String getSubSchemaOrSystemName();

	/**
	 * Set the value of the 'Sub Schema Or System Name' attribute.
	 */
	void setSubSchemaOrSystemName(String value);

	/**
	 * Return the value of the 'Max Occurrences Number' attribute.
	 */
	int getMaxOccurrencesNumber();

	/**
	 * Set the value of the 'Max Occurrences Number' attribute.
	 */
	void setMaxOccurrencesNumber(int value);

} // PacSubSchemaSubSystemDefinition
