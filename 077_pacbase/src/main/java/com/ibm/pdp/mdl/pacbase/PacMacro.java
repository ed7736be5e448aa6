package com.ibm.pdp.mdl.pacbase;

import org.eclipse.emf.common.util.EList;

/**
 * Source is a single String, and Merge Priority is typed by PacMergePriorityValues. Comments is a
 * raw EList with no setter, so entries are added or removed through the returned list itself.
 */
public interface PacMacro extends PacStructuredLanguageEntity {
	/**
	 * Returns the value of the '<em><b>Source</b></em>' attribute.
	 * @return the value of the '<em>Source</em>' attribute.
	 * @see #setSource(String)
	 */
	String getSource();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacMacro#getSource <em>Source</em>}' attribute.
	 * @param value the new value of the '<em>Source</em>' attribute.
	 * @see #getSource()
	 */
	void setSource(String value);

	/**
	 * Returns the value of the '<em><b>Comments</b></em>' list.
	 * @return the value of the '<em>Comments</em>' list.
	 */
	EList getComments();

	/**
	 * Returns the value of the '<em><b>Merge Priority</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.pdp.mdl.pacbase.PacMergePriorityValues}.
	 * @return the value of the '<em>Merge Priority</em>' attribute.
	 * @see com.ibm.pdp.mdl.pacbase.PacMergePriorityValues
	 * @see #setMergePriority(PacMergePriorityValues)
	 */
	PacMergePriorityValues getMergePriority();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacMacro#getMergePriority <em>Merge Priority</em>}' attribute.
	 * @param value the new value of the '<em>Merge Priority</em>' attribute.
	 * @see com.ibm.pdp.mdl.pacbase.PacMergePriorityValues
	 * @see #getMergePriority()
	 */
	void setMergePriority(PacMergePriorityValues value);

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2010, 2013.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";	
} // PacMacro
