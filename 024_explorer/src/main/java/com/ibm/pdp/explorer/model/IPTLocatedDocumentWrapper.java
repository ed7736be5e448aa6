package com.ibm.pdp.explorer.model;

import com.ibm.pdp.explorer.associate.IPTDocumentWrapper;

public interface IPTLocatedDocumentWrapper
    extends IPTDocumentWrapper
{
   public String getLocationName();

   
   
	/**
	 * Interface fields are implicitly static and final, so every implementing class sees this
	 * notice string as a shared constant.
	 */
	public static final String copyright =
		"Licensed Materials - Property of Example Corp\n" +
	    "5724-T07\n" +
	    "(C) Copyright Example Corp. 2010.   All rights reserved.\n" +
	    "US Government Users Restricted Rights - " +
	    "Use, duplication or disclosure restricted by " +
	    "GSA ADP Schedule Contract with Example Corp.";
}
