package com.ibm.pdp.framework.interfaces;

import java.lang.ref.SoftReference;
import java.util.Map;

/**
 * Builds and looks up controllers by resource. getControllers exposes them as SoftReferences, so a
 * controller held nowhere else may be reclaimed by the garbage collector. A reference's get() can
 * then return null, and callers must check for that before use.
 */
public interface IControllerFactory {
	
  /**
   * Tells the copyright of this class
   */
  public static final String copyright =
	"Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
	"5725-H03\n"+ //$NON-NLS-1$
	"(C) Copyright Example Vendor 2010, 2016.   All rights reserved.\n" + //$NON-NLS-1$
	"US Government Users Restricted Rights - "+ //$NON-NLS-1$
	"Use, duplication or disclosure restricted " +//$NON-NLS-1$
	"by GSA ADP Schedule Contract with Example Vendor"; //$NON-NLS-1$

	/**
	 * Get the controller corresponding to this resource content
	 * 
	 * @param sourceContent
	 * @param metadataContent
	 * @return
	 */
	public IController getController(byte[] sourceContent, byte[] metadataContent);
	
	/**
	 * Get the controller associated with the given resource name, same for every call (createIfNeeded = true)
	 *
	 * @param resourceName 
	 * @return
	 */
	public IController getController(String resourceName);
	
	/**
	 * Get the controller associated with the given resource name
	 *
	 * @param resourceName
	 * @param createIfNeeded
	 * @return
	 */
	public IController getController(String resourceName,boolean createIfNeeded);
	
	/**
	 * Get a controller for the resource
	 * 
	 * @param projectName
	 * @param resourceClass
	 * @param typeName
	 * @return
	 */
	public IController getController(String projectName, String resourceClass,String typeName);
	
	/**
	 * Get the map of controllers
	 * 
	 * @return
	 */
	public Map<String, SoftReference<IController>> getControllers();
	
	/**
	 * Clean the controller corresponding to this resource
	 * 
	 * @param resourceName
	 */
	public void dispose(String resourceName);
	
	/**
	 * Clean the controller corresponding to this resource
	 * 
	 * @param controller
	 */
	public void dispose(IController controller);
	
	/**
	 * Add ResourceChangeListener
	 */
	public void addResourceChangeListener();

	/**
	 * Remove ResourceChangeListener
	 */
	public void removeResourceChangeListener();
	
}
