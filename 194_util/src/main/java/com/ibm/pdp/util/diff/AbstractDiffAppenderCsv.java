package com.ibm.pdp.util.diff;

import java.io.File;

/**
 * Abstract implementation for DiffAppenderCsv.
 *
 */
public abstract class AbstractDiffAppenderCsv
{
	/**
	 * Subclasses run as start with an output directory, then findDiff per file pair, then end.
	 * Each step may throw any Exception.
	 */
	public final String copyright = "Licensed Materials - Property of Acme Software\n5725-H03\n(C) Copyright Acme Software 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software.";

	/**
	 * Start this diff CSV appender.
	 * @param outputDirectory
	 * @throws Exception
	 */
	public abstract void start(String outputDirectory) throws Exception;

	/**
	 * Find difference between the two specified files.
	 * @param file1
	 * @param file2
	 * @throws Exception
	 */
	public abstract boolean findDiff(File file1, File file2) throws Exception;

	/**
	 * End this diff CSV appender.
	 * @throws Exception
	 */
	public abstract void end() throws Exception;
}
