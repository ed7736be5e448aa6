package com.ibm.pdp.product.tools.extension;

/**
 * The outcome of one sub command run: a numeric code and a message.
 */
public interface IRppSubCommandResult
{
	final static String copyright = 
		"Licensed Materials - Property of IBM\n" +
		"5724-T07\n" +
		"(C) Copyright IBM Corp. 2011.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Return the code of result.
	 */
	int getCode();
	/**
	 * A message of the result
	 */
	String getMessage();
}
