/*
 * Extension contract for refreshing markers: canUpdateMarkers tells whether the extension handles
 * a given IPattern, such as the one IController.getPattern returns, and updateMarkers refreshes
 * the markers of an Eclipse IFile for a given IController.
 */
package com.ibm.pdp.framework.interfaces;

import org.eclipse.core.resources.IFile;

public interface IMarkerUpdateExtension {
	
  /**
   * Tell the copyright of this class
   */
  public static final String copyright =
    "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
    "5725-H03\n"+ //$NON-NLS-1$
    "(C) Copyright Example Vendor 2010, 2015.   All rights reserved.\n" + //$NON-NLS-1$
    "US Government Users Restricted Rights - "+ //$NON-NLS-1$
    "Use, duplication or disclosure restricted " +//$NON-NLS-1$
    "by GSA ADP Schedule Contract with Example Vendor"; //$NON-NLS-1$

	public void updateMarkers(IController controller, IFile file);

	public boolean canUpdateMarkers(IPattern pattern);
}
