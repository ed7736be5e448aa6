/*
 * Wraps an editable SWT `CCombo` that fills this composite. Every text change, whether typed or
 * selected, reaches the `value` field through the modify listener and `updateValue` as the raw
 * display text. No input pattern is used for validation. `setEditable` keeps the control's own
 * editable flag separate from the SWT editability, which also decides the background colour.
 */
package com.ibm.pdp.widgets.ui.control;

import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;

public class PDPEditableCombo extends PDPAbstractControl {
	public final static String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
	ModifyListener modifyListener;

	/**
	 * 
	 * @param parent
	 * @param style
	 */
	public PDPEditableCombo(Composite parent, int style) {
		super(parent,style);
		defaultBackground = null;
		// Registers the single lazily created listener, so the combo's text and `value` stay in
		// step from construction on.
		getCCombo().addModifyListener(getModifyListener());
	}

	/**
	 * @see com.ibm.pdp.widgets.ui.control.PDPAbstractControl#initialize(int)
	 */
	protected void initialize(int style){
		swtControl = new CCombo(this, style);
		setLayout(new FillLayout());
	}
	
	/**
	 * Set the items
	 * @param items
	 */
	public void setItems(String[] items) {
		((CCombo)swtControl).setItems(items);
	}

	
	/**
	 * Created once and cached, so the same instance can be removed and re-added inside its own
	 * callback.
	 */
	protected ModifyListener getModifyListener() {
		if (modifyListener == null) {
			modifyListener = new ModifyListener() {
				public void modifyText(ModifyEvent e) {
					// Detaching during the update prevents re-entry if updating the value changes
					// the combo text. The listener is re-attached afterwards so later edits are
					// still tracked.
					getCCombo().removeModifyListener(this);
					updateValue(getDisplayText());
					getCCombo().addModifyListener(this);
				}
			};
		}
		return modifyListener;
	}

	public void setDisplayText(Object value) {
		// `value` must not be null, because `toString` is called on it.
		getCCombo().setText(value.toString());
	}
	
	/**
	 * @see com.ibm.pdp.widgets.ui.control.PDPAbstractControl#updateValue(java.lang.Object)
	 */
	protected void updateValue(Object newValue) {
		value = newValue;
	}
	
	protected Object getDisplayText() {
		return getCCombo().getText();
	}

	public String getText() {
		return getCCombo().getText();
	}
	
	public void select(int value) {
		getCCombo().select(value);
	}
	
	public CCombo getCCombo() {
		return (CCombo)this.getInternalSwtControl();
	}
	
	/**
	 * No input pattern applies to this control
	 */
	protected void computePattern() {}

	/**
	 * @see com.ibm.pdp.widgets.ui.control.PDPAbstractControl#setEditable(boolean, boolean)
	 */
	public void setEditable(boolean editable, boolean swteditable) {
		// `editable` records the control-level flag, while `swteditable` alone decides whether the
		// user can type and whether the read-only or default background is used.
		this.editable = editable;
		getCCombo().setEditable(swteditable);
		if (!swteditable) {
			setBackground(getReadOnlyColor());
		}
		else {
			setBackground(getDefaultColor());
		}
	}
}
