/*
 * Stands in as a screen emulator client that does no connection work of its own: connect, refresh
 * and isConnected always report success, the link listener methods and setScreenCode do nothing,
 * and setScreenSize always reports no size change. Whether it is the default client comes from a
 * framework preference. It counts as linked only when the system property screenEmulatorIsLinked
 * is exactly "true".
 */
package com.ibm.pdp.screen.emulator.client;

import com.ibm.pdp.framework.preferences.PdpFmwkPreferenceTool;
import com.ibm.pdp.screen.emulator.api.IScreenEmulatorClient;
import com.ibm.pdp.screen.emulator.api.IScreenEmulatorClientLinkListener;

public class ScreenEmulatorExternalClient implements IScreenEmulatorClient {

	public static final String copyright = "Licensed Materials - Property of IBM\n" +
	                                        "5725-H03\n" + 
	                                        "(C) Copyright IBM Corp. 2013, 2015. " + 
	                                        "  All rights reserved.\n" + 
	                                        "US Government Users Restricted Rights - Use, duplication or disclosure restricted " + 
	                                        "by GSA ADP Schedule Contract with IBM Corp.";
	

	@Override
	public boolean connect(int port) {
		return true;
	}

	@Override
	public boolean isDefault() {
		return PdpFmwkPreferenceTool.isScreenEmulatorExternal();
	}

	@Override
	public boolean refresh(int port) {
		return true;
	}

	@Override
	public boolean isConnected() {
		return true;
	}
	
	@Override
	public boolean isLinked() {
		return "true".equals(System.getProperty("screenEmulatorIsLinked"));
	}

	@Override
	public void removeScreenEmulatorClientLinkListener(IScreenEmulatorClientLinkListener linkListener) {

	}

	@Override
	public void addScreenEmulatorClientLinkListener(IScreenEmulatorClientLinkListener linkListener) {

	}

	/**
	 * Returning false tells ScreenEmulator3270Listener._emulate that the size did not change, so
	 * it skips its extra one-second wait.
	 */
	@Override
	public boolean setScreenSize(int rows, int colums) {
		return false;
	}

	@Override
	public void setScreenCode(String screenCode) {

	}


}
