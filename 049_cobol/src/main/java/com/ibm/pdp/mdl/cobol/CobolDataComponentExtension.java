package com.ibm.pdp.mdl.cobol;

import com.ibm.pdp.mdl.kernel.DataComponentExtension;

/**
 * A representation of the model object '<em><b>Cobol Data Component Extension</b></em>'.
 */
public interface CobolDataComponentExtension extends DataComponentExtension {

	final String copyright = "IBM Confidential\r\nOCO Source Materials\r\n5725-H03\r\n(C) Copyright IBM Corp. 2014\r\nThe source code for this program is not published or \r\notherwise divested of its trade secrets, irrespective of \r\nwhat has been deposited with the U.S. Copyright Office.";
} // CobolDataComponentExtension
