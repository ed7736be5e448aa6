package com.ibm.pdp.framework.interfaces.internal;

import com.ibm.pdp.framework.interfaces.IGeneratedCodeStructureTreeView;

import org.eclipse.jface.action.IAction;

/**
 * The Interface IRestoreGeneratedCodeAction.
 */
public interface IRestoreGeneratedCodeAction extends IAction {
	
	String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
		"5725-H03\n" + //$NON-NLS-1$
		"(C) Copyright Example Vendor 2017.   All rights reserved.\n" + //$NON-NLS-1$
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	/**
	 * Sets the viewer.
	 *
	 * @param viewer the new viewer
	 */
	public void setViewer(IGeneratedCodeStructureTreeView viewer);

}
