package com.ibm.pdp.mdl.cobol;

import com.ibm.pdp.mdl.kernel.Entity;

/**
 * Description of a call for a data used by a program
 */
public interface SqlDataCall extends Entity
{
    /** Copyright notice. */
    public static final String copyright = "Example Corp. Confidential\r\nOCO Source Materials\r\n5725-H03\r\n(C) Copyright Example Corp. 2014\r\nThe source code for this program is not published or \r\notherwise divested of its trade secrets, irrespective of \r\nwhat has been deposited with the U.S. Copyright Office.";
    
    /**
     * Returns the value of the '<em><b>Null</b></em>' attribute.
     */
    boolean isNull();

    /**
     * Sets the value of the '{@link com.ibm.pdp.mdl.cobol.SqlDataCall#isNull <em>Null</em>}' attribute.
     */
    void setNull(boolean value);

    /**
     * Returns the value of the '<em><b>Primary Key Order</b></em>' attribute.
     */
    int getPrimaryKeyOrder();

    /**
     * Sets the value of the '{@link com.ibm.pdp.mdl.cobol.SqlDataCall#getPrimaryKeyOrder <em>Primary Key Order</em>}' attribute.
     */
    void setPrimaryKeyOrder(int value);

    /**
     * Returns the value of the '<em><b>Primary Key</b></em>' attribute.
     */
    boolean isPrimaryKey();

    /**
     * Sets the value of the '{@link com.ibm.pdp.mdl.cobol.SqlDataCall#isPrimaryKey <em>Primary Key</em>}' attribute.
     */
    void setPrimaryKey(boolean value);

} // SqlDataCall
