/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.repository.common.transport;

/** A service that the server does not hold or cannot answer now, with the HTTP status of the answer. */
public class ServiceNotAvailableException extends TeamServiceException {

	private static final long serialVersionUID = 1L;

	private final int statusCode;

	public ServiceNotAvailableException(String message, int statusCode) {
		super(message);
		this.statusCode = statusCode;
	}

	public int getStatusCode() {
		return statusCode;
	}
}
