package com.ibm.pdp.framework.interfaces;

import java.util.Map;

public interface IDesignModelManager {
	
	  /**
	   * Tell the copyright of this class
	   */
	  public static final String copyright =
	    "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
	    "5724-T07\n"+ //$NON-NLS-1$
	    "(C) Copyright Example Vendor 2010, 2011.   All rights reserved.\n" + //$NON-NLS-1$
	    "US Government Users Restricted Rights - "+ //$NON-NLS-1$
	    "Use, duplication or disclosure restricted " +//$NON-NLS-1$
	    "by GSA ADP Schedule Contract with Example Vendor"; //$NON-NLS-1$
	  
	/**
	 * Returns the root object of the design model
	 * 
	 * @return
	 */
	public Object getRootObject();

	/**
	 * Maps each entity referenced from the given one to a String, the same shape listenToAll
	 * takes.
	 */
	public Map<Object, String> getAllReferencedEntities(Object entity);
	
	public Map<String, ILightModelEditor> listenToAll(Map<Object, String> entities);

	/**
	 * Returns the light-model editor for one entity and its file.
	 */
	public ILightModelEditor listenTo(Object entity, String fileName);
	
}
