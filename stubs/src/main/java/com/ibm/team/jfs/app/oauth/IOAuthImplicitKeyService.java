/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.jfs.app.oauth;

import com.ibm.team.repository.common.TeamRepositoryException;

/** The server service that gives a trusted consumer its key and authorized request tokens. */
public interface IOAuthImplicitKeyService {

	KeyAndSecret getKeyAndSecret(String consumerName, String userId) throws TeamRepositoryException;

	String getAuthorizedRequestToken(String consumerKey, String userId) throws TeamRepositoryException;

	/** A consumer's key and secret. */
	class KeyAndSecret {

		public final String key;

		public final String secret;

		public KeyAndSecret(String key, String secret) {
			this.key = key;
			this.secret = secret;
		}
	}
}
