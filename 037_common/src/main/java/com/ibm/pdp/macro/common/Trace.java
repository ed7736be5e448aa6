/*
 * Static switches for console tracing; each print method writes only while traceOn is true.
 */
package com.ibm.pdp.macro.common;

public class Trace {
	/**
	 * False by default, so nothing is printed until code sets it.
	 */
	public static boolean traceOn = false;
	/**
	 * The print methods here never read traceLevel or its 0 to 5 bounds.
	 */
	public static int traceLevel = 0;
	public static final int MIN_TRACE_LEVEL = 0;
	public static final int MAX_TRACE_LEVEL = 5;
    public static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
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
