package com.ibm.pdp.explorer.associate;

import com.ibm.pdp.mdl.meta.Document;

/**
 * A common view over an object that holds a model Document. IPTContextualDocumentWrapper extends
 * it with a usage context and a resolved flag.
 */
public interface IPTDocumentWrapper {
	
	static final String copyright = "Licensed Materials - Property of IBM" + "\n" //$NON-NLS-1$//$NON-NLS-2$
			+ "5724-T07" + "\n" //$NON-NLS-1$//$NON-NLS-2$
			+ "(C) Copyright IBM Corp. 2010, 2011.   All rights reserved." + "\n" //$NON-NLS-1$//$NON-NLS-2$
			+ "US Government Users Restricted Rights - " //$NON-NLS-1$
			+ "Use, duplication or disclosure restricted " //$NON-NLS-1$
			+ "by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/** return the wrapped document
	 * 
	 * @return the wrapped document
	 */
	Document getDocument();

}
