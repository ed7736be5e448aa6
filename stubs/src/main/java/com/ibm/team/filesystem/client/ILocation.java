/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.filesystem.client;

/** A location on the local file system. */
public interface ILocation {

	String toOSString();

	ILocation getCanonicalForm();
}
