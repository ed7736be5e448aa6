/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.filesystem.rcp.core.internal.changes.model;

/** The suspended change sets of a component; this stand-in suspends none. */
public interface ISuspendedActivitySource {
}
