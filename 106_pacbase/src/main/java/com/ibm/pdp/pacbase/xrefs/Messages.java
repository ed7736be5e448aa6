/*
 * Gives the AnalyzeRegeneratedFiles texts as static String fields. They are filled once, when the
 * class is loaded, by Eclipse NLS from the bundle named below.
 */
package com.ibm.pdp.pacbase.xrefs;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

	public static final String copyright = "Licensed Materials - Property of IBM\n"
			+ "5725-H03\n" + "(C) Copyright IBM Corp. 2016.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	
	/**
	 * Bundle base name that NLS resolves to the message properties files in this package, one per
	 * locale.
	 */
	private static final String BUNDLE_NAME = "com.ibm.pdp.pacbase.xrefs.messages"; //$NON-NLS-1$
	
	/**
	 * NLS matches each public static String field by name to a key in the bundle, so renaming a
	 * field needs the same change to its key.
	 */
	public static String AnalyzeRegeneratedFiles_all_generated_files;
	
	public static String AnalyzeRegeneratedFiles_Dephased_generated_files;
	
	public static String AnalyzeRegeneratedFiles_desynchronized_and_depahsed;

	public static String AnalyzeRegeneratedFiles_Desynchronized_and_dephased_generated;

	public static String AnalyzeRegeneratedFiles_desynchronized_but_not_depahased;
	
	public static String AnalyzeRegeneratedFiles_Desynchronized_generated_files;
	
	public static String AnalyzeRegeneratedFiles_disabled;
	
	public static String AnalyzeRegeneratedFiles_Empty_file;
	
	public static String AnalyzeRegeneratedFiles_enabled;

	public static String AnalyzeRegeneratedFiles_End_analyzing;
	
	public static String AnalyzeRegeneratedFiles_File_not_found;
	
	public static String AnalyzeRegeneratedFiles_Generated_file_not_found;
	
	public static String AnalyzeRegeneratedFiles_generated_file_or_pdp_file_not_found;
	
	public static String AnalyzeRegeneratedFiles_Generated_files_with_differences_after_constants;
	
	public static String AnalyzeRegeneratedFiles_Generated_texts_with_differences;
	
	public static String AnalyzeRegeneratedFiles_Generated_texts_with_diffrences_constants;
	
	/**
	 * Like the other fields here, its text comes only from the bundle, and callers read it
	 * directly as a static field.
	 */
	public static String AnalyzeRegeneratedFiles_Generation_failed_for;

	public static String AnalyzeRegeneratedFiles_Geninfo_different;
	
	public static String AnalyzeRegeneratedFiles_Geninfo_text_different;
	
	public static String AnalyzeRegeneratedFiles_Geninfo_text_different_override;
	
	public static String AnalyzeRegeneratedFiles_Good_generated_files;

	public static String AnalyzeRegeneratedFiles_ignored_generated_file;
	
	public static String AnalyzeRegeneratedFiles_none;
	
	public static String AnalyzeRegeneratedFiles_Not_found_generated_files_or_pdp;
	
	public static String AnalyzeRegeneratedFiles_pdp_file_can_be_saved;
	
	public static String AnalyzeRegeneratedFiles_pdp_file_will_be_saved;

	public static String AnalyzeRegeneratedFiles_PDP_files_saved;

	public static String AnalyzeRegeneratedFiles_PDP_files_to_save;
	
	public static String AnalyzeRegeneratedFiles_Regeneration_failed;
	
	public static String AnalyzeRegeneratedFiles_Start_analyzing;
	
	/**
	 * Each new message needs a field here and a key with the same name in the properties files, or
	 * NLS cannot fill it.
	 */
	public static String AnalyzeRegeneratedFiles_synchronized_and_depahased;

	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * The private constructor keeps the class a static holder that is never instantiated.
	 */
	private Messages() {}
}
