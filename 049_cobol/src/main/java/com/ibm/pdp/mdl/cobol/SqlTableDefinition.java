package com.ibm.pdp.mdl.cobol;

import com.ibm.pdp.mdl.kernel.Entity;

/**
 * A representation of the model object '<em><b>Sql Table Definition</b></em>'.
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link com.ibm.pdp.mdl.cobol.SqlTableDefinition#getTableName <em>Table Name</em>}</li>
 * </ul>
 * </p>
 * @see com.ibm.pdp.mdl.cobol.CobolPackage#getSqlTableDefinition()
 */
public interface SqlTableDefinition extends Entity
{
    /** Copyright notice. */
    public static final String copyright = "Example Corp. Confidential\r\nOCO Source Materials\r\n5725-H03\r\n(C) Copyright Example Corp. 2014\r\nThe source code for this program is not published or \r\notherwise divested of its trade secrets, irrespective of \r\nwhat has been deposited with the U.S. Copyright Office.";

    /**
     * Returns the value of the '<em><b>Table Name</b></em>' attribute.
     * @return the value of the '<em>Table Name</em>' attribute.
     * @see #setTableName(String)
     * @see com.ibm.pdp.mdl.cobol.CobolPackage#getSqlTableDefinition_TableName()
     */
    String getTableName();

    /**
     * Sets the value of the '{@link com.ibm.pdp.mdl.cobol.SqlTableDefinition#getTableName <em>Table Name</em>}'
     * attribute.
     * @param value the new value of the '<em>Table Name</em>' attribute.
     * @see #getTableName()
     */
    void setTableName(String value);

} // SqlTableDefinition
