/*
 * Reads administrator preferences from the service's string configuration properties and converts
 * them to the requested type. Every typed getter goes through getPreference, so a missing key
 * yields null and a present value is trimmed before parsing.
 */
package com.ibm.teampdp.repository.service;

import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.service.AbstractService;
import com.ibm.teampdp.repository.common.IPreferencesService;

/**
 * Gives the administrator's preferences from the server configuration, where each is set under
 * "facet.preference" (the key of the local preferences); null when it is not set.
 */
public class PTPreferencesService extends AbstractService implements IPreferencesService {

	private String getPreference(String facetName, String prefName) {
		// For facet "ui" and preference "limit", the key is "ui.limit", and a stored value of " 20
		// " comes back as "20".
		String value = getStringConfigProperty(facetName + "." + prefName);
		return value == null ? null : value.trim();
	}

	public Boolean getBooleanPreference(String facetName, String prefName) throws TeamRepositoryException {
		String value = getPreference(facetName, prefName);
		// Boolean.valueOf gives true only for "true" in any letter case, so "yes" or "1" read as
		// false.
		return value == null ? null : Boolean.valueOf(value);
	}

	public String getStringPreference(String facetName, String prefName) throws TeamRepositoryException {
		return getPreference(facetName, prefName);
	}

	public Integer getIntPreference(String facetName, String prefName) throws TeamRepositoryException {
		String value = getPreference(facetName, prefName);
		// A non-numeric value such as "abc" makes Integer.valueOf throw NumberFormatException;
		// only a missing key gives null.
		return value == null ? null : Integer.valueOf(value);
	}

	public Long getLongPreference(String facetName, String prefName) throws TeamRepositoryException {
		String value = getPreference(facetName, prefName);
		return value == null ? null : Long.valueOf(value);
	}
}
