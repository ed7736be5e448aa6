/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.process.internal.rcp.ui;

import java.util.Collections;
import java.util.List;

import com.ibm.team.repository.client.ILoginInfo2;
import com.ibm.team.repository.client.login.UsernameAndPasswordLoginInfo;

/** The providers of login information: the stand-in has one, user name and password. */
public final class LoginInfoUIProviderExtensionReader {

	public static final LoginInfoUIProviderExtensionReader INSTANCE = new LoginInfoUIProviderExtensionReader();

	private LoginInfoUIProviderExtensionReader() {
	}

	public List<String> getIDs() {
		return Collections.singletonList("usernameAndPassword");
	}

	public Descriptor getDefaultDescriptor() {
		return new Descriptor();
	}

	/** Describes a provider. */
	public static final class Descriptor {

		public Provider createImplementation() {
			return new Provider();
		}
	}

	/** Gives the login information to fill in. */
	public static final class Provider {

		public ILoginInfo2 getLoginInfo() {
			return new UsernameAndPasswordLoginInfo(null, null);
		}
	}
}
