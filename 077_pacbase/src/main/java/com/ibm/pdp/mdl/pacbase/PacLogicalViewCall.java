package com.ibm.pdp.mdl.pacbase;

/**
 * A representation of the model object '<em><b>Logical View Call</b></em>'.
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.PacLogicalViewCall#getDataType <em>Data Type</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.PacLogicalViewCall#getPresence <em>Presence</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.PacLogicalViewCall#getSubSchemaAssignment <em>Sub Schema Assignment</em>}</li>
 * </ul>
 * </p>
 */
public interface PacLogicalViewCall extends PacDataComponent {
	/**
	 * Returns the value of the '<em><b>Data Type</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.pdp.mdl.pacbase.PacLogicalViewDataTypeValues}.
	 * @return the value of the '<em>Data Type</em>' attribute.
	 * @see com.ibm.pdp.mdl.pacbase.PacLogicalViewDataTypeValues
	 * @see #setDataType(PacLogicalViewDataTypeValues)
	 */
	PacLogicalViewDataTypeValues getDataType();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacLogicalViewCall#getDataType <em>Data Type</em>}' attribute.
	 * @param value the new value of the '<em>Data Type</em>' attribute.
	 * @see com.ibm.pdp.mdl.pacbase.PacLogicalViewDataTypeValues
	 * @see #getDataType()
	 */
	void setDataType(PacLogicalViewDataTypeValues value);

	/**
	 * Returns the value of the '<em><b>Presence</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.pdp.mdl.pacbase.PacLVPresenceCheckValues}.
	 * @return the value of the '<em>Presence</em>' attribute.
	 * @see com.ibm.pdp.mdl.pacbase.PacLVPresenceCheckValues
	 * @see #setPresence(PacLVPresenceCheckValues)
	 */
	PacLVPresenceCheckValues getPresence();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacLogicalViewCall#getPresence <em>Presence</em>}' attribute.
	 * @param value the new value of the '<em>Presence</em>' attribute.
	 * @see com.ibm.pdp.mdl.pacbase.PacLVPresenceCheckValues
	 * @see #getPresence()
	 */
	void setPresence(PacLVPresenceCheckValues value);

	/**
	 * Returns the value of the '<em><b>Sub Schema Assignment</b></em>' reference.
	 * @return the value of the '<em>Sub Schema Assignment</em>' reference.
	 * @see #setSubSchemaAssignment(PacSubSchemaAssignment)
	 */
	PacSubSchemaAssignment getSubSchemaAssignment();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacLogicalViewCall#getSubSchemaAssignment <em>Sub Schema Assignment</em>}' reference.
	 * @param value the new value of the '<em>Sub Schema Assignment</em>' reference.
	 * @see #getSubSchemaAssignment()
	 */
	void setSubSchemaAssignment(PacSubSchemaAssignment value);

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2010, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
} // PacLogicalViewCall
