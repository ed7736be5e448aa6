/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.repository.common.transport;

import com.ibm.team.repository.common.TeamRepositoryException;

/** A failure of a service call. */
public class TeamServiceException extends TeamRepositoryException {

	private static final long serialVersionUID = 1L;

	public TeamServiceException(String message) {
		super(message);
	}
}
