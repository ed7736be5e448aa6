package com.ibm.pdp.pacbase.wizards;

/**
 * The pattern a function model follows. NO_SPECIFIC_PATTERN is the case when neither the dialog
 * nor the server pattern applies.
 */
public enum FunctionModelPatternValues {
		NO_SPECIFIC_PATTERN,
		DIALOG_PATTERN,
		SERVER_PATTERN;
		
		public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
		"5724-T07\n" + //$NON-NLS-1$
		"(C) Copyright IBM Corp. 2012.   All rights reserved.\n" + //$NON-NLS-1$
		"US Government Users Restricted Rights - Use, duplication or disclosure " + //$NON-NLS-1$
		"restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
}
