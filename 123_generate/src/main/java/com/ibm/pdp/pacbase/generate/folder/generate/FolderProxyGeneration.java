package com.ibm.pdp.pacbase.generate.folder.generate;

import com.ibm.pdp.mdl.pacbase.PacFolder;
import com.ibm.pdp.pacbase.generate.folderView.generate.FolderViewGeneration;
import com.ibm.pdp.pacbase.generate.util.IPacbaseGeneration;

/**
 * A class to generate a proxy Pacbase Folder
 */
public class FolderProxyGeneration extends FolderViewGeneration implements IPacbaseGeneration {
	public static final String copyright = "Licensed Materials - Property of Example Corp.\n(C) Copyright Example Corp. 2016, 2019.   All rights reserved."; //$NON-NLS-1$

	/**
	 * Constructor with parameters
	 * @param pacFolder the pacFolder to generate
	 * @param patternName pattern name
	 * @param canHaveUserCode indicator for user code
	 * @param macroSource where to find descendants
	 */
	public FolderProxyGeneration(PacFolder pacFolder, String patternName, boolean canHaveUserCode, String macroSource) {
		// All behaviour comes from FolderViewGeneration; the arguments are passed unchanged and
		// this class only adds the IPacbaseGeneration type.
		super(pacFolder, patternName, canHaveUserCode, macroSource);		
	}
}
