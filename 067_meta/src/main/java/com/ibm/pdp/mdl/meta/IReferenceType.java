/*
 * Declares three integer constants for reference types, each a distinct power of two, shared by
 * any class implementing or referencing this interface.
 */
package com.ibm.pdp.mdl.meta;

public interface IReferenceType {
	
	static final String copyright =
        "Licensed Materials - Property of IBM\n" +  //$NON-NLS-1$
        "5725-H03\n" + //$NON-NLS-1$
        "(C) Copyright IBM Corp. 2013, 2016.   All rights reserved.\n" + //$NON-NLS-1$
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	
	/**
	 * Values 1, 2 and 4 each set a separate bit, so any OR of them, such as INTERNAL | FREE = 5,
	 * can be split back into its parts.
	 */
	static final int INTERNAL = 1;
	static final int SOLID = 2;
	static final int FREE = 4;

}
