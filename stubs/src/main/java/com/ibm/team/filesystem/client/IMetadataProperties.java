/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.filesystem.client;

import java.util.Map;

/** The properties that a shared file carries to the repository. */
public interface IMetadataProperties {

	Map<String, String> getCurrentProperties();
}
