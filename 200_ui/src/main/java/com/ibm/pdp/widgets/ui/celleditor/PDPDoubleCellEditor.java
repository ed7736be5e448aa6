package com.ibm.pdp.widgets.ui.celleditor;

import com.ibm.pdp.widgets.ui.control.PDPDouble;

import org.eclipse.swt.widgets.Composite;

/**
 * PDP cell editor for a Double value with various optional properties
 */
public class PDPDoubleCellEditor extends PDPNumberCellEditor {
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
	public PDPDoubleCellEditor(Composite parent, String property) {
		super(parent, property);
	}

	/**
	 * Create a PDPDouble as a PDPAbstractControl
	 */
	@Override
	protected void createPDPControl(Composite parent) {
		// Runs inside the superclass constructor, so fields of this class are not yet set.
		pdpControl = new PDPDouble(parent, getStyle());
	}

	/**
	 * Set the value for the decimal separator accepted in input
	 * 
	 * @param inputDecimalSeparator The new decimalSeparator
	 */
	public void setInputDecimalSeparator(String inputDecimalSeparator) {
		((PDPDouble) pdpControl).setInputDecimalSeparator(inputDecimalSeparator);
	}

	/**
	 * Getter for the input separator
	 * 
	 * @return The current decimalSeparator
	 */
	public String getInputDecimalSeparator() {
		// The cast relies on createPDPControl having built a PDPDouble; an override must keep that
		// type.
		return ((PDPDouble) pdpControl).getInputDecimalSeparator();
	}

}
