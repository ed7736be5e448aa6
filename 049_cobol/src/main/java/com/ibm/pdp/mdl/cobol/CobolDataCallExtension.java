package com.ibm.pdp.mdl.cobol;

/**
 * A representation of the model object '<em><b>Cobol Data Call Extension</b></em>'.
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.cobol.CobolDataCallExtension#getOccursDependingOn <em>Occurs Depending On</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.cobol.CobolDataCallExtension#getOccursIndexedBy <em>Occurs Indexed By</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.cobol.CobolDataCallExtension#getOccursAscendingDescendingKey <em>Occurs Ascending Descending Key</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.cobol.CobolDataCallExtension#isDiscriminant <em>Discriminant</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.cobol.CobolDataCallExtension#getSqlDataCall <em>Sql Data Call</em>}</li>
 * </ul>
 */
public interface CobolDataCallExtension extends CobolDataComponentExtension {

	/**
	 * Implicitly public, static and final. It hides the constant inherited from
	 * CobolDataComponentExtension. Equal string literals are interned, so this field and the equal
	 * constants in the other interfaces of this package refer to the same String instance, and an
	 * identity comparison between them holds. Because the value is a constant expression, every
	 * class that reads it holds its own copy of the text. Editing the literal here changes only
	 * code compiled afterwards, and classes compiled earlier keep the old text until they are
	 * rebuilt.
	 */
	final String copyright = "IBM Confidential\r\nOCO Source Materials\r\n5725-H03\r\n(C) Copyright IBM Corp. 2014\r\nThe source code for this program is not published or \r\notherwise divested of its trade secrets, irrespective of \r\nwhat has been deposited with the U.S. Copyright Office.";

	/**
	 * Returns the value of the '<em><b>Occurs Depending On</b></em>' attribute.
	 * @return the value of the '<em>Occurs Depending On</em>' attribute.
	 * @see #setOccursDependingOn(String)
	 */
	String getOccursDependingOn();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.cobol.CobolDataCallExtension#getOccursDependingOn <em>Occurs Depending On</em>}' attribute.
	 * @param value the new value of the '<em>Occurs Depending On</em>' attribute.
	 * @see #getOccursDependingOn()
	 */
	void setOccursDependingOn(String value);

	/**
	 * Returns the value of the '<em><b>Occurs Indexed By</b></em>' attribute.
	 * @return the value of the '<em>Occurs Indexed By</em>' attribute.
	 * @see #setOccursIndexedBy(String)
	 */
	String getOccursIndexedBy();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.cobol.CobolDataCallExtension#getOccursIndexedBy <em>Occurs Indexed By</em>}' attribute.
	 * @param value the new value of the '<em>Occurs Indexed By</em>' attribute.
	 * @see #getOccursIndexedBy()
	 */
	void setOccursIndexedBy(String value);

	/**
	 * Returns the value of the '<em><b>Occurs Ascending Descending Key</b></em>' attribute.
	 * @return the value of the '<em>Occurs Ascending Descending Key</em>' attribute.
	 * @see #setOccursAscendingDescendingKey(String)
	 */
	String getOccursAscendingDescendingKey();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.cobol.CobolDataCallExtension#getOccursAscendingDescendingKey <em>Occurs Ascending Descending Key</em>}' attribute.
	 * @param value the new value of the '<em>Occurs Ascending Descending Key</em>' attribute.
	 * @see #getOccursAscendingDescendingKey()
	 */
	void setOccursAscendingDescendingKey(String value);

	/**
	 * Returns the value of the '<em><b>Discriminant</b></em>' attribute.
	 * @return the value of the '<em>Discriminant</em>' attribute.
	 * @see #setDiscriminant(boolean)
	 */
	boolean isDiscriminant();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.cobol.CobolDataCallExtension#isDiscriminant <em>Discriminant</em>}' attribute.
	 * @param value the new value of the '<em>Discriminant</em>' attribute.
	 * @see #isDiscriminant()
	 */
	void setDiscriminant(boolean value);

	/**
	 * Returns the value of the '<em><b>Sql Data Call</b></em>' reference.
	 * @return the value of the '<em>Sql Data Call</em>' reference.
	 * @see #setSqlDataCall(SqlDataCall)
	 */
	SqlDataCall getSqlDataCall();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.cobol.CobolDataCallExtension#getSqlDataCall <em>Sql Data Call</em>}' reference.
	 * @param value the new value of the '<em>Sql Data Call</em>' reference.
	 * @see #getSqlDataCall()
	 */
	void setSqlDataCall(SqlDataCall value);
} // CobolDataCallExtension
