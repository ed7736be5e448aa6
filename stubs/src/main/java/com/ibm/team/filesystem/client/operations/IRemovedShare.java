/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.filesystem.client.operations;

/** A share that a load would remove. */
public interface IRemovedShare {
}
