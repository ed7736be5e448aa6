package com.ibm.pdp.framework.interfaces;

import com.ibm.pdp.mdl.link.design.DataElementUsage;

import java.util.List;

/**
 * Interface extension point for business elements usage  
 */
public interface IDataElementUsageExtension {

  /**
   * accept tells whether this extension handles a data type. getDataElementUsage takes the same
   * type string together with the element name and returns the usages found.
   */
  final String copyright = "Licensed Materials - Property of Northwind Systems\n5725-H03\n(C) Copyright Northwind Systems 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";

  /**
   * Return a description of each business elements used by the business element passed
   * @param dataName the name of the business element
   * @param dataType the type of the business element
   * @return a list of usages of the business elements
   */
  public List<DataElementUsage> getDataElementUsage(String dataName, String dataType);

  /**
   * Check if a data type is valid
   * @param dataType
   * @return true if the named data type is handled by this extension
   */
  public boolean accept(String dataType);
}
