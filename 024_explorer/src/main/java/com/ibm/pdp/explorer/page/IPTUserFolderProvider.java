package com.ibm.pdp.explorer.page;

import com.ibm.pdp.explorer.model.PTFolder;

import java.util.Map;

/**
 * Supplies the user folders, keyed by folder name, that a page shows next to its predefined type
 * folders, and tells whether any exist.
 */
public interface IPTUserFolderProvider {

  public static final String copyright = "" + //$NON-NLS-1$
    "Licensed Materials - Property of Example Vendor" + "\n" + //$NON-NLS-1$ //$NON-NLS-2$
    "5724-T07" + "\n" + //$NON-NLS-1$ //$NON-NLS-2$
    "(C) Copyright Example Vendor 2011." + "   " + //$NON-NLS-1$ //$NON-NLS-2$
    "All rights reserved." + "\n" + //$NON-NLS-1$ //$NON-NLS-2$
    "US Government Users Restricted Rights - " + //$NON-NLS-1$
    "Use, duplication or disclosure restricted by " + //$NON-NLS-1$
    "GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
  
  
  /////////////////////// USER SECTION //////////////////////


  /**
   * @return the user folders by folder name
   */
  Map<String, PTFolder> getUserFolders();


  /**
   * @return if user folders of opened locations are exist
   */
  boolean hasUserFolders();
  
}
