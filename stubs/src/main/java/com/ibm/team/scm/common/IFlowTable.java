/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.scm.common;

/** Where a workspace delivers to. */
public interface IFlowTable {

	IFlowEntry getDefaultDeliverFlow();

	IFlowEntry getCurrentDeliverFlow();
}
