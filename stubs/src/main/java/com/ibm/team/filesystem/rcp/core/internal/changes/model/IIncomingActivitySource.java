/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.filesystem.rcp.core.internal.changes.model;

import java.util.List;

/** The incoming change sets of a component. */
public interface IIncomingActivitySource {

	List<?> getActivities();
}
