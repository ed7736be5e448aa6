package com.ibm.teampdp.rdf.query.client;

import com.ibm.team.repository.common.TeamRepositoryException;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 *
 * 
 * <b>Typical uses of a QueryClient:</b>
 * <ol>
 * <li>Obtain a QueryClient instance from an ITeamRepository</li>
 * <li>Pass an array of the Rdf Streams to query over, and the query itself to runQuery to execute</li>
 * </ol>
 */
public interface IQueryClient {
	public static final String copyright =
		"Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2010, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	
	/**
	 * Runs the SPARQL text over the given stream URLs and returns the result as a String.
	 */
	public String runQuery(String[] streamURLs, String sparql, IProgressMonitor progressMonitor) throws TeamRepositoryException;

	/**
	 * Like runQuery, also forwarding xmlResource and xmlContent unchanged.
	 */
	public String runDynamicQuery(String[] streamURLs, String sparql, String xmlResource, String xmlContent, IProgressMonitor progressMonitor) throws TeamRepositoryException;

}
