package com.ibm.pdp.framework.interfaces;

import com.ibm.pdp.engine.IGeneratedInfo;

import java.util.Iterator;

/**
 * One generated element with its id, generated info, references and generation output.
 */
public interface IGeneratedElement 
{

	/**
	 * setId replaces the id returned by getId.
	 */
	public static final String copyright = "Licensed Materials - Property of Northwind Systems\n5724-T07\n(C) Copyright Northwind Systems 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";

	
	/**
	 * @return the generatedInfo
	 */
	public IGeneratedInfo getGeneratedInfo();

	/**
	 * @return the id
	 */
	public String getId();

	/**
	 * @param id the id to set
	 */
	public void setId(String id);

  /**
   * Access the references of the GeneratedElement
   * @return the iterator on the references
   */
  public Iterator<IResourceReference> getReferences();
  
  /**
   * Return the generation output
   * @return the generation output
   */
  public IResourceReference getGenerarationOutput();
}
