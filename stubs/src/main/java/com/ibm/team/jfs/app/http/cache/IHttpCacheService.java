/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.jfs.app.http.cache;

/** Caches HTTP responses. */
public interface IHttpCacheService {
}
