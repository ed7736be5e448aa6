/*
 * Declares a repository service contract that reads and stores design path content for each view
 * and resolves a location from a server URI, with failures reported as TeamRepositoryException.
 */
package com.ibm.teampdp.designpath.common;

import com.ibm.team.repository.common.TeamRepositoryException;

public interface IDesignPathService {
	/**
	 * As an interface field, this string is implicitly public, static and final, so implementers
	 * share one constant.
	 */
	String copyright = "Licensed Materials - Property of Example Corp.\n5724-T07\n(C) Copyright Example Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	public String getDesignPathContent(String viewId) throws TeamRepositoryException;
	public void setDesignPathContent(String viewId, String uuid) throws TeamRepositoryException;
	public String getLocation(String serverUri) throws TeamRepositoryException;
}
