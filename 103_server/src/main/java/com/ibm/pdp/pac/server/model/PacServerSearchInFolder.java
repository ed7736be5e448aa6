package com.ibm.pdp.pac.server.model;

import com.ibm.pdp.pac.explorer.model.PacSearchInFolder;
import com.ibm.pdp.pac.explorer.model.PacSearchInItem;

/**
 * Folder node of a remote search result, under its project or its parent folder.
 */
public class PacServerSearchInFolder extends PacSearchInFolder {

	/**
	 * Constructor
	 * @param parent the parent project or folder
	 * @param name the folder name
	 */
	public PacServerSearchInFolder(PacSearchInItem parent, String name) {
		super(parent, name);
	}
}
