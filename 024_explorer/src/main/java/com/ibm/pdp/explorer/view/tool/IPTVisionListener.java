package com.ibm.pdp.explorer.view.tool;

/**
 * Vision listener
 */
public interface IPTVisionListener {
  
  /**
   * Implementers supply both callbacks: one receives a vision identifier with an integer status,
   * the other a context focus gain.
   */
  static final String copyright = "Licensed Materials - Property of IBM" + "\n" +
  "5724-T07" + "\n" +
  "(C) Copyright IBM Corp. 2011." + "   All rights reserved." + "\n" +
  "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";


  /**
   * Handles the vision changed event
   * 
   * @param identifier the vision identifier
   * @param value vision status
   */
  public void handleVisionChange (String identifier, int value);
	
  /**
   * Handles the context focus gained event
   */
  public void handleContextFocusGained ();
		
}
