package com.ibm.pdp.explorer.associate;

/**
 * Registered with PTAssociationService. It is called for each fired change, but only while
 * PTModelManager has resource change listeners enabled.
 */
public interface IPTAssociationChangeListener {

	static final String copyright = "Licensed Materials - Property of IBM" + "\n" //$NON-NLS-1$//$NON-NLS-2$
			+ "5724-T07" + "\n" //$NON-NLS-1$//$NON-NLS-2$
			+ "(C) Copyright IBM Corp. 2010.   All rights reserved." + "\n" //$NON-NLS-1$//$NON-NLS-2$
			+ "US Government Users Restricted Rights - " //$NON-NLS-1$
			+ "Use, duplication or disclosure restricted " //$NON-NLS-1$
			+ "by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/** notify that an association has changed
	 * 
	 * @param event the event that is passed by the caller to notify that a change has occurred
	 */
	void associationChanged(PTAssociationChangeEvent event);

}
