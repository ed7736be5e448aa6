/*
 * Adds a DialogFolder link and a RootNode to the inherited folder accessors.
 */
package com.ibm.pdp.maf.rpp.pac.dialogfolder;

public interface Folder extends AbstractDialogFolder {
	
	String copyright = "Licensed Materials - Property of IBM\n"
			+ "5725-H03\n"
			+ "(C) Copyright IBM Corp. 2016, 2023.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	// PacCtl attributes
	public DialogFolder getDialogFolder();
	
	// PacCml attributes
	public RootNode getRootNode();
}
