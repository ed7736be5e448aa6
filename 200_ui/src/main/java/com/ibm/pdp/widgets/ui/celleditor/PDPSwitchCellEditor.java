package com.ibm.pdp.widgets.ui.celleditor;

import com.ibm.pdp.widgets.ui.control.PDPAbstractControl;
import com.ibm.pdp.widgets.ui.control.PDPText;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Listener;

/**
 * PDP cell editor for cell that have various PDPController to use tipically a
 * cell in a symbolic/concrete mode to avoid concrete value (typically in Text)
 * and edit it with a controller that can manage symbols (ie text field
 * displaying OBJECT Tips with its symbol)
 */
public abstract class PDPSwitchCellEditor extends PDPGenericCellEditor {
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
	public PDPSwitchCellEditor(Composite parent, String property) {
		super(parent, property);
	}

	/**
	 * Create a PDPText as a PDPAbstractControl the first time, then the
	 * control given by getPDPControl
	 */
	@Override
	protected final void createPDPControl(Composite parent) {
		// The first creation, during the constructor, always builds a PDPText; later re-creations
		// from doSetValue ask the subclass for a control suited to the current element and
		// property.
		if (pdpControl == null) {
			pdpControl = new PDPText(parent, getStyle());
		} else {
			pdpControl = getPDPControl(parent, pdpControl.getElement(), pdpControl.getProperty());
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected Object doGetValue() {

		// After the control is swapped out the old one is disposed, so its stored value is read
		// instead.
		if (pdpControl.isDisposed()) { // Avoid SWTException on a disposed control
			return pdpControl.getValue();
		}
		return pdpControl.getCellEditorValue();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void doSetValue(Object value) {
		// When not editing, the control is replaced. The value is stored on the old one, its
		// element, property and traverse listeners are kept, the editor is rebuilt, and the
		// listeners are reattached so keyboard traversal from the viewer still works.
		if (!isActivated()) {
			PDPAbstractControl oldControl = getPDPControl(); // replace active
			// control by the
			// one we should
			// use (see
			// PDPText,
			// PDPCombo...)
			oldControl.setValue(value, false);
			Object element = oldControl.getElement();
			String property = oldControl.getProperty();

			Listener[] traverseListeners = ((Control) oldControl.getSwtControl()).getListeners(SWT.Traverse);
			Composite parent = oldControl.getParent();
			dispose();
			create(parent); // create other control
			for (Listener listener : traverseListeners) {
				((Control) pdpControl.getSwtControl()).addListener(SWT.Traverse, listener);
			}
			pdpControl.setProperty(property);
			pdpControl.setElement(element);

		}
		// Then the value is set as usual, which read-only mode skips.
		super.doSetValue(value);
	}

	/**
	 * Getter for the corresponding control
	 * 
	 * @param parent The parent of the control
	 * @param element The element of the control
	 * @param property The property of the control
	 * @return The corresponding PDPAbstractControl
	 */
	protected abstract PDPAbstractControl getPDPControl(Composite parent, Object element, String property);
}
