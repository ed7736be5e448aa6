package com.ibm.pdp.framework.interfaces;

import org.eclipse.core.resources.IFile;

/**
 * Marker updates for one pattern.
 */
public interface IMarkerUpdateExtension {

  /**
   * updateMarkers is meant for a pattern and file for which canUpdateMarkers returned true. The
   * file matters for federated marker types.
   */
  public static final String copyright = "Licensed Materials - Property of Northwind Systems\n5725-H03\n(C) Copyright Northwind Systems 2010, 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";

  /**
   * Upgrade the markers for the file resource of the controller
   * @param controller, the controller of the pattern
   * @param file, the contextual resource
   */
  public void updateMarkers(IController controller, IFile file);

  /**
   * Tell if we can upgrade the markers of this pattern
   * @param pattern, the pattern employed for these markers type
   * @param file, the contextual resource, (required in the case of federated markers types)
   * @return true if we can upgrade, else false
   */
  public boolean canUpdateMarkers(IPattern pattern, IFile file);
}
