/*
 * Declares a read-only contract for a folder view. It gives a composition list of strings, a class
 * prefix, and a destination project and folder. It also links to a generation library and to a
 * Folder, from which callers reach that folder's own accessors.
 */
package com.ibm.pdp.maf.rpp.pac.dialogfolderview;

import com.ibm.pdp.maf.rpp.pac.common.AbstractRadicalElement;
import com.ibm.pdp.maf.rpp.pac.dialogfolder.Folder;
import com.ibm.pdp.maf.rpp.pac.library.Library;

import java.util.List;

public interface AbstractDialogFolderView extends AbstractRadicalElement {

	String copyright = "Licensed Materials - Property of IBM\n"
			+ "5725-H03\n"
			+ "(C) Copyright IBM Corp. 2014, 2019.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	// PacCtl attributes
	public List<String> getComposition();
	/**
	 * Unlike getComposition, which returns a list, these three getters each return a single
	 * string.
	 */
	public String getPrefixClass();
	public String getDestinationProject();
	public String getDestinationFolder();
	
	//PacCGen attributes
	public Library getGenerationLibrary();
	
	// PacCAB parameters
	public Folder getFolder();
	
}
