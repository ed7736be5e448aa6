/*
 * Adds an external name and a getDialogServer link to the shared server contract. Both Server and
 * the DialogServer it returns expose the AbstractDialogServer accessors.
 */
package com.ibm.pdp.maf.rpp.pac.dialogserver;

public interface Server extends AbstractDialogServer {

	String copyright = "Licensed Materials - Property of IBM\n"
			+ "5724-T07\n"
			+ "(C) Copyright IBM Corp. 2011.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	// PacCtl attributes
	public String getServerExternalName();
	

	public DialogServer getDialogServer();

}
