package com.ibm.pdp.mdl.cobol;

import com.ibm.pdp.mdl.skeleton.SourceCode;

/**
 * Description of a COBOL program
 */
public interface Program extends SourceCode
{
    /** Copyright notice. */
    public static final String copyright = "Example Corp. Confidential\r\nOCO Source Materials\r\n5725-H03\r\n(C) Copyright Example Corp. 2014\r\nThe source code for this program is not published or \r\notherwise divested of its trade secrets, irrespective of \r\nwhat has been deposited with the U.S. Copyright Office.";
    
    /**
     * Returns the value of the '<em><b>Program Id</b></em>' attribute.
     */
    String getProgramId();

    /**
     * Sets the value of the '{@link com.ibm.pdp.mdl.cobol.Program#getProgramId <em>Program Id</em>}' attribute.
     */
    void setProgramId(String value);

} // Program
