package com.ibm.pdp.framework.interfaces;

import java.util.Iterator;

/**
 * Outcome of a generation with its messages.
 */
public interface IGenStatus 
{

	/**
	 * getState returns one of the three constants below. Cancellation (2) is distinct from failure
	 * (1), so a test against GENERATION_SUCCEED treats both as not succeeded.
	 */
	public static final String copyright = "Licensed Materials - Property of Northwind Systems\n5725-H03\n(C) Copyright Northwind Systems 2010, 2018.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";

	
	/** Generation succeeded (no errors) */
	public static final int GENERATION_SUCCEED = 0;
	
	/** Generation failed */
	public static final int GENERATION_FAILED = 1;

	/** Generation failed due to cancellation */
	public static final int GENERATION_CANCELLED = 2;


	/**
	 * Access to an iterator over the status messages
	 * @return an iterator over the status messages
	 */
	public Iterator<IStatusMessage> getMessages();
	
  /**
   * The state of the generation
   * @return the generation state (GENERATION_SUCCEED, GENERATION_FAILED, GENERATION_CANCELLED)
   */
  public int getState();

  /**
   * Add a message to the status
   * @param newStatusMessage 
   */
  public void addMessage(IStatusMessage newStatusMessage);
	
  
}
