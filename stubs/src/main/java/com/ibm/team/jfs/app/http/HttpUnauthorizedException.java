/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.jfs.app.http;

/** The server refused the request's credentials (401). */
public class HttpUnauthorizedException extends JfsHttpException {

	private static final long serialVersionUID = 1L;

	public HttpUnauthorizedException() {
		super("unauthorized");
	}
}
