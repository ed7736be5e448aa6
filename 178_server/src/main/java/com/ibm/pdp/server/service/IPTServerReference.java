package com.ibm.pdp.server.service;

import com.ibm.pdp.explorer.model.service.IPTReference;

/**
 * PDP Server Eclipse reference
 */
public interface IPTServerReference extends IPTReference {

  /** Copyright */
  public static final String copyright = "" +
      "Licensed Materials - Property of Northwind Systems\n"+
      "5725-H03\n" +
      "(C) Copyright Northwind Systems 2015.   All rights reserved.\n" +
      "US Government Users Restricted Rights - Use, duplication or disclosure restricted by " +
      "GSA ADP Schedule Contract with Northwind Systems.";
    
  /**
   * Gets the stream id.
   *
   * @return the stream id
   */
  public String getStreamID();

  /**
   * Gets the component id that contains the source.
   *
   * @return the get source component id
   */
  public String getSourceComponentID();

  /**
   * Gets the component id that contains the target.
   *
   * @return the get target component id
   */
  public String getTargetComponentID();
}
