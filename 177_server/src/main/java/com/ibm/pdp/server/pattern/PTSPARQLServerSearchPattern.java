package com.ibm.pdp.server.pattern;

/**
 * A SPARQL Server search pattern from string.
 */
public class PTSPARQLServerSearchPattern {

  /**
   * Plain holder with public mutable fields. The strings start empty and _withUrl starts true.
   */
  public static final String copyright = "Licensed Materials - Property of Sample Vendor\n"
		  								+"5724-T07\n"
		  								+"(C) Copyright Sample Vendor 2010, 2012.   All rights reserved.\n"
		  								+"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

  /**
   * Pattern on both URL and Query
   */
  public boolean _withUrl = true;
  
  /**
   * URL code
   */
  public String _url = "";
  
  /**
   * SPARQL query code
   */
  public String _query = "";
  
  /**
   * Turtle query code
   */
  public String _turtle = "";
}
