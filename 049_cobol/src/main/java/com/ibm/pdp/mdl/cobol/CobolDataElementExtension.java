package com.ibm.pdp.mdl.cobol;

/**
 * A representation of the model object '<em><b>Cobol Data Element Extension</b></em>'.
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.cobol.CobolDataElementExtension#getInternalFormat <em>Internal Format</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.cobol.CobolDataElementExtension#getDefaultFormat <em>Default Format</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.cobol.CobolDataElementExtension#getInputFormat <em>Input Format</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.cobol.CobolDataElementExtension#getOutputFormat <em>Output Format</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.cobol.CobolDataElementExtension#getSqlRowDefinition <em>Sql Row Definition</em>}</li>
 * </ul>
 */
public interface CobolDataElementExtension extends CobolDataDefinitionExtension {

	final String copyright = "IBM Confidential\r\nOCO Source Materials\r\n5725-H03\r\n(C) Copyright IBM Corp. 2014\r\nThe source code for this program is not published or \r\notherwise divested of its trade secrets, irrespective of \r\nwhat has been deposited with the U.S. Copyright Office.";

	/**
	 * Returns the value of the '<em><b>Internal Format</b></em>' attribute.
	 * @return the value of the '<em>Internal Format</em>' attribute.
	 * @see #setInternalFormat(String)
	 */
	String getInternalFormat();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.cobol.CobolDataElementExtension#getInternalFormat <em>Internal Format</em>}' attribute.
	 * @param value the new value of the '<em>Internal Format</em>' attribute.
	 * @see #getInternalFormat()
	 */
	void setInternalFormat(String value);

	/**
	 * Returns the value of the '<em><b>Default Format</b></em>' attribute.
	 * @return the value of the '<em>Default Format</em>' attribute.
	 * @see #setDefaultFormat(String)
	 */
	String getDefaultFormat();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.cobol.CobolDataElementExtension#getDefaultFormat <em>Default Format</em>}' attribute.
	 * @param value the new value of the '<em>Default Format</em>' attribute.
	 * @see #getDefaultFormat()
	 */
	void setDefaultFormat(String value);

	/**
	 * Returns the value of the '<em><b>Input Format</b></em>' attribute.
	 * @return the value of the '<em>Input Format</em>' attribute.
	 * @see #setInputFormat(String)
	 */
	String getInputFormat();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.cobol.CobolDataElementExtension#getInputFormat <em>Input Format</em>}' attribute.
	 * @param value the new value of the '<em>Input Format</em>' attribute.
	 * @see #getInputFormat()
	 */
	void setInputFormat(String value);

	/**
	 * Returns the value of the '<em><b>Output Format</b></em>' attribute.
	 * @return the value of the '<em>Output Format</em>' attribute.
	 * @see #setOutputFormat(String)
	 */
	String getOutputFormat();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.cobol.CobolDataElementExtension#getOutputFormat <em>Output Format</em>}' attribute.
	 * @param value the new value of the '<em>Output Format</em>' attribute.
	 * @see #getOutputFormat()
	 */
	void setOutputFormat(String value);

	/**
	 * Returns the value of the '<em><b>Sql Row Definition</b></em>' reference.
	 * @return the value of the '<em>Sql Row Definition</em>' reference.
	 * @see #setSqlRowDefinition(SqlRowDefinition)
	 */
	SqlRowDefinition getSqlRowDefinition();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.cobol.CobolDataElementExtension#getSqlRowDefinition <em>Sql Row Definition</em>}' reference.
	 * @param value the new value of the '<em>Sql Row Definition</em>' reference.
	 * @see #getSqlRowDefinition()
	 */
	void setSqlRowDefinition(SqlRowDefinition value);
} // CobolDataElementExtension
