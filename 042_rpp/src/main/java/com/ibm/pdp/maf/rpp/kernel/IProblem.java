package com.ibm.pdp.maf.rpp.kernel;

/**
 * Unlike the model types, a problem is not an Element. Its severity is a Level, and its location
 * is plain text.
 */
public interface IProblem
{

public final static String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2011, 2023.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * @return the level of the problem
	 */
	public Level getLevel();

	/**
	 * @return the message of the problem
	 */
	public String getMessage();
	
	/**
	 * @return the location of the problem
	 */
	public String getLocation();
}
