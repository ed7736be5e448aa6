/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.filesystem.common;

/** The stored content of a file. */
public interface IFileContent {

	long getEstimatedConvertedLength();
}
