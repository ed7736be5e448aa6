/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.scm.common;

import com.ibm.team.repository.common.IAuditableHandle;

/** A reference to a change set. */
public interface IChangeSetHandle extends IAuditableHandle {
}
