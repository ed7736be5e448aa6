package com.ibm.pdp.widgets.ui.control;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Layout;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

/**
 * This class handles composite controls. A Control containing a Text field and a button
 * 
 * <pre>
 * dependencies : none
 * </pre>
 * 
 */

public abstract class PDPAbstractPicker extends PDPAbstractControl {

	/*
	 * keep buttons (now only one button possible)
	 */
	private List<Button> buttons;

	/*
	 * define PDPControl containing the text field
	 */
	PDPAbstractControl pdpControl;

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2010, 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * The listener below calls buttons.get(0) and casts the inner control to Text, so
	 * createPDPControl must yield a control whose internal SWT control is a Text, and initialize
	 * must have created at least one button.
	 */
	public PDPAbstractPicker(Composite parent, int style) {
		super(parent, style);

		// F2 opens the dialog, Delete empties the value
		Listener listener = new Listener() {
			public void handleEvent(final Event event) {
				switch (event.type) {
				case SWT.KeyDown:
					if (event.keyCode == SWT.F2 && isEditable()) {
						// F2 follows the same path as clicking the button. A null result from the
						// dialog leaves the value untouched, and focus returns to the text field
						// unless it was disposed meanwhile.
						Object tmpValue = openDialogBox(buttons.get(0));
						if (tmpValue != null) {
							setValue(tmpValue);
							setDisplayText(tmpValue);
							notifyChanges(true);
						}
						// After closing the picker, focus is put back on the text field
						if (!getInternalSwtControl().isDisposed()) {
							getInternalSwtControl().setFocus();
						}
					}
					// Delete empties the field only in subclasses that override removeValue; by
					// default it does nothing.
					if (event.keyCode == SWT.DEL && isEditable()) {
						removeValue();
					}
					break;
				default:
					break;
				}
			}
		};

		int[] text_events = new int[] { SWT.KeyDown };
		for (int i = 0; i < text_events.length; i++) {
			((Text) getInternalSwtControl()).addListener(text_events[i], listener);
		}
	}

	/**
	 * Empties the picker value. By default nothing. Should be overriden if the automatic emptying is required.
	 */
	protected void removeValue() {
	};

	/**
	 * @return a PDPAbstractControl
	 */
	protected abstract PDPAbstractControl createPDPControl(Composite cell, int style);

	/**
	 * @return a Button
	 */
	protected Button getInternalSwtButton() {
		return buttons.get(0);
	}

	/**
	 * @return a Button
	 */
	public Object getSwtButton() {
		return buttons.get(0);
	}

	/**
	 * 
	 * @return the PDPTextControl defined to handle the text part of the picker
	 */
	protected PDPAbstractControl getInternalPDPControl() {
		return pdpControl;
	}

	/**
	 * tells if the field is editable.
	 * 
	 * @param editable
	 *            editable state, also enables/disables the button
	 * @param swteditable
	 *            passed to the text control and selects the background color
	 */
	@Override
	public void setEditable(boolean editable, boolean swteditable) {
		// The button follows editable while the background follows swteditable, so a field can be
		// non-editable yet keep the default background.
		this.editable = editable;
		getInternalPDPControl().setEditable(editable, swteditable);
		getInternalSwtButton().setEnabled(editable);

		if (!swteditable) {
			setBackground(getReadOnlyColor());
		} else {
			setBackground(getDefaultColor());
		}
	}

	@Override
	public boolean setFocus() {
		return super.setFocus();
	}

	/**
	 * transmit the definition of the value of the PDPTextField to PDPAbstractPicker
	 */
	@Override
	public void setValue(Object value) {
		// The inner control is given the value as well, so the text part and the picker hold the
		// same value.
		pdpControl.setValue(value);
		super.setValue(value);
	}

	/**
	 * set content assist open or not, on the inner control and on this one
	 * 
	 * @param isContentAssistOpen
	 *            true means that content assist is opened, false means closed
	 */
	@Override
	protected void setContentAssistOpen(boolean isContentAssistOpen) {
		pdpControl.setContentAssistOpen(isContentAssistOpen);
		super.setContentAssistOpen(isContentAssistOpen);
	}

	private class PDPDialogLayout extends Layout {
		/**
		 * The text field takes the full width minus one square slot per button, and the buttons
		 * fill the right edge. Example: client width 200 with one button that has an image gives a
		 * text width of 178 and a button at x 178.
		 */
		public void layout(Composite editor, boolean force) {
			Rectangle bounds = editor.getClientArea();
			boolean hasImage = false;
			for (Button button : buttons) {
				if (button.getImage() != null) {
					hasImage = true;
				}
			}
			// Every button gets a 22 pixel slot if any button has an image, otherwise 16.
			int bSize = hasImage ? 22 : 16;
			// Space taken by the buttons on the right of the text field.
			Point size = new Point(bSize * buttons.size(), bSize);
			// Layout the buttons.
			for (Button button : buttons) {
				button.computeSize(bSize, bSize, force);
			}

			// If pdpControl is null, layout has been called too early and requested bounds should not be computed.
			// It will be recalled again by layout()
			if (pdpControl != null) {
				pdpControl.setBounds(0, 0, bounds.width - size.x, bounds.height);
			}
			for (int i = 0; i < buttons.size(); i++) {
				// Button i is placed at width - bSize * (i + 1), so the first button is the
				// rightmost one.
				buttons.get(i).setBounds(bounds.width - bSize * (i + 1), 0, bSize, bounds.height);
			}
		}

