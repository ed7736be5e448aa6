package com.ibm.teampdp.repository.common;

import com.ibm.team.repository.common.TeamRepositoryException;

/**
 * Server service that gives the administrator's preferences, by facet and preference name; null when
 * a preference is not set.
 */
public interface IPreferencesService {

	public Boolean getBooleanPreference(String facetName, String prefName) throws TeamRepositoryException;

	public String getStringPreference(String facetName, String prefName) throws TeamRepositoryException;

	public Integer getIntPreference(String facetName, String prefName) throws TeamRepositoryException;

	public Long getLongPreference(String facetName, String prefName) throws TeamRepositoryException;
}
