/*
 * Prints messages to standard output or standard error, but only while the static traceOn flag is
 * true; every method drops the message otherwise.
 */
package com.ibm.pdp.macro.common;

/**
 * <p align="left">
 * The trace class.
 * </p>
 */
public class Trace {
	
	public static boolean traceOn = false;					
	public static int traceLevel = 0x0000;
	
	public static final int MIN_TRACE_LEVEL = 0x0000;			// All debug (Out off trace)
	public static final int MAX_TRACE_LEVEL = 0x0005;			// None debug (Only error)

	public static final String copyright = "Licensed Materials - Property of Sample Software\n"
		    + "5724-T07\n" + "(C) Copyright Sample Software 2010.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA"
			+ " ADP Schedule Contract with Sample Software.";
			
	/**
	 * The print and println variants differ only in the trailing newline, and the err variants
	 * write to System.err instead of System.out.
	 */
	public static void outPrintln(String mess) {
		if (traceOn)
			System.out.println(mess);
	}
	
	public static void outPrint(String mess) {
		if (traceOn)
			System.out.print(mess);
	}

	public static void errPrintln(String mess) {
		if (traceOn)
			System.err.println(mess);
	}
	
	public static void errPrint(String mess) {
		if (traceOn)
			System.err.print(mess);
	}
}
