package com.ibm.pdp.framework.interfaces;

import java.util.Set;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;

/**
* This is the extension interface for changes of pdp resources. 
*/
public interface IPdpResourceChangedExtension {

  /**
   * processPDPFiles receives the paths split into added, changed and removed sets, plus the
   * projects involved and a progress monitor.
   */
  public static final String copyright = "Licensed Materials - Property of Northwind Systems\n5725-H03\n(C) Copyright Northwind Systems 2014, 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";

  /**
   * processPDPFiles
   * @param addedPaths
   * @param changedPaths
   * @param removedPaths
   * @param projects
   * @param monitor
   */
  public void processPDPFiles (Set<IPath> addedPaths, Set<IPath> changedPaths, Set<IPath> removedPaths, Set<IProject> projects, IProgressMonitor monitor);
  
}
