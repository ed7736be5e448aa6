/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.scm.client;

/** A connection to a workspace or a stream. */
public interface IConnection {
}
