package com.ibm.pdp.widgets.ui.celleditor;

import com.ibm.pdp.widgets.ui.control.PDPPacbaseInteger;

import org.eclipse.swt.widgets.Composite;

/**
 * The PDPCellEditor corresponding to the PDPPacbaseInteger
 */
public class PDPPacbaseIntegerCellEditor extends PDPIntegerCellEditor {
	public static final String copyright = "Licensed Materials - Property of Northwind\n" +
					  "5724-T07\n" +
				      "(C) Copyright Northwind Ltd. 2012.   All rights reserved.\n" +
					  "US Government Users Restricted Rights - Use, duplication or disclosure restricted " +
					  "by GSA ADP Schedule Contract with Northwind Ltd.";

	/**
	 * Constructor
	 * 
	 * @param parent The parent of this PDPCellEditor
	 * @param property The property of this PDPCellEditor
	 */
	public PDPPacbaseIntegerCellEditor(Composite parent, String property) {
		super(parent, property);
	}

	/**
	 * Create a PDPPacbaseInteger as a PDPAbstractControl
	 */
	@Override
	protected void createPDPControl(Composite parent) {
		// Runs inside the superclass constructor, so fields of this class are not yet set.
		pdpControl = new PDPPacbaseInteger(parent, getStyle());
	}
}
