package com.ibm.teampdp.rdf.query.common;

import com.ibm.team.repository.common.TeamRepositoryException;

/**
 * Server service that runs SPARQL queries on the index of the given streams and returns the result
 * document.
 */
public interface IQueryService {

	public String runQuery(String[] streamURLs, String sparql) throws TeamRepositoryException;

	public String runDynamicQuery(String[] streamURLs, String sparql, String xmlResource, String xmlContent) throws TeamRepositoryException;
}
