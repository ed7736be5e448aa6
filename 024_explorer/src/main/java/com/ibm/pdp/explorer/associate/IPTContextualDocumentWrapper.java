package com.ibm.pdp.explorer.associate;

/**
 * A document wrapper that also records the context in which the document is used, and whether that
 * document has already been resolved.
 */
public interface IPTContextualDocumentWrapper extends IPTDocumentWrapper {
	
	static final String copyright = "Licensed Materials - Property of IBM" + "\n" //$NON-NLS-1$//$NON-NLS-2$
            + "5725-H03" + "\n" //$NON-NLS-1$//$NON-NLS-2$
            + "(C) Copyright IBM Corp. 2016.   All rights reserved." + "\n" //$NON-NLS-1$//$NON-NLS-2$
            + "US Government Users Restricted Rights - " //$NON-NLS-1$
            + "Use, duplication or disclosure restricted " //$NON-NLS-1$
            + "by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	
	/** get the context where the document is used
	 * 
	 * @return the context where the document is used
	 */
	String getContext();
	
	/** check if the document is already resolved
	 * 
	 * @return true if the document is already resolved
	 */
	boolean isResolved();

}
