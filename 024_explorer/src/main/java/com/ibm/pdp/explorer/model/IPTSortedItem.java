/*
 * Declares four string attributes an item must expose: name, project, package and folder.
 * PTArtifact fills them from its meta document and takes the folder from the document's type.
 */
package com.ibm.pdp.explorer.model;

public interface IPTSortedItem {
  /**
   * The lic header
   */
  public final static String copyright = "Licensed Materials - Property of Sample Vendor\n5724-T07\n(C) Copyright Sample Vendor 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

  String getName();
  
  String getProjectName();

  String getPackageName();

  String getFolderName();

}
