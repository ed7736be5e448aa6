package com.ibm.pdp.mdl.cobol;

/**
 * A representation of the model object '<em><b>Cobol Data Aggregate Description Extension</b></em>'.
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.cobol.CobolDataAggregateDescriptionExtension#getDiscriminantValue <em>Discriminant Value</em>}</li>
 * </ul>
 */
public interface CobolDataAggregateDescriptionExtension extends CobolDataDescriptionExtension {

	final String copyright = "IBM Confidential\r\nOCO Source Materials\r\n5725-H03\r\n(C) Copyright IBM Corp. 2014\r\nThe source code for this program is not published or \r\notherwise divested of its trade secrets, irrespective of \r\nwhat has been deposited with the U.S. Copyright Office.";

	/**
	 * Returns the value of the '<em><b>Discriminant Value</b></em>' attribute.
	 * @return the value of the '<em>Discriminant Value</em>' attribute.
	 * @see #setDiscriminantValue(String)
	 */
	String getDiscriminantValue();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.cobol.CobolDataAggregateDescriptionExtension#getDiscriminantValue <em>Discriminant Value</em>}' attribute.
	 * @param value the new value of the '<em>Discriminant Value</em>' attribute.
	 * @see #getDiscriminantValue()
	 */
	void setDiscriminantValue(String value);
} // CobolDataAggregateDescriptionExtension
