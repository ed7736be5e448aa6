/*
 * Describes a string key/value store of micro pattern generation properties, read by key or by
 * name iteration and written by key; IMicroPatternProcessingContext keeps one through its
 * generation properties setter and getter.
 */
package com.ibm.pdp.engine;

import java.util.Iterator;

public interface IMicroPatternGenerationProperties {

  String copyright = "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
      + "5724-T07\n" //$NON-NLS-1$
      + "(C) Copyright Example Vendor 2011.   All rights reserved.\n" //$NON-NLS-1$
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

  String getProperty(String key);

  Iterator<String> propertyNames();

  void setProperty(String key, String value);
 
  
}
