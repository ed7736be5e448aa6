package com.ibm.pdp.framework.interfaces;

import com.ibm.pdp.engine.IGeneratedInfo;

import java.util.Iterator;

/**
 * One element produced by generation, identified by a mutable id. getGenerarationOutput returns
 * null when the element was generated in memory.
 */
public interface IGeneratedElement {
	
  /**
   * Tell the copyright of this class
   */
  public static final String copyright =
    "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
    "5724-T07\n"+ //$NON-NLS-1$
    "(C) Copyright Example Vendor 2010, 2012.   All rights reserved.\n" + //$NON-NLS-1$
    "US Government Users Restricted Rights - "+ //$NON-NLS-1$
    "Use, duplication or disclosure restricted " +//$NON-NLS-1$
    "by GSA ADP Schedule Contract with Example Vendor"; //$NON-NLS-1$

	/**
	 * @return the IGeneratedInfo for this Generated element
	 */
	public IGeneratedInfo getGeneratedInfo();

	/**
	 * @return the id of this generated element
	 */
	public String getId();

	/**
	 * Change the id of the element 
	 * @param id
	 */
	public void setId(String id);

	/**
	 * Resources referenced by this element.
	 */
	public Iterator<IResourceReference> getReferences();

	/**
	 * @return the file where the generated element has been generated (null if generated in memory)
	 */
	public IResourceReference getGenerarationOutput();

}
