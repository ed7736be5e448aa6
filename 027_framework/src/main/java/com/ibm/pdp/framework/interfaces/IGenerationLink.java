package com.ibm.pdp.framework.interfaces;

import java.util.Iterator;

/**
 * Provide access to all references in the generated artifact
 */
public interface IGenerationLink {

  /**
   * getGenerationTimeStamp is the time of the last complete generation and is compared to decide
   * whether regeneration is needed. addSubRef and removeSubRef return false when the link was not
   * changed.
   */
  public static final String copyright = "Licensed Materials - Property of Northwind Systems\n5725-H03\n(C) Copyright Northwind Systems 2010, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";

  /**
   * Access to the parent Controller object
   * @return the parent Controller
   */
  public IController getController();

  /**
   * Remove the subref correspond to the resource passed in parameter
   * @param referencedResource
   * @return true if the link was removed
   */
  public boolean removeSubRef(IReference referencedResource);

  /**
   * Add a reference for the generation output
   * @param newReference
   * @return true if the link was added
   */
  public boolean addSubRef(IReference newReference);

  /**
   * Access to the subreferences of the reference
   * @return the iterator over the subreferences to all subreferences
   */
  public Iterator<IReference> getSubReferences();

  /**
   * Returns the reference corresponding to the generated output
   * @return the reference corresponding to the generation output
   */
  public IReference getGenerationOutput();

  /**
   * Returns the time stamp of the last complete generation. Use to check if a regeneration is required
   * @return the timeStamp
   */
  public long getGenerationTimeStamp();
}
