package com.ibm.pdp.explorer.plugin;

import org.eclipse.core.resources.IFile;

/**
 * Contribution of a file comparison, through the compare extension point.
 */
public interface IPTCompare {

	/**
	 * Compares two files.
	 */
	public void compare(IFile leftFile, IFile rightFile);
}
