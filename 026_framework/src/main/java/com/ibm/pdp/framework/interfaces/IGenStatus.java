package com.ibm.pdp.framework.interfaces;

import java.util.Iterator;

public interface IGenStatus {
	
	/**
	 * integer values for generation status
	 */
	public static final int GENERATION_SUCCEED = 0;
	/**
	 * getState returns GENERATION_SUCCEED or GENERATION_FAILED.
	 */
	public static final int GENERATION_FAILED = 1;

	
  /**
   * Tell the copyright of this class
   */
  public static final String copyright =
    "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
    "5725-H03\n"+ //$NON-NLS-1$
    "(C) Copyright Example Vendor 2010, 2014.   All rights reserved.\n" + //$NON-NLS-1$
    "US Government Users Restricted Rights - "+ //$NON-NLS-1$
    "Use, duplication or disclosure restricted " +//$NON-NLS-1$
    "by GSA ADP Schedule Contract with Example Vendor"; //$NON-NLS-1$

	/**
	 * @return the list of generation messages
	 */
	public  Iterator<IStatusMessage> getMessages();
	

	/**
	 * @return the value of generation status
	 */
	public int getState();

	/**
	 * Messages accumulate in call order; getMessages iterates over everything added so far.
	 */
	public void addMessage(IStatusMessage message);
}
