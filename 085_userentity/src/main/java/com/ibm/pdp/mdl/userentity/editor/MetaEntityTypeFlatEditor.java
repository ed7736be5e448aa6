/*
 * Provides the editor for meta entity types by reusing every page and behavior of
 * MetaEntityFlatEditor under its own editor ID. The parent shows the documentation page for a
 * MetaEntityType and skips the version upgrade for it.
 */
package com.ibm.pdp.mdl.userentity.editor;

/**
 * MetaEntity editor.
 * 
 */
public class MetaEntityTypeFlatEditor extends MetaEntityFlatEditor {

	public static final String copyright = "IBM Confidential\r\n"
			+ "OCO Source Materials\r\n"
			+ "5724-T07\r\n"
			+ "(C) Copyright IBM Corp. 2011\r\n"
			+ "The source code for this program is not published or \r\n"
			+ "otherwise divested of its trade secrets, irrespective of \r\n"
			+ "what has been deposited with the U.S. Copyright Office.";

	/**
	 * The editor ID.
	 */
	public static String _EDITOR_ID = MetaEntityTypeFlatEditor.class.getName()
			+ "_ID";


}
