package com.ibm.pdp.explorer.plugin;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;

/**
 * 5724-T07
 * Configure a new project with extension-dependent natures, builders, etc.
 */
public interface IPTConfigure {
	/**
	 * The copyright.
	 */
	static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * Configure the given project.
	 * 
	 * @param project
	 *            the project for configuration.
	 * @exception CoreException -
	 *                unable to configure project
	 */
	public void configureProject(IProject project) throws CoreException;
}
