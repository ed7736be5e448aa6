/*
 * Declares the client calls that read an administrator's preference by facet and preference name,
 * with one method per value type. Each call takes a progress monitor and reports failures as
 * TeamRepositoryException. The boxed return types allow null as an answer.
 */
package com.ibm.teampdp.repository.client;

import com.ibm.team.repository.common.TeamRepositoryException;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Client interface for remote calls to get the administrator's preferences.
 */
public interface IPreferencesClient {

	public Boolean getBooleanPreference(String facetName, String prefName, IProgressMonitor progressMonitor) throws TeamRepositoryException;

	public String getStringPreference(String facetName, String prefName, IProgressMonitor progressMonitor) throws TeamRepositoryException;

	public Integer getIntPreference(String facetName, String prefName, IProgressMonitor progressMonitor) throws TeamRepositoryException;

	public Long getLongPreference(String facetName, String prefName, IProgressMonitor progressMonitor) throws TeamRepositoryException;
}
