/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.filesystem.client;

/** A change of a sandbox file that its repository workspace does not hold yet. */
public interface ILocalChange {

	/** The kinds are 1 (content changed), 2 (added in the sandbox) and 4 (deleted from the sandbox). */
	boolean isType(int type);

	IRelativeLocation getPath();
}
