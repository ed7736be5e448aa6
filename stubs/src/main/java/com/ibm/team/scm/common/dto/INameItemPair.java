/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.scm.common.dto;

import com.ibm.team.scm.common.IVersionableHandle;

/** One step of a path in a component: the name of an entry and the entry. */
public interface INameItemPair {
	String getName();

	IVersionableHandle getItem();
}
