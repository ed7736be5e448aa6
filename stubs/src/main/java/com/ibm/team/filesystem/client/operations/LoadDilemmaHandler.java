/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.filesystem.client.operations;

/** Decides the dilemmas of a load: the stand-in overwrites local files. */
public class LoadDilemmaHandler {

	private static final LoadDilemmaHandler DEFAULT = new LoadDilemmaHandler();

	public static LoadDilemmaHandler getDefault() {
		return DEFAULT;
	}
}
