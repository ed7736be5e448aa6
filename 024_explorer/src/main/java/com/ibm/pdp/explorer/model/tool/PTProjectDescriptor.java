package com.ibm.pdp.explorer.model.tool;

import com.ibm.pdp.mdl.kernel.util.IProjectDescriptor;
import com.ibm.pdp.pdppath.service.PdpPathService;

/**
 * Project descriptor: provides access to the eclipse projects main
 * characteristics.
 *
 */
public class PTProjectDescriptor implements IProjectDescriptor {

	public final static String copyright = 
		"Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
		"5724-T07\n" + //$NON-NLS-1$
		"(C) Copyright IBM Corp. 2010, 2011.   All rights reserved.\n" + //$NON-NLS-1$
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$


	// instance of the project descriptor : singleton
	private static PTProjectDescriptor _instance = null;
	
	/**
	 * Singleton
	 */
	public static PTProjectDescriptor getInstance() {
		// One shared instance is created on first use and reused by every later call.
		if (_instance == null) {
			_instance = new PTProjectDescriptor();
		}
		return _instance;
	}

	/**
	 * Private constructor, use getInstance().
	 */
	private PTProjectDescriptor() {
		super();
	}

	/**
	 * Return project design folder
	 */
	public String getDesignFolder(String projectName) {
		String designFolder = null;
		// A null or empty name skips the path lookup. A null lookup result is turned into "", so
		// callers never receive null.
		if (projectName != null && projectName.length() > 0) {
			designFolder = PdpPathService.getRppRootFolder(projectName);
		}
		if (designFolder == null) {
			designFolder = ""; //$NON-NLS-1$
		}
		return designFolder;
	}
}
