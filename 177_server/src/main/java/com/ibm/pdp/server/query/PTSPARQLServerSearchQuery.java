package com.ibm.pdp.server.query;

import com.ibm.pdp.server.pattern.PTSPARQLServerSearchPattern;
import com.ibm.pdp.server.repository.PTRepositoryManager;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.teampdp.rdf.query.client.QueryClientFactory;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * A SPARQL query typed on the SPARQL server search page, sent unchanged to the query service of the
 * team repository, over the stream URL of the pattern when it has one.
 */
public class PTSPARQLServerSearchQuery {

	private PTSPARQLServerSearchPattern _searchPattern;

	private String _response = ""; //$NON-NLS-1$

	private long _delay;

	public PTSPARQLServerSearchQuery(PTSPARQLServerSearchPattern searchPattern) {
		_searchPattern = searchPattern;
	}

	/**
	 * Runs the query; a failure of the query service reaches the caller as an unchecked exception.
	 */
	public void run(IProgressMonitor monitor) {
		String[] streamURLs = _searchPattern._withUrl && _searchPattern._url.length() > 0 ? new String[] { _searchPattern._url } : null;
		long start = System.currentTimeMillis();
		try {
			_response = QueryClientFactory.getQueryClient(PTRepositoryManager.getTeamRepository()).runQuery(streamURLs, _searchPattern._query, monitor);
		} catch (TeamRepositoryException e) {
			throw new IllegalStateException(e.getMessage(), e);
		} finally {
			_delay = System.currentTimeMillis() - start;
		}
	}

	/**
	 * @return the time the query took, in milliseconds
	 */
	public String getDelay() {
		return _delay + " ms"; //$NON-NLS-1$
	}

	/**
	 * @return the query service's response
	 */
	public String getResponse() {
		return _response;
	}
}
