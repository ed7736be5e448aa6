/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.repository.client.util;

/** Base class of the client libraries. */
public class EventSource {
}
