/*
 * Declares a single accessor, getName, for model items that carry a name; the interface itself
 * sets no rule for null or empty values.
 */
package com.ibm.pdp.explorer.model;

public interface IPTNamedItem {
  /**
   * The lic header
   */
  public final static String copyright = "Licensed Materials - Property of Sample Vendor\n5725-H03\n(C) Copyright Sample Vendor 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

  String getName();
}
