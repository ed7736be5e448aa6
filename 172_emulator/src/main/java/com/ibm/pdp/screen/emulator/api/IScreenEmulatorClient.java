package com.ibm.pdp.screen.emulator.api;

/**
 * Screen emulator client
 * 
 * 
 */
public interface IScreenEmulatorClient {

	String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2013, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Return true if the screen emulator is the default screen emulator
	 *
	 */
	boolean isDefault();

	/**
	 * connect with a screen emulator server
	 * 
	 * @param the port on which the server runs
	 * @return whether the connexion have been established or not
	 */
	boolean connect(int port);

	/**
	 * ask the server to refresh the screen emulator content
	 * 
	 * @param the number of seconds waiting for
	 * @return whether the screen have been refreshed in given time or not
	 */
	boolean refresh(int timeout);

	/**
	 * Return whether the refresh was done or not
	 * 
	 * 
	 * @return whether the refresh was done or not
	 */
	boolean isLinked();

	/**
	 * set the screen size
	 * 
	 * @param the number of rows
	 * @param the number of columns
	 * @return whether the size have been changed or not
	 */
	boolean setScreenSize(int rows, int columns);

	
	
	/**
	 * add screen emulator client link listener
	 * 
	 * @param the link listener
	 */
	void addScreenEmulatorClientLinkListener(IScreenEmulatorClientLinkListener iScreenEmulatorClientLinkListener);
	
	/**
	 * remove screen emulator client link listener
	 * 
	 * @param the link listener
	 */
	void removeScreenEmulatorClientLinkListener(IScreenEmulatorClientLinkListener iScreenEmulatorClientLinkListener);

	/**
	 * 
	 * @return true if the client is connected with the screen emulator server
	 */
	boolean isConnected();

	/**
	 * set the code of the emulated screen
	 * 
	 * @param the screen code
	 */
	void setScreenCode(String screenCode);
}
