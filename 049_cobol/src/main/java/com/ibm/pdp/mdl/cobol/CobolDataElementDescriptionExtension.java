package com.ibm.pdp.mdl.cobol;

/**
 * A representation of the model object '<em><b>Cobol Data Element Description Extension</b></em>'.
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.cobol.CobolDataElementDescriptionExtension#getPicture <em>Picture</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.cobol.CobolDataElementDescriptionExtension#getUsage <em>Usage</em>}</li>
 * </ul>
 */
public interface CobolDataElementDescriptionExtension extends CobolDataDescriptionExtension {

	final String copyright = "IBM Confidential\r\nOCO Source Materials\r\n5725-H03\r\n(C) Copyright IBM Corp. 2014\r\nThe source code for this program is not published or \r\notherwise divested of its trade secrets, irrespective of \r\nwhat has been deposited with the U.S. Copyright Office.";

	/**
	 * Returns the value of the '<em><b>Picture</b></em>' attribute.
	 * @return the value of the '<em>Picture</em>' attribute.
	 * @see #setPicture(String)
	 */
	String getPicture();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.cobol.CobolDataElementDescriptionExtension#getPicture <em>Picture</em>}' attribute.
	 * @param value the new value of the '<em>Picture</em>' attribute.
	 * @see #getPicture()
	 */
	void setPicture(String value);

	/**
	 * Returns the value of the '<em><b>Usage</b></em>' attribute.
	 * @return the value of the '<em>Usage</em>' attribute.
	 * @see #setUsage(String)
	 */
	String getUsage();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.cobol.CobolDataElementDescriptionExtension#getUsage <em>Usage</em>}' attribute.
	 * @param value the new value of the '<em>Usage</em>' attribute.
	 * @see #getUsage()
	 */
	void setUsage(String value);
} // CobolDataElementDescriptionExtension
