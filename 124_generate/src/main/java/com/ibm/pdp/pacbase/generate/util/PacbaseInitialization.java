/*
 * Runs once per JVM, at workbench startup through earlyStartup or on a direct call to initialize,
 * to adjust system properties on supported Unix systems. The line separator becomes CR LF, and the
 * temporary directory moves under the user's home when it is not already there.
 */
package com.ibm.pdp.pacbase.generate.util;

import com.ibm.pdp.util.PdpConstants;

import java.io.File;

import org.eclipse.ui.IStartup;

public class PacbaseInitialization implements IStartup {

  public static final String copyright = 
      "Licensed Materials - Property of Example Vendor\n"
      +"5725-H03\n"
      +"(C) Copyright Example Vendor 2014, 2017.   All rights reserved.\n"
      +"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

  private static boolean isInitialized = false;

  private static final String USER_HOME = System.getProperty("user.home");

  /**
   * {@inheritDoc}
   */
  public void earlyStartup() {
    initialize();
  }

  /**
   * Initialization.
   */
  public synchronized static void initialize() {
    // The flag is set before the work and the method is synchronized, so concurrent or repeated
    // calls return at once, on any system.
    if (!isInitialized) {
      isInitialized = true;
      if (PdpConstants.IS_SUPPORTED_OS && PdpConstants.IS_UNIX_OS) {
        // line separator and temporary directory
        System.setProperty("line.separator", "\r\n");
        String tmpDir = System.getProperty("java.io.tmpdir");
        // With user.home /home/u and java.io.tmpdir /tmp, the temporary directory becomes
        // /home/u/tmp/ and is created if absent.
        if (!tmpDir.startsWith(USER_HOME)) {
          tmpDir = USER_HOME + "/tmp/";
          new File(tmpDir).mkdirs();
          System.setProperty("java.io.tmpdir", tmpDir);
        }
      }
    }
  }
}
