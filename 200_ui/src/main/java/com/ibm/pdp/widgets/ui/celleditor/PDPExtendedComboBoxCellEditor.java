package com.ibm.pdp.widgets.ui.celleditor;

import com.ibm.pdp.widgets.ui.control.PDPExtendedCombo;
import com.ibm.pdp.widgets.ui.control.PDPLabelProvider;

import java.util.List;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.swt.widgets.Composite;

/**
 * PDP cell editor for a list of values associated to a list of tips, its value
 * are set by setItems method This edition is done thru an Extended ComboBox
 */
public class PDPExtendedComboBoxCellEditor extends PDPComboBoxCellEditor {
	/**
	 * Kept here so getLabelProvider() answers without asking the control.
	 */
	ILabelProvider labelProvider;
	public static final String copyright = "Licensed Materials - Property of Northwind\n" +
					  "5724-T07\n" +
				      "(C) Copyright Northwind Ltd. 2010, 2012.   All rights reserved.\n" +
					  "US Government Users Restricted Rights - Use, duplication or disclosure restricted " +
					  "by GSA ADP Schedule Contract with Northwind Ltd.";

	/**
	 * Constructor
	 * 
	 * @param parent The parent of this PDPCellEditor
	 * @param property The property of this PDPCellEditor
	 */
	public PDPExtendedComboBoxCellEditor(Composite parent, String property) {
		super(parent, property);
	}

	/**
	 * Create a PDPExtendedCombo as a PDPAbstractControl
	 */
	@Override
	protected void createPDPControl(Composite parent) {
		// Runs inside the superclass constructor, so labelProvider is still null here.
		pdpControl = new PDPExtendedCombo(parent, getStyle());
	}

	/**
	 * Setter for labelProvider
	 * 
	 * @param labelProvider The new value for labelProvider
	 */
	public void setLabelProvider(PDPLabelProvider labelProvider) {
		// The provider is stored and also handed to the control, which uses it to render items.
		this.labelProvider = labelProvider;
		((PDPExtendedCombo) pdpControl).setLabelProvider(labelProvider);
	}

	/**
	 * Setter for items
	 * 
	 * @param items The new value for items
	 */
	public void setItems(List<Object> items) {
		((PDPExtendedCombo) pdpControl).setItems(items, items);
	}

	/**
	 * Getter for the labelProvider
	 * 
	 * @return The current labelProvider
	 */
	public ILabelProvider getLabelProvider() {
		return labelProvider;
	}

}
