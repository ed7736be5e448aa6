/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.filesystem.client.operations;

/** A place where a colliding item may be loaded. */
public interface ILoadLocation {
}
