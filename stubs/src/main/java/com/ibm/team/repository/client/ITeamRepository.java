/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.repository.client;

import org.eclipse.core.runtime.IProgressMonitor;

import com.ibm.team.repository.client.login.UsernameAndPasswordLoginInfo;
import com.ibm.team.repository.common.IContributor;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;

/** A connection to a team repository. */
public interface ITeamRepository {

	String getRepositoryURI();

	Object getClientLibrary(Class<?> libraryInterface);

	IItemManager itemManager();

	void login(IProgressMonitor monitor) throws TeamRepositoryException;

	boolean loggedIn();

	/** 1 while logged in, 0 otherwise. */
	int getState();

	void logout();

	void setLoginInfo(ILoginInfo2 loginInfo);

	void registerLoginHandler(ILoginHandler2 handler);

	void setAutoLogin(boolean autoLogin);

	void setSavePassword(boolean savePassword);

	void setName(String name);

	void setUserId(String userId);

	UUID getId();

	/** The login information of the last login, or null. */
	UsernameAndPasswordLoginInfo getLoginInfo();

	String getUserId();

	String getName();

	IContributorManager contributorManager();

	IContributor loggedInContributor();

	void addLoginParticipant(ILoginParticipant participant);

	/** Told of each login of the repositories it is added to. */
	interface ILoginParticipant {

		void handleLogin(ITeamRepository repository);
	}

	/** The root of the repository's public URIs. */
	String publicUriRoot();
}
