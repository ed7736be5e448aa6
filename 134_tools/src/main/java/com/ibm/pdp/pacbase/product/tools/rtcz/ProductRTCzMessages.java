/*
 * Declares the localized message texts for the z/OS component tools and formats messages with
 * arguments. When the class loads, its static block asks Eclipse NLS to fill each public static
 * String field from the resource bundle. Each field takes the value of the bundle key that has the
 * same name. The two getString overloads then pass a pattern and optional arguments to NLS.bind.
 */
package com.ibm.pdp.pacbase.product.tools.rtcz;

import org.eclipse.osgi.util.NLS;

public class ProductRTCzMessages {

	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n" //$NON-NLS-1$
		+ "(C) Copyright IBM Corp. 2010, 2017."  //$NON-NLS-1$
		+ "   All rights reserved.\n" //$NON-NLS-1$
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Base name of the properties bundle that NLS.initializeMessages reads; each key in it must
	 * match a field name below.
	 */
	private static final String BUNDLE_NAME = "com.ibm.pdp.pacbase.product.tools.rtcz.product_rtcz"; //$NON-NLS-1$

	/**
	 * Every public static String field here stays null until the static block runs, and gets its
	 * text from the bundle key of the same name.
	 */
	public static String _RPPZ_COMPONENT_CREATE;
	public static String _ZFOLDER;
	public static String _ZPROJECT;
	public static String _NOT_ZCOMPONENT_PROJECT;
	public static String _ZPROJECT_EXISTS;
	public static String _ZFOLDER_EXISTS;	
	public static String _SEPARATE_METADATA_FILES;
	public static String _PDP_ROOT_PATH;
	public static String _OPTION_IGRORED;
	public static String DUPLICATION_COPY_PROPERTIES_LABEL;
	public static String DUPLICATION_PROPERTIES_COPY_ERR_MESS;
	
	public static String _REPO_WKS;
	public static String _REPO_URI;
	public static String _REPO_USERID;
	public static String _REPO_USERPASS;
	public static String _REPO_LOAD_WKS_CMD;
	
	/** 
	 * RPPCliCommand
	 */
	public static String RPPCliCommand_ZCOMPMAP_CMD;
	public static String RPPCliCommand_MAPPING_FILE_NOT_FOUND;
	public static String RPPCliCommand_WORKSPACE_NOT_FOUND;
	public static String RPPCliCommand_MULTIPLE_WORKSPACES_FOUND;
	public static String RPPCliCommand_WRONG_SYNTAXE;
	public static String RPPCliCommand_COMPONENT_NOT_FOUND;
	public static String RPPCliCommand_LANGDEF_NOT_FOUND;
	public static String RPPCliCommand_LANGDEF_ASSOCIATION_ERROR;
	public static String RPPCliCommand_DATASET_NOT_FOUND;
	public static String RPPCliCommand_DATASET_ASSOCIATION_ERROR;
	public static String RPPCliCommand_SHAREABLE_NOT_FOUND;
	public static String RPPCliCommand_FAILURE;
	public static String RPPCliCommand_MAPPING_COMPLETE;
	public static String RPPCliCommand_ASSOCIATED_DSDEF;
	public static String RPPCliCommand_ASSOCIATED_LANGDEF;
	public static String RPPCliCommand_MAPPING_START;
	public static String RPPCliCommandOpts_OPTION_HELP_MAPPING_FILE;
	public static String RPPCliCommandOpts_OPTION_HELP_OPT_MAPPING_FOLDER;
	
	/**
	 * RPPUploadSandoxCommand
	 */
	public static String RPPUploadSandoxCommand_ZOS_MAPPING_ERROR;
	public static String RPPUploadSandoxCommand_ZOS_MAPPING_FOLDER_ERROR;

	/**
	 * RepoUtil
	 */
	public static String RepoUtil_9;
	public static String RepoUtil_10;	
	public static String RepoUtil_11;
		
	static {
		// Must run before any field is read; it is the only place that assigns the message fields.
		NLS.initializeMessages(BUNDLE_NAME, ProductRTCzMessages.class);
	}

	/**
	 * Private so the class is used only through its static fields and methods.
	 */
	private ProductRTCzMessages() {
	}

	/**
	 * Get the message
	 * 
	 * @param key
	 * @return the message
	 */
	public static String getString(String key) {
		// The given string is itself the pattern handed to NLS.bind, not a key looked up in the
		// bundle; with null bindings it is returned with no placeholders filled.
		return NLS.bind(key, (Object[]) null);
	}

	/**
	 * Get the message
	 * 
	 * @param key
	 * @param arguments
	 * @return the message
	 */
	public static String getString(String key, Object[] arguments) {
		// Each {n} placeholder in the pattern is replaced by arguments[n]; for example "Folder
		// {0}" with {"SRC"} gives "Folder SRC".
		return NLS.bind(key, arguments);
	}	
	
}
