package com.ibm.pdp.framework.interfaces;

import java.util.Iterator;

/**
 * To return the status of the generation and provide access to the output of the generation
 */
public interface IGenResult 
{

  /**
   * getEntryPoint may be null when generation was cancelled. getGeneratedElements may be null on
   * failure and otherwise lists elements in generation order. Check getGenStatus before using
   * either.
   */
  public static final String copyright = "Licensed Materials - Property of Northwind Systems\n5724-T07\n(C) Copyright Northwind Systems 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";

  /**
   * Access to the generation status
   * @return the generation status
   */
  public IGenStatus getGenStatus();
  
  /**
   * Give access to the generated output (can be null, if generation was cancelled) before batch is terminated
   * @return the entry point in the generated output
   */
  public IResourceReference getEntryPoint();

  /**
   * Access to the generation elements - an iterator if provided. Order of generation is reflected by the order of the entries
   * Can be null (in case of generation failure)
   * @return the Iterator of generated elements
   */
  public Iterator<IGeneratedElement> getGeneratedElements();

  /**
   * Return the pattern name
   * @return the pattern name
   */
  public String getPatternName();

  /**
   * Get the cascaded generation output
   * @return the cascaded generation output
   */
  public Iterator<IResourceReference> getCascadedGenerationOutput();
  
}
