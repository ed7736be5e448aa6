/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.jfs.app.cache;

/** A cache of HTTP responses. */
public interface ICache {
}
