package com.ibm.pdp.widgets.ui.celleditor;

import com.ibm.pdp.widgets.ui.control.PDPCombo;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * PDP cell editor for a value list, its value are set by setItems method This
 * edition is done thru a ComboBox
 */
public class PDPComboBoxCellEditor extends PDPGenericCellEditor {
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
	public PDPComboBoxCellEditor(Composite parent, String property) {
		super(parent, property);
	}

	/**
	 * Create a PDPCombo as a PDPAbstractControl
	 */
	@Override
	protected void createPDPControl(Composite parent) {
		pdpControl = new PDPCombo(parent, getStyle());
	}

	/**
	 * Setter for items
	 * 
	 * @param items The items to be set
	 */
	public void setItems(String[] items) {
		((PDPCombo) pdpControl).setItems(items, items);
	}

	/**
	 * Setter for items with their consistent tooltips
	 * 
	 * @param items The items to be set
	 * @param tooltips The tootips to be set
	 */
	public void setItems(String[] items, String[] tooltips) {
		((PDPCombo) pdpControl).setItems(items, tooltips);
	}

	/**
	 * After activation the combo is kept within its parent's right edge, and its height is left
	 * unchanged.
	 */
	public void activate() {
		super.activate();
		int max = pdpControl.getParent().getBounds().width;
		int current = pdpControl.getBounds().x + pdpControl.getBounds().width;
		if (current > max) {
			// Parent x 0 width 300, combo x 220 width 150: its right edge 370 passes 300, so the
			// width becomes 300 - 220 = 80.
			int size = pdpControl.getParent().getBounds().width - pdpControl.getBounds().x;
			((Control) pdpControl.getSwtControl()).setSize(size, ((Control) pdpControl.getSwtControl()).getSize().y);
		} else {
			((Control) pdpControl.getSwtControl()).setSize(pdpControl.getSize().x,
					((Control) pdpControl.getSwtControl()).getSize().y);
		}

	}
}
