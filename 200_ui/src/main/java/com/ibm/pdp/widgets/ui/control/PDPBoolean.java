/*
 * Check box control that holds a Boolean value: initialize creates an SWT check button in a fill
 * layout, the constructors add Enter traversal and a selection listener, and each click stores the
 * new state as a Boolean and notifies listeners. The display methods keep the check mark in step
 * with the stored value, and the focus handlers pass over a read-only box unless isMouseClicked is
 * set.
 */
package com.ibm.pdp.widgets.ui.control;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;

/**
 * PDPBoolean: check box control holding a boolean value
 * 
 */
public class PDPBoolean extends PDPAbstractControl {

	ModifyListener modifyListener;

	String label = null;

	/**
	 * When true, a read-only box keeps the focus; handleFocusLost clears it.
	 */
	boolean isMouseClicked = false;

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	public PDPBoolean(Composite composite, int style, String label) {
		this(composite, style);
		initializeLabel(label);
	}

	public PDPBoolean(Composite composite, int style) {
		super(composite, style);
		// Outside a table, Enter moves the focus to the next control
		if (!(composite instanceof Table) && composite.getParent() != null && !(composite.getParent() instanceof Table)) {
			Listener listener = new Listener() {
				public void handleEvent(final Event event) {
					switch (event.type) {

					case SWT.KeyDown:
						if (event.keyCode == SWT.CR) {
							PDPBoolean.this.getInternalSwtControl().traverse(SWT.TRAVERSE_TAB_NEXT);
						}

						break;

					default:
						break;
					}
				}
			};

			int[] text_events = new int[] { SWT.KeyDown };
			for (int i = 0; i < text_events.length; i++) {
				((Button) getInternalSwtControl()).addListener(text_events[i], listener);
			}
		}

		// Selecting the check box updates the value
		SelectionListener selectListener = new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The value is rebuilt from the button state, so clicking a checked box stores
				// Boolean.FALSE.
				PDPBoolean.this.value = new Boolean(PDPBoolean.this.getButtonControl().getSelection());
				PDPBoolean.this.notifyChanges(false);
			}
		};
		((Button) getInternalSwtControl()).addSelectionListener(selectListener);
	}

	@Override
	protected void initialize(int style) {
		swtControl = new PDPFormToolkit(getDisplay()).createButton(this, label, SWT.CHECK);
		setLayout(new FillLayout());
	}

	public void initializeLabel(String label) {
		Button button = (Button) swtControl;
		if (label != null) {
			button.setText(label);
		}
	}

	/**
	 * tells if the field is editable
	 * 
	 * @param editable
	 *            editable state
	 * @param swteditable
	 *            enables the button and selects the background color
	 */
	@Override
	public void setEditable(boolean editable, boolean swteditable) {
		this.editable = editable;
		// Only swteditable enables the button; editable is just recorded and drives the focus
		// handlers.
		swtControl.setEnabled(swteditable);
		if (!swteditable) {
			setBackground(getReadOnlyColor());

		} else {
			setBackground(getDefaultColor());
		}
	}

	/**
	 * @return the lazily created modify listener
	 */
	protected ModifyListener getModifyListener() {
		if (modifyListener == null) {
			modifyListener = new ModifyListener() {
				public void modifyText(ModifyEvent e) {
					Object newValue = getDisplayText();
					// A null result from isValid means no error, and only then is the text taken
					// over, for example "true".
					if (isValidationRequired() && isValid(newValue) == null) {
						updateValue(newValue);
						notifyChanges(false);
					}
				}
			};
		}

		return modifyListener;
	}

	@Override
	protected void computePattern() {
	};

	/**
	 * Handle focus: a read-only control passes the focus on unless it was clicked.
	 */
	@Override
	protected void handleFocusGained() {
		// A read-only box that was not clicked hands the focus on to the next control.
		if (!isEditable() && !isMouseClicked) {
			getInternalSwtControl().traverse(SWT.TRAVERSE_TAB_NEXT);
		} else {
			super.handleFocusGained();
		}
	}

	@Override
	protected void handleFocusLost() {
		// Focus loss reaches the parent class only for an editable or clicked box, and the click
		// flag is reset then.
		if (isEditable() || isMouseClicked) {
			super.handleFocusLost();
			isMouseClicked = false;
		}
	}

	/**
	 * @return Button
	 */
	protected Button getButtonControl() {
		return (Button) getInternalSwtControl();
	}

	/**
	 * @return the value as a string
	 */
	@Override
	protected Object getDisplayText() {
		return value.toString();
	}

	@Override
	public void setDisplayText(Object value) {
		if (value != null) {
			// Any non-null argument shows the stored value, not the argument itself; null unchecks
			// the box.
			getButtonControl().setSelection(getBooleanValue());
		} else {
			getButtonControl().setSelection(false);
		}
	}

	/**
	 * @return the value as a boolean
	 */
	public boolean getBooleanValue() {
		// Only a string equal to "true" ignoring case gives true: "TRUE" gives true, "yes" or "1"
		// gives false.
		return new Boolean(getValue().toString()).booleanValue();
	}

	public void setBooleanValue(boolean value) {
		super.setValue(new Boolean(value));
	}

}
