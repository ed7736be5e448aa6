/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.repository.client.internal;

import java.util.List;

import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.common.query.DataQuery;
import com.ibm.team.repository.common.query.IDataQuery;
import com.ibm.team.repository.common.query.IDataQueryPage;
import com.ibm.team.repository.common.query.IDataRow;
import com.ibm.team.repository.common.service.IQueryService;
import com.ibm.team.repository.service.internal.RepositoryServer;
import com.ibm.team.repository.service.internal.SourceCodeData;

/** Runs a data query over the stream directories of the repository and answers its rows page by page. */
final class QueryService implements IQueryService {

	private final RepositoryServer server;

	QueryService(RepositoryServer server) {
		this.server = server;
	}

	public IDataQueryPage queryData(IDataQuery query, Object[] parameters, int pageSize) throws TeamRepositoryException {
		List<Object[]> rows = ((DataQuery) query).evaluate(SourceCodeData.streamDirectories(server.getFolder()), parameters);
		return new Page(rows, 0, pageSize);
	}

	public IDataQueryPage fetchNextPage(IDataQueryPage page) throws TeamRepositoryException {
		Page current = (Page) page;
		int next = current.start + current.size;
		return next < current.rows.size() ? new Page(current.rows, next, current.size) : null;
	}

	private static final class Page implements IDataQueryPage {

		final List<Object[]> rows;

		final int start;

		final int size;

		Page(List<Object[]> rows, int start, int size) {
			this.rows = rows;
			this.start = start;
			this.size = size;
		}

		public int getSize() {
			return Math.min(size, rows.size() - start);
		}

		public IDataRow getRow(int index) {
			Object[] row = rows.get(start + index);
			return new IDataRow() {
				public String getString(int column) {
					return row[column] == null ? null : row[column].toString();
				}

				public int getInt(int column) {
					return row[column] instanceof Number ? ((Number) row[column]).intValue() : 0;
				}

				public UUID getUUID(int column) {
					return (UUID) row[column];
				}
			};
		}
	}
}
