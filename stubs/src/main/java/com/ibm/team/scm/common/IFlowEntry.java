/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.scm.common;

import com.ibm.team.repository.common.IAuditableHandle;

/** An entry of a workspace's flow table: the workspace or stream it flows to. */
public interface IFlowEntry {

	IAuditableHandle getFlowNode();
}
