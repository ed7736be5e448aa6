/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.jfs.app.oauth;

/** The OAuth end-points of a server. */
public class OAuthProviderProperties {

	final String requestTokenURL;

	final String authorizeURL;

	final String accessTokenURL;

	public OAuthProviderProperties(String requestTokenURL, String authorizeURL, String accessTokenURL) {
		this.requestTokenURL = requestTokenURL;
		this.authorizeURL = authorizeURL;
		this.accessTokenURL = accessTokenURL;
	}
}
