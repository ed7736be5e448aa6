/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.enterprise.jfs.commons;

import com.ibm.team.jfs.app.oauth.OAuthProviderProperties;

/** The location of the repository's storage and OAuth end-points. */
public final class Config {

	private static final Config INSTANCE = new Config();

	private static String location = "https://localhost:9443/";

	private Config() {
	}

	public static void setRespositoryLocation(String repositoryLocation) {
		location = repositoryLocation.endsWith("/") ? repositoryLocation : repositoryLocation + "/";
	}

	static String getAbsoluteURL(String relativePath) {
		return location + relativePath;
	}

	public static Config getInstance() {
		return INSTANCE;
	}

	public OAuthProviderProperties getProvider() {
		return new OAuthProviderProperties(getAbsoluteURL("jazz/oauth-request-token"),
				getAbsoluteURL("jazz/oauth-authorize"), getAbsoluteURL("jazz/oauth-access-token"));
	}
}
