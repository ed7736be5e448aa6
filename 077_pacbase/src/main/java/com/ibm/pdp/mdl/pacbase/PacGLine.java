package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;

public interface PacGLine extends Entity
{
  String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
  
  /** 
   * <!-- begin-PDP-doc -->
   * This is a string, with 5 possible values : '_VA', '_DV', '_I', '_U' or '_PA' 
   * -->
   * <!-- end-PDP-doc -->
   * 
   * @generated
   */
   public String getLineType();

  /**
   * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacGLine#getLineType <em>Line Type</em>}' attribute.
   * 
   * 
   * @param value the new value of the '<em>Line Type</em>' attribute.
   * @see #getLineType()
   * @generated
   */
   public void setLineType(String value);

   public String getDescription();

  /**
   * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacGLine#getDescription <em>Description</em>}' attribute.
   * 
   * 
   * @param value the new value of the '<em>Description</em>' attribute.
   * @see #getDescription()
   * @generated
   */
   public void setDescription(String value);

  /** 
   * <!-- begin-PDP-doc -->
   * The owner of a GLINE is the data element (or other component) on which it is backed
   * -->
   * <!-- end-PDP-doc -->
   * 
   * @generated
   */
  public RadicalEntity getLinkedEntity();

  /**
   * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacGLine#getLinkedEntity <em>Linked Entity</em>}' reference.
   * 
   * 
   * @param value the new value of the '<em>Linked Entity</em>' reference.
   * @see #getLinkedEntity()
   * @generated
   */
  public void setLinkedEntity(RadicalEntity value);

} // PacGLine
