package com.ibm.pdp.explorer.plugin;

import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * 5724-T07
 * Import Contributor Plugin API.
 */
public interface IPTImport {
	/**
	 * The copyright.
	 */
	static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * Return the fileExtension of importable file.
	 * 
	 * @return the fileExtension of importable file.
	 */
	String getFileExtension();

	/**
	 * Analyze a file and return the possibilities for the current file.
	 * 
	 * @param fileName
	 *            the file name to run the import.
	 * @param location
	 *            the name of the location in which the import will be done.
	 * @param progressMonitor
	 *            the progress monitor.
	 * @return the options for the current file.
	 */
	Set<String> analyzeFile(String fileName, String location,
			IProgressMonitor progressMonitor);

	/**
	 * Run the import of a file and return the compilation status information.
	 * 
	 * @param fileName
	 *            the file name to run the import.
	 * @param location
	 *            the name of the location in which the import will be done.
	 * @param options list of options to apply to the import.
	 * @param doit true if the import is to be done. False for report only.
	 * @param progressMonitor
	 *            the progress monitor.
	 * @return the compilation status information for the current file.
	 */
	List<Set<String>> importFile(String fileName, String location, Set<String> options, boolean doit,
			IProgressMonitor progressMonitor);

	/**
	 * Return the fileName of the report for the import.
	 * 
	 * @return the fileName for the report.
	 */
	String getReportFileName();

}
