/*
 * Declares a server element that adds an external-name string and a link to a PacDialogServer,
 * each through a getter and setter pair, on top of what PacAbstractDialogServer already provides.
 */
package com.ibm.pdp.mdl.pacbase;

/**
 * PacBase Server
 */
public interface PacServer extends PacAbstractDialogServer {

	final public static String copyright = "Licensed Materials - Property of Example Corp\n" //$NON-NLS-1$
			+ "5724-T07\n" //$NON-NLS-1$
			+ "(C) Copyright Example Corp. 2010, 2012.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	String getServerExternalName();
	void setServerExternalName(String value);
	
	PacDialogServer getDialog(); // points on the PacDialogServer entity
	void setDialog(PacDialogServer value);
}
