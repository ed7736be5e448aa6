/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.filesystem.rcp.core.internal.changes.model;

import java.util.List;

/** The changes of one component: an incoming and an outgoing activity source. */
public interface IComponentSyncContext {

	List<?> getActivitySources();
}
