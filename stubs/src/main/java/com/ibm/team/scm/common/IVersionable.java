/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.scm.common;

import com.ibm.team.repository.common.IItem;

/** A file or folder of a component, fetched in full. */
public interface IVersionable extends IVersionableHandle, IItem {

	String getName();
}
