/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.filesystem.client;

/** Finds the sandboxes of the local file system. */
public interface ISharingManager {

	ISandbox getSandbox(ILocation location, boolean create) throws FileSystemException;
}
