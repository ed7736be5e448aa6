package com.ibm.pdp.widgets.ui.celleditor;

import com.ibm.pdp.widgets.ui.control.PDPBoolean;

import org.eclipse.swt.widgets.Composite;

/**
 * PDP cell editor for a Boolean value
 */
public class PDPBooleanCellEditor extends PDPGenericCellEditor {
	public static final String copyright = "Licensed Materials - Property of Northwind\n" +
			                               "5724-T07\n" +
					                       "(C) Copyright Northwind Ltd. 2010, 2011.   All rights reserved.\n" +
			                               "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd.";

	/**
	 * constructor
	 * 
	 * @param parent the parent of this.cell
	 * @param property
	 */
	public PDPBooleanCellEditor(Composite parent, String property) {
		// CellEditor's constructor calls createControl, so pdpControl exists once this returns.
		super(parent, property);
	}

	/**
	 * constructor
	 * 
	 * @param parent
	 * @param property
	 * @param label the label to display near the checkbox button (null if no label)
	 */
	public PDPBooleanCellEditor(Composite parent, String property, String label) {
		super(parent, property);
		// Without a label the checkbox shows alone.
		if (label != null) {
			initializeLabel(label);
		}
	}

	/**
	 * create a PDPAbstractControl
	 */
	@Override
	protected void createPDPControl(Composite parent) {
		pdpControl = new PDPBoolean(parent, getStyle());
	}

	/**
	 * initialize label
	 * 
	 * @param label The text label to be initialized
	 */
	protected void initializeLabel(String label) {
		// The cast relies on createPDPControl having built a PDPBoolean.
		PDPBoolean control = (PDPBoolean) pdpControl;
		if (label != null) {
			control.initializeLabel(label);
		}
	}
}
