package com.ibm.pdp.framework.interfaces;

import java.util.Set;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;

/**
 * Interface to implement to process PDP Resources after they have been
 * added/changed/deleted.
 */
public interface IPdpResourceChangedExtension {

	/** Copyright */
	static final String copyright = "Licensed Materials - Property of Northwind Systems\n"
			+ "5725-H03\n"
			+ "(C) Copyright Northwind Systems 2014.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";

	/**
	 * Process the PDP resources that have been added, changed or deleted
	 * 
	 * @param addedCbpFiles
	 *            the PDP resources which have been added
	 * @param changedCbpFiles
	 *            the PDP resources which have been changed
	 * @param deletedCbpFiles
	 *            the PDP resources which have been deleted
	 * @param projectsToBuild2
	 *            the projects involved in these modifications
	 */
	void processPDPFiles(Set<IPath> addedCbpFiles, Set<IPath> changedCbpFiles,
			Set<IPath> deletedCbpFiles, Set<IProject> projectsToBuild2);

}
