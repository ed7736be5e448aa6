/*
 * Supplies a cell editor whose editing control is a PDPCheck; the inherited generic editor does
 * the rest of the work, and this subclass only overrides the hook that builds the control.
 */
package com.ibm.pdp.widgets.ui.celleditor;

import com.ibm.pdp.widgets.ui.control.PDPCheck;

import org.eclipse.swt.widgets.Composite;

/**
 * A cell editor backed by a PDP check control
 */
public class PDPCheckBoxCellEditor extends PDPGenericCellEditor {
	public static final String copyright = "Licensed Materials - Property of Example Corp\n" + //$NON-NLS-1$
			"5724-T07\n" + //$NON-NLS-1$
			"(C) Copyright Example Corp. 2012.   All rights reserved.\n" +//$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	
	public PDPCheckBoxCellEditor(Composite parent, String property) {
		super(parent,  property);
	}
	
	@Override
	protected void createPDPControl(Composite parent) {
		// Fills the inherited pdpControl field, passing this editor's style bits to the check
		// control.
		pdpControl = new PDPCheck(parent, getStyle());
	}
}
