package com.ibm.pdp.pacbase.generate.util;

import com.ibm.pdp.util.PdpConstants;

import java.io.File;

import org.eclipse.ui.IStartup;

/**
 * Adjusts system properties at startup on supported Unix systems.
 */
public class PacbaseInitialization implements IStartup {

	/**
	 * Copyright indication
	 */
	public static final String copyright = "Licensed Materials - Property of Acme Software\n5725-H03\n(C) Copyright Acme Software 2014, 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software."; 
	
	/**
	 * Static variables flag
	 */
	private static boolean isInitialized = false;
	
	/**
	 * The user.home property
	 */
	private static final String USER_HOME = System.getProperty("user.home");
	
	/**
	 * {@inheritDoc}
	 */
	public void earlyStartup() {
		initialize();
	}
	
	/**
	 * initialize system properties
	 */
	public static synchronized void initialize() {
		// The flag makes this run once per JVM, even when both earlyStartup and direct callers
		// invoke it. Being synchronized makes the check-and-set atomic.
		if (!isInitialized) {
			isInitialized = true;
			if (PdpConstants.IS_SUPPORTED_OS && PdpConstants.IS_UNIX_OS) { 
				// This changes the JVM-wide line separator to CRLF, but only for code that reads
				// the property after this point.
				System.setProperty("line.separator", "\r\n");
				String tmpDir = System.getProperty("java.io.tmpdir");
				// Any temp directory outside the user home, such as /tmp, is redirected to
				// <user.home>/tmp/. It is created with its parents if absent.
				if (!tmpDir.startsWith(USER_HOME)) {
					// tmp directory not in user home (like /tmp/ ...)
					tmpDir = USER_HOME + "/tmp/";
					new File(tmpDir).mkdirs();
					System.setProperty("java.io.tmpdir", tmpDir);
				}
			}
		}
	}
}
