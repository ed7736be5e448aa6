/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.jfs.app.oauth;

/** The server's OAuth problem, read from a 401 response. */
public class OAuthInvalidOrExpiredTokenException extends Exception {

	private static final long serialVersionUID = 1L;
}
