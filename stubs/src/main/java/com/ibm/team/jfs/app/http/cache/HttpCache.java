/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.jfs.app.http.cache;

import com.ibm.team.jfs.app.cache.ICache;

/** An HTTP cache on a cache. */
public class HttpCache implements IHttpCacheService {

	public HttpCache(ICache cache) {
	}
}
