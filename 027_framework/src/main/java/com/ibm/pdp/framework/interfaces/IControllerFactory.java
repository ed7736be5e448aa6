package com.ibm.pdp.framework.interfaces;

import java.lang.ref.SoftReference;
import java.util.Map;

/**
 * This factory is responsible for providing access to the controllers for all the resources open by the workbench.
 */
public interface IControllerFactory 
{
  /**
   * Controllers are held through SoftReferences keyed by String, so a value from getControllers
   * may return null from get() once memory is reclaimed. The String lookups return null when
   * nothing is open any more. The byte[] lookup returns null if no controller exists yet.
   * dispose(String) only acts on a controller that is not dirty.
   */
  public static final String copyright = "Licensed Materials - Property of Northwind Systems\n5725-H03\n(C) Copyright Northwind Systems 2010, 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";
    
  /**
   * Retrieve existing controller for the design return null if not already created
   * @param designContent
   * @param metadataContent
   * @return the corresponding IController
   */
  public IController getController(byte[] designContent, byte[] metadataContent);
  
  /**
   * Retrieve the controller for an external design
   * @param fileId
   * @return the corresponding IController (null if no longer anything open)
   */
  public IController getController(String fileId);

  /**
   * Retrieve the controller for an external design
   * @param fileId
   * @param checkIfSynchronized
   * @return the corresponding IController (null if no longer anything open)
   */
  public IController getController(String fileId, boolean checkIfSynchronized);

  /**
   * Retrieve the controller for an external design with a specific classification if initialized.
   * @param id
   * @param patternName
   * @param suffix
   * @return a controller for the file
   */
  public IController getController(String id, String patternName, String suffix);
    
  /**
   * Retrieve all Controllers
   * @return all Controllers
   */
  public Map<String, SoftReference<IController>> getControllers();

  /**
   * Dispose the IController if not dirty (after a save)
   * @param fileId
   */
  public void dispose(String fileId);

  /**
   * Dispose the IController - notification from the project close
   * @param controller
   */
  public void dispose(IController controller);

  /**
   * Add a listerner to listen to modification of generated artifects
   */
  public void addResourceChangeListener();

  /**
   * Remove the listerner 
   */
  public void removeResourceChangeListener();
}
