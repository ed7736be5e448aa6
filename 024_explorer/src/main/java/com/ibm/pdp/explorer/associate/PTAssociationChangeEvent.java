package com.ibm.pdp.explorer.associate;

import org.eclipse.core.runtime.IPath;

/**
 * Event describing a change of association for a path.
 */
public class PTAssociationChangeEvent {

	private IPath _path = null;
	private IPTAssociate _associate = null;
	
	public static final String copyright = "Licensed Materials - Property of IBM" + "\n" //$NON-NLS-1$//$NON-NLS-2$
	+ "5724-T07" + "\n" //$NON-NLS-1$//$NON-NLS-2$
	+ "(C) Copyright IBM Corp. 2010.   All rights reserved." + "\n" //$NON-NLS-1$//$NON-NLS-2$
	+ "US Government Users Restricted Rights - " //$NON-NLS-1$
	+ "Use, duplication or disclosure restricted " //$NON-NLS-1$
	+ "by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/** create a PDP Association Change event
	 * 
	 * @param path path associated with the associate
	 * @param associate associate for which the event is launched
	 */
	public PTAssociationChangeEvent(IPath path, IPTAssociate associate) {
		// Neither argument is checked, so a null path or associate is stored as given. There are
		// no setters, so the event keeps these values for its whole life.
		_path = path;
		_associate = associate;
	}

	/** the path of the change event
	 * 
	 * @return the path of the change event
	 */
	public IPath getPath() {
		return _path;
	}

	/** the associate of the change event
	 * 
	 * @return the associate of the change event
	 */
	public IPTAssociate getAssociate() {
		return _associate;
	}

}
