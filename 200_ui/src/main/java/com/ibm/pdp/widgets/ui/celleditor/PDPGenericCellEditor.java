package com.ibm.pdp.widgets.ui.celleditor;

import com.ibm.pdp.widgets.ui.control.PDPAbstractControl;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * This class must be used a a generic CellEditor for PDP. It allow to decouple
 * the ICellEditor and ICellModifier
 */
public class PDPGenericCellEditor extends CellEditor {
	public static final String copyright = "Licensed Materials - Property of Northwind\n" +
					  "5724-T07\n" +
				      "(C) Copyright Northwind Ltd. 2010, 2013.   All rights reserved.\n" +
					  "US Government Users Restricted Rights - Use, duplication or disclosure restricted " +
					  "by GSA ADP Schedule Contract with Northwind Ltd.";

	/** Specify the default style of the Generic Cell Editor */
	private final static int defaultStyle = SWT.NONE;

	/** The underlying PDP control used by the cell */
	protected PDPAbstractControl pdpControl;

	/** Is the cell currently in editing state */
	private boolean isActivated = false;

	/** Defines if the CellEditor is Readonly */
	private boolean isReadonly = false;

	/**
	 * Constructor
	 * 
	 * @param parent The parent of this PDPCellEditor
	 * @param property The property of this PDPCellEditor
	 */
	public PDPGenericCellEditor(Composite parent, String property) {
		// CellEditor's constructor has already run createControl; pdpControl is null only when
		// createPDPControl was not overridden, and then the property is not stored.
		super(parent, defaultStyle);
		if (pdpControl != null) {
			setProperty(property);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void activate() {
		// Set before the superclass call so overrides and listeners run during activation see the
		// editing state.
		isActivated = true;
		super.activate();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void deactivate() {
		isActivated = false;
		super.deactivate();
	}

	/**
	 * Create the underlying PDP control
	 */
	protected void createPDPControl(Composite parent) {
		// Should be overriden in final implementation
	}

	/**
	 * {@inheritDoc}
	 */
	protected final Control createControl(Composite parent) {
		// Subclasses must assign pdpControl here; the base version leaves it null and the editor
		// gets no control.
		createPDPControl(parent);
		return pdpControl;
	}

	/**
	 * {@inheritDoc}
	 */
	protected Object doGetValue() {
		// Requires a created control; there is no null check here.
		return pdpControl.getCellEditorValue();
	}

	/**
	 * {@inheritDoc}
	 */
	protected void doSetFocus() {
		if (pdpControl != null) {
			pdpControl.setFocus();
		}
	}

	/**
	 * {@inheritDoc}
	 */
	protected void doSetValue(Object value) {
		// A read-only editor ignores values pushed by the viewer, and the control keeps its
		// current content.
		if (!isReadonly) {
			pdpControl.setCellEditorValue(value);
		}
	}

	/**
	 * Getter for the element of the control
	 * 
	 * @return The current element
	 */
	public Object getElement() {
		return pdpControl.getElement();
	}

	/**
	 * Setter for the element of the control
	 * 
	 * @param element The new element
	 */
	public void setElement(Object element) {
		pdpControl.setElement(element);
	}

	/**
	 * Has the control been editable
	 * 
	 * @return true if the control is editable, otherwise false
	 */
	public boolean isEditable() {
		return pdpControl.isEditable();
	}

	/**
	 * Set the control editable
	 * 
	 * @param editable true to make the control editable
	 * @param swtcontrol passed on to the underlying control
	 */
	public void setEditable(boolean editable, boolean swtcontrol) {
		pdpControl.setEditable(editable, swtcontrol);
	}

	/**
	 * Getter for the property of the control
	 * 
	 * @return The current property
	 */
	public String getProperty() {
		return pdpControl.getProperty();
	}

	/**
	 * getter for PDP control
	 * 
	 * @return Returns the pdpControl.
	 */
	public PDPAbstractControl getPDPControl() {
		return pdpControl;
	}

	/**
	 * Setter for the property of the control
	 * 
	 * @param property The new property
	 */
	public void setProperty(String property) {
		pdpControl.setProperty(property);
	}

	/**
	 * @return <code>true</code> in edition mode
	 */
	public boolean isActivated() {
		return isActivated;
	}

	/**
	 * @return <code>true</code> in readonly mode
	 */
	public boolean isReadonly() {
		return isReadonly;
	}

	/**
	 * Defines the CellEditor readonly mode
	 * 
	 * @param isReadonly
	 */
	public void setReadonly(boolean isReadonly) {
		this.isReadonly = isReadonly;
	}

}
