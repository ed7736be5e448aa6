/*
 * Holds the localized labels for the batch nodes view actions. The static initializer has NLS fill
 * every public static String field from the properties bundle named by BUNDLE_NAME, matching each
 * field name to a key. The private constructor blocks instances.
 */
package com.ibm.pdp.pacbase.batch.nodesview;

import org.eclipse.osgi.util.NLS;

public class BatchNodesViewMessages extends NLS {
  private static final String BUNDLE_NAME = "com.ibm.pdp.pacbase.batch.nodesview.batch_nodesview_messages";//$NON-NLS-1$

  /**
   * Field names must match the bundle keys exactly and stay non-final, because NLS assigns the
   * values by name through reflection.
   */
  public static String ADD_FUNCTION_BEGIN;
  /**
   * ShowFunction.getText passes these labels through NLS.bind with the visible tag, so a {0} in
   * their text is replaced by that tag.
   */
  public static String ADD_FUNCTION;
  public static String ADD_FUNCTION_BEFORE;
  public static String MODIFY_FUNCTION;
  public static String ADD_FUNCTION_AFTER;
  public static String ADD_SUB_FUNCTION;
  public static String ADD_SUB_FUNCTION_BEFORE;
  public static String MODIFY_SUB_FUNCTION;
  public static String ADD_SUB_FUNCTION_AFTER;
  public static String INSERT_SUB_FUNCTION_INSIDE;
  public static String RELATIVE_ADDITIONS ;

  public static final String copyright = "Licensed Materials - Property of Northwind Systems\n"//$NON-NLS-1$
      + "5724-T07\n"//$NON-NLS-1$
      + "(C) Copyright Northwind Systems 2010, 2011.   All rights reserved.\n"//$NON-NLS-1$
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP " //$NON-NLS-1$
      + "Schedule Contract with Northwind Systems."; //$NON-NLS-1$
  
  static {
	    // initialize resource bundle
	    NLS.initializeMessages(BUNDLE_NAME, BatchNodesViewMessages.class);
	  }
  
	  private BatchNodesViewMessages() {}
}
