/*
 * Holds the user-visible strings of the editor package. When the class loads,
 * NLS.initializeMessages assigns each public static non-final String field the bundle value whose
 * key equals the field's name. Other classes such as the folding actions read these fields
 * directly, so a field and its bundle key must be renamed together.
 */
package com.ibm.pdp.pdpeditor.editor;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Being final, this field is not touched by the bundle loading.
	 */
	public static final String copyright = 
	        "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2011, 2020.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	/**
	 * Base name that NLS resolves to a messages.properties file in this package, with
	 * locale-specific variants where present.
	 */
	private static final String BUNDLE_NAME = "com.ibm.pdp.pdpeditor.editor.messages";
	/**
	 * Fields like this one have no initializer, so their value comes entirely from the bundle
	 * entry named after the field.
	 */
	public static String FoldingCollapseAllAction_COLLAPSE_ALL;
	public static String PdpCobolEditor2_SYNTAX_CHECK_DISABLEB_BECAUSE_COBOL_NOT_IBM_COMPLIANT;
	public static String FoldingExpandAllAction_EXPAND_ALL;
	public static String PdpCobolEditor2_aborted_destination_file_exists;
	public static String PdpCobolEditor2_aborted_destination_meta_info_file_exists;
	public static String PdpCobolEditor2_DESYNCHRO_MESS_PART1;
	public static String PdpCobolEditor2_DESYNCHRO_MESS_PART2;
	public static String PdpCobolEditor2_DESYNCHRO_MESS_PART3;
	public static String PdpCobolEditor2_DESYNCHRO_WINDOW_TITLE;
	public static String PdpCobolEditor2_GENERATE_ACTION_LABEL;
	public static String GENERATION_WITH_VIRTUAL_MACRO_INFO;
	public static String GENERATION_WITH_VIRTUAL_MACRO_QUESTION;
	public static String Structure_Control_Failed;
	public static String Virtual_Macro_FilesAlreadyModified;
	public static String Virtual_Macro_FilesInOutgoing;
	public static String Virtual_Macro_List_Of_Files;
	public static String Virtual_Macro_Files_Modified;
	public static String PdpCobolEditor2_SYNCHRONIZATION_REACTIVATED;
	public static String PdpCobolEditor2_SYNCHRONIZATION_REACTIVATED_MESS;
	public static String PdpCobolEditor2_FIND_PART_TEXT;
	public static String PdpCobolEditor2_OPEN_DESIGN;
	/**
	 * Starts out holding its own name. If the bundle has no matching key, the field shows that
	 * name instead of being left empty.
	 */
	public static String _DIRECTION = "_DIRECTION";
	public static String _FWD = "_FWD";
	public static String _BWD = "_BWD";
	/**
	 * Unlike the neighbouring fields, this one has no default text and depends on a bundle key of
	 * the same name.
	 */
	public static String _SCOPE;
	public static String _ALL;
	public static String _MACRO;
	public static String _GENERE;
	public static String _SPECIFIC;
	public static String _FIND_PART_TITLE;
	public static String _FIND_PART_TEXT;
	public static String _FIND_PART_TEXT_ALONE;
	public static String _FIND_PART_TEXT_ALL;
	/**
	 * Same pattern as the direction fields: the field name is the fallback text.
	 */
	public static String _NFOUND = "_NFOUND";
	public static String _TEXT_NR = "_TEXT_NR";
	public static String _OPTIONS = "_OPTIONS";
	public static String _CASE_SENSITIVE = "_CASE_SENSITIVE";
	public static String _WHOLE_WORD = "_WHOLE_WORD";
	public static String _IN = "_IN";
	public static String _REFERENCES = "_REFERENCES";
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Only static fields are used, so the private constructor keeps the class from being
	 * instantiated.
	 */
	private Messages() {
	}
}
