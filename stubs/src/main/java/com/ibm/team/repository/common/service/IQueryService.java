/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.repository.common.service;

import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.query.IDataQuery;
import com.ibm.team.repository.common.query.IDataQueryPage;

/** Runs data queries over the scanned source code data of the streams. */
public interface IQueryService {

	IDataQueryPage queryData(IDataQuery query, Object[] parameters, int pageSize) throws TeamRepositoryException;

	/** The next page, null after the last. */
	IDataQueryPage fetchNextPage(IDataQueryPage page) throws TeamRepositoryException;
}
