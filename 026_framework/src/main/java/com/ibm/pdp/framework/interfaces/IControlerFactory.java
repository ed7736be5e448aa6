package com.ibm.pdp.framework.interfaces;

import java.lang.ref.SoftReference;
import java.util.Map;

/**
 * Controlers are held through soft references, so the garbage collector may clear one under memory
 * pressure. Code reading getControlers() must expect SoftReference.get() to return null, and can
 * call getControler to build the controler again.
 */
public interface IControlerFactory {

	 /**
	  * Like every interface field, this notice is implicitly static and final. It is separate from
	  * the notice in IControler, so each interface carries its own.
	  */
	 String copyright =  
				"Licensed Materials - Property of Sample Vendor\n" + //$NON-NLS-1$
				"5725-H03\n" + //$NON-NLS-1$
				"(C) Copyright Sample Vendor 2010, 2014.   All rights reserved.\n" + //$NON-NLS-1$
				"US Government Users Restricted Rights - "+ //$NON-NLS-1$
				 "Use, duplication or disclosure restricted by GSA ADP Schedule "+ //$NON-NLS-1$
				 "Contract with Sample Vendor."; //$NON-NLS-1$	

	 /**
	 * Build a controler (if needed) with the given resource 
	  * @param resourceName The resource name
	 * @return The built controler
	  * @see {@link IControler}
	 */
	 public IControler getControler(String resourceName);

	 /**
	 * Build a controler (if needed) with the given resource 
	 * @param resourceName The resource name
	 * @param forceReload If true, forces the building
	 * @return The built controler
	 * @see {@link IControler}
	 */
	 public IControler getControler(String resourceName, boolean forceReload);

	 /**
	 * Build a controler (if needed) with the given resource 
	 * @param resourceName The resource name
	 * @param resourceLinkName The link for the controler
	 * @param patternId The pattern unique identifier
	 * @return The built controler
	 * @see {@link IControler}
	 */
	 public IControler getControler(String resourceName, String resourceLinkName, String patternId);
	 

	 /**
	 * Returns all the controler
	 * @return The map of controlers
	 * @see {@link IControler}
	 */
	 public Map<String, SoftReference<IControler>> getControlers();
	 
	 /**
	 * Dispose a resource
	 * @param resourceName The resource fullpath
	 */
	 public void dispose(String resourceName);
	
	 /**
	 * Dispose a controler
	 * @param controler The controller to dispose
	 */
	 public void dispose(IControler controler);
	 
	 /**
	 * Add all the resource change listener
	 * @see {@link IControler}
	 */
	 public void addResourceChangeListener();
	 	
	 /**
	 * Remove all the resource change listener
	 * @see {@link IControler}
	 */
	 public void removeResourceChangeListener();

}
