package com.ibm.pdp.widgets.ui.celleditor;

import com.ibm.pdp.widgets.ui.control.PDPDatePicker;

import org.eclipse.swt.widgets.Composite;

/**
 * The PDPCellEditor corresponding to the PDPDatePicker
 */
public class PDPDatePickerCellEditor extends PDPGenericCellEditor {
	public static final String copyright = "Northwind Confidential\r\n" + "OCO Source Materials\r\n" + "5724-T07\r\n"
	+ "(C) Copyright Northwind Ltd. 2011\r\n"
	+ "The source code for this program is not published or \r\n"
	+ "otherwise divested of its trade secrets, irrespective of \r\n"
	+ "what has been deposited with the U.S. Copyright Office.";

	/**
	 * Constructor
	 * 
	 * @param parent The parent of this PDPCellEditor
	 * @param property The property of this PDPCellEditor
	 */
	public PDPDatePickerCellEditor(Composite parent, String property) {
		super(parent, property);
	}

	/**
	 * Create a PDPDatePicker as a PDPAbstractControl
	 */
	@Override
	protected void createPDPControl(Composite parent) {
		// Runs inside the superclass constructor, so fields of this class are not yet set.
		pdpControl = new PDPDatePicker(parent, getStyle());
	}
}
