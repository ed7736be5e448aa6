/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.jfs.app.http;

/** A failed HTTP exchange with the server. */
public class JfsHttpException extends Exception {

	private static final long serialVersionUID = 1L;

	public JfsHttpException(String message) {
		super(message);
	}
}
