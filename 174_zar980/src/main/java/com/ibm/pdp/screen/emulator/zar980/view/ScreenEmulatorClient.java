/*
 * Implements the screen emulator client interface with fixed answers: connect and refresh report
 * success, isDefault reports false, listener registration does nothing, and linkage is read from a
 * system property. A standalone main listens on the emulator's read port, takes connections one at
 * a time, reads each until end of stream and prints what arrived.
 */
package com.ibm.pdp.screen.emulator.zar980.view;

import com.ibm.pdp.screen.emulator.api.IScreenEmulatorClient;
import com.ibm.pdp.screen.emulator.api.IScreenEmulatorClientLinkListener;
import com.ibm.pdp.screen.emulator.zar980.Zar980ScreenEmulator;

import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * Client of a screen emulator
 */
public class ScreenEmulatorClient implements IScreenEmulatorClient {
	
	public static final String copyright = "Licensed Materials - Property of Acme Software" + "\n"
		+ "5724-T07" + "\n"
		+ "(C) Copyright Acme Software 2013. " + "  All rights reserved." +"\n"
		+ "US Government Users Restricted Rights - " + "Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software.";
	
	/**
	* {@inheritDoc}
	*/
	@Override
	public boolean connect(int readPort) {
		return true;

	}

	/**
	* {@inheritDoc}
	*/
	public boolean isDefault() {
		return false;
	}
	/**
	* {@inheritDoc}
	*/
	@Override
	public boolean refresh() {
		return true;
	}
	
	/**
	* {@inheritDoc}
	*/
	public boolean isLinked() {
		// Only the exact lowercase string "true" counts as linked; an unset property gives null,
		// which equals rejects, so the result is false.
		return ("true".equals(System.getProperty("screenEmulatorIsLinked")));
	}
	
	/**
	* {@inheritDoc}
	*/
	public void removeScreenEmulatorClientLinkListener(IScreenEmulatorClientLinkListener _changeListener) {
		
	}
	/**
	* {@inheritDoc}
	*/
	public void addScreenEmulatorClientLinkListener(IScreenEmulatorClientLinkListener _changeListener) {
	}
	
	/**
	 * Listens on the read port and prints the data received from a connection.
	 * @param args
	 */
	public static void main(String[] args) {
		ServerSocket server;
		try {
			// A non-numeric port string throws NumberFormatException, which the IOException
			// handler below does not catch.
			server = new ServerSocket(Integer.parseInt(Zar980ScreenEmulator.ReadPort));
			Socket socket = null;
			InputStream is = null;
			try {
			while(true){
			try {
				socket = server.accept();
			
			    is = socket.getInputStream();
			    int ch=0;
		        StringBuffer sb = new StringBuffer();

		        // Each byte becomes one char, so bytes above 127 map to Latin-1 code points rather
		        // than multi-byte text; reading ends only when the peer closes its side.
		        while((ch = is.read())!=-1){
		        	sb.append((char)ch);
		        }
		        System.out.println(sb.toString());
			}
			finally {
				if (  socket != null ) { socket.close(); }
				is.close();
			}
			}
			} finally {
				// The loop has no normal exit, so this runs only after an exception.
				server.close();
			}

		    
		    
		} catch (IOException x) {
			x.printStackTrace();
		}
	}

}
