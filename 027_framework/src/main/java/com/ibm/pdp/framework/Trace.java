package com.ibm.pdp.framework;

/**
 * Writes trace messages when tracing is on.
 */

public class Trace {

	/**
	 *  If true, the trace is written.
	 */
	public static boolean traceOn = false;
	/**
	 * A level between MIN_TRACE_LEVEL and MAX_TRACE_LEVEL.
	 */
	public static int traceLevel = 0;

	/**
	 * Nothing in this class checks traceLevel against these bounds. The print methods below never
	 * read it.
	 */
	public static final int MIN_TRACE_LEVEL = 0;
	public static final int MAX_TRACE_LEVEL = 5;

	public static final String copyright = "Licensed Materials - Property of Acme Software\n"//$NON-NLS-1$
		+ "5724-T07\n"//$NON-NLS-1$
		+ "(C) Copyright Acme Software 2010.   All rights reserved.\n"//$NON-NLS-1$
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software";

	/**
	 * Prints this string and terminates the line.
	 * 
	 * @param mess The printed string.
	 */
	public static void outPrintln(String mess) {
		// Only traceOn decides whether anything is printed. The level has no effect on these
		// methods.
		if (traceOn) System.out.println(mess);
	}

	/**
	 * Prints this string.
	 * 
	 * @param mess The printed string.
	 */
	public static void outPrint(String mess) {
		if (traceOn) System.out.print(mess);
	}
	
	/**
	 * Prints this string and terminates the line.
	 * 
	 * @param mess The printed string.
	 */
	public static void errPrintln(String mess) {
		if (traceOn) System.err.println(mess);
	}

	/**
	 * Prints this string.
	 * 
	 * @param mess The printed string.
	 */
	public static void errPrint(String mess) {
		if (traceOn) System.err.print(mess);
	}
}
