/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.scm.common.dto;

import java.util.Map;

import com.ibm.team.scm.common.IComponentHandle;

/** The ancestor reports of the items of one component, by item id. */
public interface IComponentizedAncestorList {
	IComponentHandle getComponent();

	Map<?, IAncestorReport> getAncestorReports();
}
