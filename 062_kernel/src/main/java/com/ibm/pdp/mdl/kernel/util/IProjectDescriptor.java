/*
 * Contract for locating design folders: given a project name, an implementation returns that
 * project's design folder as a string.
 */
package com.ibm.pdp.mdl.kernel.util;

public interface IProjectDescriptor {
  public static final String copyright ="Licensed Materials - Property of Acme Software\n" + ///
      "5724-T07\n" + ///
      "(C) Copyright Acme Software 2010, 2012.   All rights reserved.\n" + ///
      "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software.";

  String getDesignFolder (  String projectName);
}
