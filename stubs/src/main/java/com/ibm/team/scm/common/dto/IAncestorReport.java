/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.scm.common.dto;

import java.util.List;

/** The path of an item from the root folder of its component (first, without a name), the item last. */
public interface IAncestorReport {
	List<INameItemPair> getNameItemPairs();
}
