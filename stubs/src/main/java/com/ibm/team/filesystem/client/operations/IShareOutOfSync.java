/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.filesystem.client.operations;

/** A share whose files are not in step with the repository. */
public interface IShareOutOfSync {
}
