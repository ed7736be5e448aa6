package com.ibm.pdp.widgets.ui.celleditor;

import org.eclipse.swt.widgets.Composite;

/**
 * Base of the PDP cell editors for numeric values; each subclass creates its
 * PDPNumber control in createPDPControl
 */
public abstract class PDPNumberCellEditor extends PDPGenericCellEditor {

	/**
	 * Constructor
	 * 
	 * @param parent The parent of this PDPCellEditor
	 * @param property The property of this PDPCellEditor
	 */
	public PDPNumberCellEditor(Composite parent, String property) {
		super(parent, property);
	}
}
