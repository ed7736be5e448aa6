/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.jfs.app.oauth;

/** An OAuth consumer: its key and secret. */
public class OAuthConsumerProperties {

	public final String consumerKey;

	public final String consumerSecret;

	public OAuthConsumerProperties(String consumerKey, String consumerSecret) {
		this.consumerKey = consumerKey;
		this.consumerSecret = consumerSecret;
	}
}
