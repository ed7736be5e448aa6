/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.filesystem.client;

/** The kind of a local resource. */
public enum ResourceType {
	FILE, FOLDER
}
