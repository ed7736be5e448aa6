package com.ibm.pdp.pacbase.designview.contentprovider;

import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/**
 * Combo box cell editor of a boolean attribute: it takes and gives a Boolean, shown as false/true.
 */
public class BooleanComboBoxCellEditor extends ComboBoxCellEditor {

	private static final String[] ITEMS = { Boolean.FALSE.toString(), Boolean.TRUE.toString() };

	public BooleanComboBoxCellEditor(Composite parent) {
		super(parent, ITEMS, SWT.READ_ONLY);
	}

	@Override
	protected Object doGetValue() {
		return Boolean.valueOf(((Integer) super.doGetValue()).intValue() == 1);
	}

	@Override
	protected void doSetValue(Object value) {
		super.doSetValue(Integer.valueOf(Boolean.TRUE.equals(value) ? 1 : 0));
	}
}
