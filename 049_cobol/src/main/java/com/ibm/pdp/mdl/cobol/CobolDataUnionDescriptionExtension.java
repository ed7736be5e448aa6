package com.ibm.pdp.mdl.cobol;

/**
 * A representation of the model object '<em><b>Cobol Data Union Description Extension</b></em>'.
 */
public interface CobolDataUnionDescriptionExtension extends CobolDataDescriptionExtension {

	/**
	 * Implicitly public, static and final. It hides the constant inherited from
	 * CobolDataDescriptionExtension and is inlined wherever it is read.
	 */
	final String copyright = "IBM Confidential\r\nOCO Source Materials\r\n5725-H03\r\n(C) Copyright IBM Corp. 2014\r\nThe source code for this program is not published or \r\notherwise divested of its trade secrets, irrespective of \r\nwhat has been deposited with the U.S. Copyright Office.";
} // CobolDataUnionDescriptionExtension
