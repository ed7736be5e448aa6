/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.rtc.cli.infrastructure.internal.util;

import java.io.OutputStream;
import java.io.PrintStream;

/** A print stream of the command line. */
public class IndentingPrintStream extends PrintStream {

	public IndentingPrintStream(OutputStream out) {
		super(out, true);
	}
}
