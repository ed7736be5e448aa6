package com.ibm.pdp.mdl.pacbase;

/**
 * <!-- begin-PDP-doc -->
 * A PacFolder   
 * 
 * This class covers the attributes of a folder :
 * <ul>
 * <li>PacDialogFolder </li>
 * <li>PacRootNode</li>
 * 
 * </ul>
 * 
 * 
 * In the Pacbase repository, there are 2 versions of Dialog Folders:
 * - Default mode
 * - Global Components
 * This second version is used to regroup components categories (so there is no link between static components and dialog).
 * In the model the 2 concepts have the same structure, only the type will differentiate the two behaviors:
 * <li>StaticTypeFolder = CM</li>
 * <li>DialogTypeFolder = PD</li>
 * <br>
 * If there is a value in root_node folder, the type is 'CM'<br>
 * Otherwise, the type is 'PD'
 * <br>
 * 
 **<!-- end-PDP-doc -->
 * @model
 *
 */

public interface PacFolder extends PacAbstractDialogFolder
{
  String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2015, 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

  /**
   * Returns the value of the '<em><b>Pac Dialog Folder</b></em>' containment reference.
   * <!-- begin-PDP-doc -->
   * <!-- end-PDP-doc -->
  * @model containment="true" upper="1" 
   * @generated
   */
  PacDialogFolder getPacDialogFolder ();

  /**
   * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacFolder#getPacDialogFolder <em>Pac Dialog Folder</em>}' containment reference.
   * 
   * @param value  the new value of the '<em>Pac Dialog Folder</em>' containment reference.
   * @see #getPacDialogFolder()
   * @generated
   */
  void setPacDialogFolder (PacDialogFolder value);

  /**
   *
   * @model containment="true" upper="1" 
   * @generated
   */
  PacRootNode getPacRootNode();

  /**
   * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacFolder#getPacRootNode <em>Pac Root Node</em>}' containment reference.
   * 
   * @param value  the new value of the '<em>Pac Root Node</em>' containment reference.
   * @see #getPacRootNode()
   * @generated
   */
  void setPacRootNode (PacRootNode value);

} // PacFolder
