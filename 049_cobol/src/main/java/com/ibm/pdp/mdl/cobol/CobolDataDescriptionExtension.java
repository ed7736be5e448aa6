package com.ibm.pdp.mdl.cobol;

import com.ibm.pdp.mdl.kernel.DataDescriptionExtension;

/**
 * A representation of the model object '<em><b>Cobol Data Description Extension</b></em>'.
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.cobol.CobolDataDescriptionExtension#getCobolAlias <em>Cobol Alias</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.cobol.CobolDataDescriptionExtension#getOccurs <em>Occurs</em>}</li>
 * </ul>
 */
public interface CobolDataDescriptionExtension extends DataDescriptionExtension {

	/**
	 * Implicitly public, static and final, and it is hidden in the aggregate, element and union
	 * description extensions. The cobol alias accessors below have the same signatures as those in
	 * CobolDataDefinitionExtension. A class implementing both interfaces therefore supplies a
	 * single getCobolAlias and a single setCobolAlias that serve both.
	 */
	final String copyright = "IBM Confidential\r\nOCO Source Materials\r\n5725-H03\r\n(C) Copyright IBM Corp. 2014\r\nThe source code for this program is not published or \r\notherwise divested of its trade secrets, irrespective of \r\nwhat has been deposited with the U.S. Copyright Office.";

	/**
	 * Returns the value of the '<em><b>Cobol Alias</b></em>' attribute.
	 * @return the value of the '<em>Cobol Alias</em>' attribute.
	 * @see #setCobolAlias(String)
	 */
	String getCobolAlias();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.cobol.CobolDataDescriptionExtension#getCobolAlias <em>Cobol Alias</em>}' attribute.
	 * @param value the new value of the '<em>Cobol Alias</em>' attribute.
	 * @see #getCobolAlias()
	 */
	void setCobolAlias(String value);

	/**
	 * Returns the value of the '<em><b>Occurs</b></em>' attribute.
	 * @return the value of the '<em>Occurs</em>' attribute.
	 * @see #setOccurs(int)
	 */
	int getOccurs();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.cobol.CobolDataDescriptionExtension#getOccurs <em>Occurs</em>}' attribute.
	 * @param value the new value of the '<em>Occurs</em>' attribute.
	 * @see #getOccurs()
	 */
	void setOccurs(int value);
} // CobolDataDescriptionExtension
