package com.ibm.pdp.mdl.cobol;

/**
 * A representation of the model object '<em><b>Cobol Data Aggregate Extension</b></em>'.
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.cobol.CobolDataAggregateExtension#getSqlTableDefinition <em>Sql Table Definition</em>}</li>
 * </ul>
 */
public interface CobolDataAggregateExtension extends CobolDataDefinitionExtension {

	final String copyright = "IBM Confidential\r\nOCO Source Materials\r\n5725-H03\r\n(C) Copyright IBM Corp. 2014\r\nThe source code for this program is not published or \r\notherwise divested of its trade secrets, irrespective of \r\nwhat has been deposited with the U.S. Copyright Office.";

	/**
	 * Returns the value of the '<em><b>Sql Table Definition</b></em>' reference.
	 * @return the value of the '<em>Sql Table Definition</em>' reference.
	 * @see #setSqlTableDefinition(SqlTableDefinition)
	 */
	SqlTableDefinition getSqlTableDefinition();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.cobol.CobolDataAggregateExtension#getSqlTableDefinition <em>Sql Table Definition</em>}' reference.
	 * @param value the new value of the '<em>Sql Table Definition</em>' reference.
	 * @see #getSqlTableDefinition()
	 */
	void setSqlTableDefinition(SqlTableDefinition value);
} // CobolDataAggregateExtension
