package com.ibm.pdp.framework.interfaces;

/**
 * Interface common to all light model
 */
public interface ILightModelEditor
{
  /**
   * A light model tracks a dirty flag for one file. dispose drops references to design objects, so
   * getData should not be used afterwards. save, undo and doRevertToSaved act on that same model.
   */
  public static final String copyright = "Licensed Materials - Property of Northwind Systems\n5724-T07\n(C) Copyright Northwind Systems 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";
    
  /**
   * Return the target of the light model
   * @return the fileName associated to the model 
   */
  public String getFileName();

  /**
   * Return the dirty state
   * @return true if the model is dirty
   */
  public boolean isDirty();

  /**
   * Return the model
   * @return the model 
   */
  public Object getData();

  /**
   * Dispose reference on design objects
   */
  public void dispose();

  /**
   * Save the last model *
   */
  public void save();

  /**
   * Set the model
   * @param model
   */
  public void setData(Object model);

  /**
   * Set to dirty
   * @param isDirty the isDirty to set
   */
  public void setDirty(boolean isDirty);


  /**
   * Do the undo and load the modified entry
   */
  public void undo();


  /**
   * Revert to the saved state for the light model
   */
  public void doRevertToSaved();
}
