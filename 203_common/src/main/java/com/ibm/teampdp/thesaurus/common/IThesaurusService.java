package com.ibm.teampdp.thesaurus.common;

import com.ibm.team.repository.common.TeamRepositoryException;

/**
 * Service of the thesaurus of a location, kept on the server, and of the server's product version.
 */
public interface IThesaurusService {

	public String getServerVersion() throws TeamRepositoryException;

	public String getThesaurusContent(String location) throws TeamRepositoryException;

	public void setThesaurusContent(String location, String xmlContent) throws TeamRepositoryException;
}
