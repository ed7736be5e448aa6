/*
 * Specializes the common wizard function action by giving it a ServerNodeLoader built over the
 * inherited edit tree, while the constructor passes its arguments unchanged to the parent class.
 */
package com.ibm.pdp.pacbase.csserver.extension.nodesview;

import com.ibm.pdp.framework.interfaces.IEditor;
import com.ibm.pdp.pacbase.csserver.wizards.ServerNodeLoader;
import com.ibm.pdp.pacbase.extension.nodesview.CommonWizardFunctionAction;
import com.ibm.pdp.pacbase.wizards.ActionType;

public class CSServerWizardFunctionAction extends CommonWizardFunctionAction {

	static public final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2016.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	public CSServerWizardFunctionAction(IEditor parent, String text, ActionType type) {
		super(parent, text, type);
	}

	protected void initInstanceVariables() {
		// The inherited initialization runs before the loader is assigned, so the ServerNodeLoader
		// set here stays in _nodeLoader even if the parent also assigns one.
		super.initInstanceVariables();
		_nodeLoader = new ServerNodeLoader(_editTree);
	}
}
