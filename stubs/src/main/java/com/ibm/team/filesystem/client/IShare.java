/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.filesystem.client;

/** The share of a loaded resource. */
public interface IShare {

	ISharingDescriptor getSharingDescriptor();
}
