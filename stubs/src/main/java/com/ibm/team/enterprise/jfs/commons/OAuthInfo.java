/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.enterprise.jfs.commons;

import com.ibm.team.jfs.app.oauth.OAuthAccessToken;
import com.ibm.team.jfs.app.oauth.OAuthConsumerProperties;

/** The OAuth consumer and access token that storage requests are signed with. */
public class OAuthInfo {

	private OAuthConsumerProperties consumer;

	private OAuthAccessToken accessToken;

	public OAuthConsumerProperties getConsumer() {
		return consumer;
	}

	public void setConsumer(OAuthConsumerProperties consumer) {
		this.consumer = consumer;
	}

	OAuthAccessToken getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(OAuthAccessToken accessToken) {
		this.accessToken = accessToken;
	}
}
