/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.repository.client.login;

import com.ibm.team.repository.client.ILoginInfo2;

/** A user name and a password. */
public class UsernameAndPasswordLoginInfo implements ILoginInfo2 {

	private String username;

	private String password;

	public UsernameAndPasswordLoginInfo(String username, String password) {
		this.username = username;
		this.password = password;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	/** The login properties that may be shown: the user name, under "username". */
	public java.util.Properties getLoginProperties() {
		java.util.Properties properties = new java.util.Properties();
		properties.setProperty("username", username);
		return properties;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
