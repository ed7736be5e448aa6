package com.ibm.pdp.explorer.associate;

import org.eclipse.core.resources.IResource;

/**
 * One association of a resource with the associate that manages it. From here a caller can reach
 * the associate's content and label providers.
 */
public interface IPTAssociation {

	static final String copyright = "Licensed Materials - Property of IBM" + "\n" //$NON-NLS-1$//$NON-NLS-2$
			+ "5725-H03" + "\n" //$NON-NLS-1$//$NON-NLS-2$
			+ "(C) Copyright IBM Corp. 2010, 2015.   All rights reserved." + "\n" //$NON-NLS-1$//$NON-NLS-2$
			+ "US Government Users Restricted Rights - " //$NON-NLS-1$
			+ "Use, duplication or disclosure restricted " //$NON-NLS-1$
			+ "by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/** return the associate resource
	 * 
	 * @return the associate resource
	 */
	IResource getResource();

	/** return the associate
	 * 
	 * @return the associate
	 */
	IPTAssociate getAssociate();

}
