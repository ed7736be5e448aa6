package com.ibm.pdp.pdppath.nature;

import java.util.Arrays;

/**
 * RPP extensions list.
 *
 */
public class RppExtensions {
	/** Copyright. */
	public static final String copyright = "Licensed Materials - Property of IBM\n" +
    """
    5725-H03
    (C) Copyright IBM Corp. 2010, 2015.   All rights reserved.
    US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.""";

	/** RPP extensions list. */
	private static final String RPP_EXTENSIONS[] = new String[] { 
		"bms",					//$NON-NLS-1$
		"bmspdp", 				//$NON-NLS-1$ 
		"cbl",					//$NON-NLS-1$
		"cblgen", 				//$NON-NLS-1$ 
		"cblmsp", 				//$NON-NLS-1$ 
		"cblpdp", 				//$NON-NLS-1$
		"cpy",					//$NON-NLS-1$
		"cpypdp", 				//$NON-NLS-1$ 
		"ddl",					//$NON-NLS-1$
		"ddlpdp", 				//$NON-NLS-1$ 
		"txt", 					//$NON-NLS-1$
		"txtpdp", 				//$NON-NLS-1$ 
		"dataaggregate",		//$NON-NLS-1$
		"dataelement", 			//$NON-NLS-1$ 
		"dataunit", 			//$NON-NLS-1$ 
		"map",					//$NON-NLS-1$
		"mappdp", 				//$NON-NLS-1$ 
		"mfs",					//$NON-NLS-1$
		"mfspdp", 				//$NON-NLS-1$ 
		"pacblockbase", 		//$NON-NLS-1$ 
		"pacdialog", 			//$NON-NLS-1$ 
		"pacdialogserver", 		//$NON-NLS-1$
		"paclibrary", 			//$NON-NLS-1$ 
		"pacmacro", 			//$NON-NLS-1$ 
		"pacprogram", 			//$NON-NLS-1$ 
		"pacreport", 			//$NON-NLS-1$ 
		"pacscreen", 			//$NON-NLS-1$ 
		"pacserver", 			//$NON-NLS-1$ 
		"pactext", 				//$NON-NLS-1$
		"dataunion",			//$NON-NLS-1$
		"metadataaggregate", 	//$NON-NLS-1$ 
		"metaentity", 			//$NON-NLS-1$ 
		"metaentitytype", 		//$NON-NLS-1$ 
		"pacinputaid", 			//$NON-NLS-1$ 
		"userentity", 			//$NON-NLS-1$ 
		"pacvolume", 			//$NON-NLS-1$ 
		"pacerrorlabel", 		//$NON-NLS-1$ 
		"paccopybook"			//$NON-NLS-1$
	};

	static {
		// callers look extensions up with Arrays.binarySearch
		Arrays.sort(RPP_EXTENSIONS);
	}

	/**
	 * This method returns all the RPP extensions.
	 * 
	 * @return the RPP extensions list.
	 */
	public static String[] getRppExtensions() {
		// Returns the shared array itself, not a copy, so changing an element affects every later
		// caller. Extensions are lower case, without the leading dot.
		return RPP_EXTENSIONS;
	}
}
