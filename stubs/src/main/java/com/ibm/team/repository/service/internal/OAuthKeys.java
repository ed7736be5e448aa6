/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.repository.service.internal;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import com.ibm.team.jfs.app.oauth.IOAuthImplicitKeyService;
import com.ibm.team.repository.common.TeamRepositoryException;

/**
 * The server's OAuth state: consumer keys and secrets, authorized request tokens (whose secret is the
 * consumer's) and access tokens.
 */
public final class OAuthKeys implements IOAuthImplicitKeyService {

	private final Map<String, KeyAndSecret> consumersByName = new HashMap<String, KeyAndSecret>();

	private final Map<String, String> secretsByKey = new HashMap<String, String>();

	private final Map<String, String> requestTokens = new HashMap<String, String>();

	private final Map<String, String> accessTokens = new HashMap<String, String>();

	private final Map<String, String> accessTokenConsumers = new HashMap<String, String>();

	public synchronized KeyAndSecret getKeyAndSecret(String consumerName, String userId) {
		KeyAndSecret keyAndSecret = consumersByName.get(consumerName);
		if (keyAndSecret == null) {
			keyAndSecret = new KeyAndSecret(UUID.randomUUID().toString(), UUID.randomUUID().toString());
			consumersByName.put(consumerName, keyAndSecret);
			secretsByKey.put(keyAndSecret.key, keyAndSecret.secret);
		}
		return keyAndSecret;
	}

	public synchronized String getAuthorizedRequestToken(String consumerKey, String userId) throws TeamRepositoryException {
		if (!secretsByKey.containsKey(consumerKey)) {
			throw new TeamRepositoryException("unknown OAuth consumer " + consumerKey);
		}
		String token = UUID.randomUUID().toString();
		requestTokens.put(token, consumerKey);
		return token;
	}

	/** The new access token and its secret, or null if the request token or signature is wrong. */
	synchronized String[] exchange(String consumerKey, String requestToken, String signature) {
		String consumerSecret = secretsByKey.get(consumerKey);
		if (consumerSecret == null || !consumerKey.equals(requestTokens.get(requestToken))
				|| !signature.equals(consumerSecret + "&" + consumerSecret)) {
			return null;
		}
		requestTokens.remove(requestToken);
		String[] token = { UUID.randomUUID().toString(), UUID.randomUUID().toString() };
		accessTokens.put(token[0], token[1]);
		accessTokenConsumers.put(token[0], consumerKey);
		return token;
	}

	synchronized boolean isAuthorized(String consumerKey, String accessToken, String signature) {
		String consumerSecret = secretsByKey.get(consumerKey);
		String tokenSecret = accessTokens.get(accessToken);
		return consumerSecret != null && tokenSecret != null && consumerKey.equals(accessTokenConsumers.get(accessToken))
				&& signature.equals(consumerSecret + "&" + tokenSecret);
	}
}
