/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.filesystem.cli.core.subcommands;

import java.io.PrintStream;

/** The configuration of a command-line run. */
public interface IScmClientConfiguration {

	IContext getContext();

	/** The streams of the run. */
	interface IContext {

		PrintStream stderr();
	}
}