		public Point computeSize(Composite editor, int wHint, int hHint, boolean force) {
			// Only the height comes from the inner control's preferred size; the width is the
			// client area x and the size hints are ignored.
			Point contentsSize = pdpControl.computeSize(-1, -1, force);
			return new Point(editor.getClientArea().x, contentsSize.y);
		}
	}

	@Override
	protected void initialize(int style) {
		setLayout(new PDPDialogLayout());
		// The layout is set before pdpControl exists, which is why layout() checks pdpControl for
		// null. The buttons list must exist before createButton adds to it.
		buttons = new ArrayList<Button>();
		pdpControl = createPDPControl(this, style);
		// From here on getInternalSwtControl() returns the inner control's SWT widget, not a
		// widget of this composite.
		swtControl = pdpControl.getInternalSwtControl();
		createButton(this, style);

		buttons.get(0).addListener(SWT.Selection, new org.eclipse.swt.widgets.Listener() {
			public void handleEvent(org.eclipse.swt.widgets.Event e) {
				Object tmpValue = openDialogBox(buttons.get(0));
				if (tmpValue != null) {
					setValue(tmpValue);
					setDisplayText(tmpValue);
					notifyChanges(true);
				}
				// After closing the picker, focus is put back on the text field
				if (!getInternalSwtControl().isDisposed()) {
					getInternalSwtControl().setFocus();
				}
			}
		});

	}

	/**
	 * Open an dialog box for a component selection.
	 * 
	 * @param anchor
	 *            the control the dialog is opened from
	 * @return the selected value, or null if nothing was selected
	 */
	protected abstract Object openDialogBox(Control anchor);

	/**
	 * Create a new button.
	 * 
	 * @param parent
	 *            The button parent.
	 * @param style
	 *            (optional)
	 * 
	 * @return The new button.
	 */
	protected Button createButton(Composite parent, int style) {
		// the 0x800000 style bit selects the alternative button style
		int buttonStyle = (style & 0x800000) == 0 ? 525312 : 8913920;
		Button result = new Button(parent, buttonStyle);
		// Only the first button gets the ".." label.
		if (buttons.isEmpty()) {
			result.setText("..");
		}
		buttons.add(result);
		return result;
	}

	/**
	 * Initialize the decorated text with a value, an empty text for null.
	 * 
	 * @param value
	 */
	@Override
	public void setDisplayText(Object value) {
		if (pdpControl != null && !pdpControl.isDisposed()) {
			// Null is shown as an empty string; nothing is written once the inner control is
			// disposed.
			pdpControl.setDisplayText(value != null ? value : "");
		}
	}

	/**
	 * @return the PDPTextControl Text
	 */
	@Override
	protected Object getDisplayText() {
		return pdpControl.getDisplayText();
	}

	/**
	 * Activates/desactivates the validation before computing of the value (invalid characters are rejected).
	 * */
	@Override
	protected void setValidationRequired(boolean validationRequired) {
		super.setValidationRequired(validationRequired);
		pdpControl.setValidationRequired(validationRequired);
	}

	/**
	 * @return true if validation is required both by this control and by the inner control
	 */
	@Override
	protected boolean isValidationRequired() {
		// True only when both this control and the inner control require validation.
		if (super.isValidationRequired() && pdpControl.isValidationRequired()) {
			return true;
		}
		return false;
	}

	/**
	 * Test if the string is valid, as decided by the inner control. It is used to accept or not valid text
	 * characters.
	 * 
	 * @param newValue
	 *            the string to check
	 * 
	 */
	@Override
	public boolean isValidString(String newValue) {
		return pdpControl.isValidString(newValue);
	}

	@Override
	protected void computePattern() {
	};

	@Override
	protected void handleFocusGained() {
		if (isEditable()) {
			setBackground(getDefaultColor());
		} else {
			setBackground(getReadOnlyColor());
		}
	}

	@Override
	protected void handleFocusLost() {
		// If the inner control holds a different value, take it over and notify the change
		if (value != null && value != getInternalPDPControl().getValue()
				&& !value.toString().equals(getInternalPDPControl().getValue().toString())) {

			// Taken only when value is non-null and differs from the inner value by reference and
			// by string. The value is assigned directly, not through setValue.
			value = getInternalPDPControl().getValue();
			notifyChanges(true);

		} else if (!isEditable()) {
			// A read-only field shows its current value again as a string.
			setDisplayText(getValue() != null ? getValue().toString() : null);
		}

	}

	@Override
	public Object getCellEditorValue() {
		// Reads the inner control's cell editor value and caches it as this control's value.
		value = getInternalPDPControl().getCellEditorValue();
		return value;
	}

	@Override
	protected void updateValue(Object newValue) {
		// Only the field is updated; the inner control is left as it is.
		value = newValue;
	}

	public PDPAbstractControl getPDPControl() {
		return pdpControl;
	}

	public void setPDPControl(PDPAbstractControl pdpControl) {
		this.pdpControl = pdpControl;
	}
}
