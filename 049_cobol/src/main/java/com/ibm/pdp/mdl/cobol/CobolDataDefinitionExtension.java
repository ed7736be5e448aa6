package com.ibm.pdp.mdl.cobol;

import com.ibm.pdp.mdl.kernel.RadicalEntityExtension;

/**
 * A representation of the model object '<em><b>Cobol Data Definition Extension</b></em>'.
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.cobol.CobolDataDefinitionExtension#getCobolAlias <em>Cobol Alias</em>}</li>
 * </ul>
 */
public interface CobolDataDefinitionExtension extends RadicalEntityExtension {

	/**
	 * Implicitly public, static and final. CobolDataAggregateExtension, CobolDataElementExtension
	 * and CobolDataUnitExtension each redeclare this name. A reference made through any of those
	 * interfaces resolves to their own field and not to this one.
	 */
	final String copyright = "IBM Confidential\r\nOCO Source Materials\r\n5725-H03\r\n(C) Copyright IBM Corp. 2014\r\nThe source code for this program is not published or \r\notherwise divested of its trade secrets, irrespective of \r\nwhat has been deposited with the U.S. Copyright Office.";

	/**
	 * Returns the value of the '<em><b>Cobol Alias</b></em>' attribute.
	 * @return the value of the '<em>Cobol Alias</em>' attribute.
	 * @see #setCobolAlias(String)
	 */
	String getCobolAlias();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.cobol.CobolDataDefinitionExtension#getCobolAlias <em>Cobol Alias</em>}' attribute.
	 * @param value the new value of the '<em>Cobol Alias</em>' attribute.
	 * @see #getCobolAlias()
	 */
	void setCobolAlias(String value);
} // CobolDataDefinitionExtension
