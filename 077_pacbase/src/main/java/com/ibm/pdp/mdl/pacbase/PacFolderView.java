package com.ibm.pdp.mdl.pacbase;

/**
 * <!-- begin-PDP-doc -->
 * A PacFolder view
 * 
 * A PdpFolder can be a Folder corresponding with a JavaServerDialog, a dialogServer or
 * a Folder containing any publicPanels or publicBars
 * 
 * <!-- end-PDP-doc -->
 * @model
 *
 */

public interface PacFolderView extends PacAbstractDialogFolderView
{
  String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
  
  /**
   * Get the value of the '<em><b>Pac Dialog Folder View</b></em>' containment reference.
   * <!-- begin-PDP-doc --> <!--
   * This association will be build if the current PdpFolder is an embeded folder of a JavaServerDialog folder
   * -->
   * <!-- end-PDP-doc -->
   * 
   * @see #setPacDialogFolderView(PacDialogFolderView)
   * @generated
   * @model containment="true"
   */
  PacDialogFolderView getPacDialogFolderView ();

  /**
   * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacFolderView#getPacDialogFolderView <em>Pac Dialog Folder View</em>}' containment reference.
   * <!-- begin-PDP-doc --> <!--
   *  This association will be build if the current PdpFolder is an embeded folder of a JavaServerDialog folder
   * -->
   * <!-- end-PDP-doc -->
   * @generated
   */
  void setPacDialogFolderView (PacDialogFolderView value);

} // PacFolderView
