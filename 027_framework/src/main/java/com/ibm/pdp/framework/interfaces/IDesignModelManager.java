package com.ibm.pdp.framework.interfaces;

import java.util.Map;

/**
 * Builds light-model editors for design entities.
 */
public interface IDesignModelManager 
{

	/**
	 * getAllReferencedEntities maps each entity to a String. listenToAll takes that same map and
	 * returns the light model per String key, as listenTo does for one entity.
	 */
	public static final String copyright = "Licensed Materials - Property of Northwind Systems\n5724-T07\n(C) Copyright Northwind Systems 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";

	/**
	 * retrieve the root object of the model
	 * @return the root object of the model
	 */
	public Object getRootObject();

  /**
   * Retrieve all entities in the model
   * @param modelRoot
   * @return all entities in the model
   */
  public Map<Object, String> getAllReferencedEntities(Object modelRoot);

  /**
   * Listen to all provided object 
   * @param entities
   * @return a map ready for listenTo
   */
  public Map<String, ILightModelEditor> listenToAll(Map<Object, String> entities);

	/**
	 * listen to a design entity
	 * @param entity
	 * @param fileId
	 * @return the light model attached to the entity
	 */
	public ILightModelEditor listenTo(Object entity, String fileId);
}
