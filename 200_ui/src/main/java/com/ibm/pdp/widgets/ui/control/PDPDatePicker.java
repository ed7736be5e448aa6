/*
 * Date picker built on PDPAbstractPicker: its text part is a PDPDate, the button or F2 opens a
 * PDPDatePickerDialog whose Date becomes the value, and a modify listener on the inner text stores
 * each typed value that passes basic validation. Basic validation is delegated to the inner
 * control.
 */
package com.ibm.pdp.widgets.ui.control;

import com.ibm.pdp.widgets.ui.formatter.PDPDateFormatter;

import java.util.Date;

import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;

/**
 * This class handles composite controls. A Control containing a Text field and a button
 * 
 * 
 */

public class PDPDatePicker extends PDPAbstractPicker {

	public static final String copyright = "Example Vendor Confidential\r\n" + "OCO Source Materials\r\n" + "5724-T07\r\n"
			+ "(C) Copyright Example Vendor 2011\r\n"
			+ "The source code for this program is not published or \r\n"
			+ "otherwise divested of its trade secrets, irrespective of \r\n"
			+ "what has been deposited with the U.S. Copyright Office.";

	ModifyListener modifyListener;

	public PDPDatePicker(Composite parent, int style) {
		super(parent, style);
		Text date = (Text) getInternalSwtControl();
		// Added here because the inner text field exists only once the parent constructor has run.
		date.addModifyListener(getModifyListener());

		if (getFormatter() == null) {
			setFormatter(new PDPDateFormatter());
		}
	}

	@Override
	protected PDPAbstractControl createPDPControl(Composite cell, int style) {
		// Also stores the control in pdpControl, the same object the parent's initialize assigns
		// from the return value.
		pdpControl = new PDPDate(cell, 0x4000 | style);
		return pdpControl;
	}

	@Override
	protected Object openDialogBox(Control editor) {
		PDPDatePickerDialog dialog = new PDPDatePickerDialog(editor, false);
		// A null result leaves the value unchanged, since the picker's button and F2 handlers skip
		// it.
		Date date = dialog.open();
		return date;
	}

	@Override
	protected String isBasicValid(Object newValue, boolean raiseError) {
		return pdpControl.isBasicValid(newValue, raiseError);
	}

	/**
	 * Selects the whole text when the field gets the focus
	 */
	@Override
	public boolean setFocus() {
		boolean result = super.setFocus();
		((Text) getInternalSwtControl()).selectAll();
		return result;
	}

	protected ModifyListener getModifyListener() {
		if (modifyListener == null) {
			modifyListener = new ModifyListener() {
				public void modifyText(ModifyEvent e) {
					Object newValue = getValue();
					if (newValue instanceof String) {
						newValue = (String) newValue;
					}
					// isBasicValid is called with raiseError false, and only a null result stores
					// the value.
					if (isValidationRequired() && isBasicValid(newValue, false) == null) {
						updateValue(newValue);
						notifyChanges(false);
					}

				}
			};
		}
		return modifyListener;
	}

}
