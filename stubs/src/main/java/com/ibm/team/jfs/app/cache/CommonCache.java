/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.jfs.app.cache;

/** The cache that keeps nothing: every request goes to the server. */
public class CommonCache implements ICache {
}
