/*
 * Declares the remote thesaurus calls: get the server's version, and read or replace the XML
 * content kept for a location, each with a progress monitor.
 */
package com.ibm.teampdp.thesaurus.client;

import com.ibm.team.repository.common.TeamRepositoryException;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Client interface for remote calls to the thesaurus service.
 */
public interface IThesaurusClient {

	public String getServerVersion(IProgressMonitor progressMonitor) throws TeamRepositoryException;

	/**
	 * Content is passed and returned as XML text.
	 */
	public String getThesaurusContent(String location, IProgressMonitor progressMonitor) throws TeamRepositoryException;

	public void setThesaurusContent(String location, String xmlContent, IProgressMonitor progressMonitor)
			throws TeamRepositoryException;
}
