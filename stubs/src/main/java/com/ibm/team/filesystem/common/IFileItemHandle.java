/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.filesystem.common;

import com.ibm.team.scm.common.IVersionableHandle;

/** A reference to a file of a component. */
public interface IFileItemHandle extends IVersionableHandle {
}
