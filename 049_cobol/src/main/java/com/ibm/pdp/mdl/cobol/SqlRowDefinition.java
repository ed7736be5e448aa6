package com.ibm.pdp.mdl.cobol;

import com.ibm.pdp.mdl.kernel.Entity;

/**
 * A representation of the model object '<em><b>Sql Row Definition</b></em>'.
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.cobol.SqlRowDefinition#getRowName <em>Row Name</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.cobol.SqlRowDefinition#getSqlFormat <em>Sql Format</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.ibm.pdp.mdl.cobol.CobolPackage#getSqlRowDefinition()
 */
public interface SqlRowDefinition extends Entity
{
    /** Copyright notice. */
    public static final String copyright = "Example Corp. Confidential\r\nOCO Source Materials\r\n5725-H03\r\n(C) Copyright Example Corp. 2014\r\nThe source code for this program is not published or \r\notherwise divested of its trade secrets, irrespective of \r\nwhat has been deposited with the U.S. Copyright Office.";
    
    /**
     * Returns the value of the '<em><b>Row Name</b></em>' attribute.
     * @return the value of the '<em>Row Name</em>' attribute.
     * @see #setRowName(String)
     * @see com.ibm.pdp.mdl.cobol.CobolPackage#getSqlRowDefinition_RowName()
     */
    String getRowName();

    /**
     * Sets the value of the '{@link com.ibm.pdp.mdl.cobol.SqlRowDefinition#getRowName <em>Row Name</em>}' attribute.
     * @param value the new value of the '<em>Row Name</em>' attribute.
     * @see #getRowName()
     */
    void setRowName(String value);

    /**
     * Returns the value of the '<em><b>Sql Format</b></em>' attribute.
     * @return the value of the '<em>Sql Format</em>' attribute.
     * @see #setSqlFormat(String)
     * @see com.ibm.pdp.mdl.cobol.CobolPackage#getSqlRowDefinition_SqlFormat()
     */
    String getSqlFormat();

    /**
     * Sets the value of the '{@link com.ibm.pdp.mdl.cobol.SqlRowDefinition#getSqlFormat <em>Sql Format</em>}' attribute.
     * @param value the new value of the '<em>Sql Format</em>' attribute.
     * @see #getSqlFormat()
     */
    void setSqlFormat(String value);

} // SqlRowDefinition
