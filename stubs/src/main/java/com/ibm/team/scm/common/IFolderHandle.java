/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.scm.common;

/** A reference to a folder of a component. */
public interface IFolderHandle extends IVersionableHandle {
}
