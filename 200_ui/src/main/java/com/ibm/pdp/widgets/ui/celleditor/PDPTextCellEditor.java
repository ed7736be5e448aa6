package com.ibm.pdp.widgets.ui.celleditor;

import com.ibm.pdp.widgets.ui.control.PDPText;

import org.eclipse.swt.widgets.Composite;

/**
 * PDP cell editor for text
 */
public class PDPTextCellEditor extends PDPGenericCellEditor {
	public static final String copyright = "Licensed Materials - Property of Northwind\n" +
					  "5724-T07\n" +
				      "(C) Copyright Northwind Ltd. 2010, 2011.   All rights reserved.\n" +
					  "US Government Users Restricted Rights - Use, duplication or disclosure restricted " +
					  "by GSA ADP Schedule Contract with Northwind Ltd.";

	/**
	 * Constructor
	 * 
	 * @param parent The parent of this PDPCellEditor
	 * @param property The property of this PDPCellEditor
	 */
	public PDPTextCellEditor(Composite parent, String property) {
		super(parent, property);
	}

	/**
	 * Create a PDPText as a PDPAbstractControl
	 */
	@Override
	protected void createPDPControl(Composite parent) {
		// Runs inside the superclass constructor, so fields of this class are not yet set.
		pdpControl = new PDPText(parent, getStyle());
	}
}
