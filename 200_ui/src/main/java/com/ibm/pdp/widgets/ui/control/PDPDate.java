/*
 * Text field for dates: the constructor computes the pattern and installs a PDPDateFormatter when
 * none is set, and a lazily built modify listener stores each value that passes validation.
 */
package com.ibm.pdp.widgets.ui.control;

import com.ibm.pdp.widgets.ui.formatter.PDPDateFormatter;

import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Composite;

public class PDPDate extends PDPText {

	public static final String copyright = "Example Vendor Confidential\r\n" + "OCO Source Materials\r\n" + "5724-T07\r\n"
			+ "(C) Copyright Example Vendor 2011\r\n"
			+ "The source code for this program is not published or \r\n"
			+ "otherwise divested of its trade secrets, irrespective of \r\n"
			+ "what has been deposited with the U.S. Copyright Office.";

	private ModifyListener listener = null;

	public PDPDate(Composite parent, int style) {
		super(parent, style);
		computePattern();
		if (getFormatter() == null) {
			setFormatter(new PDPDateFormatter());
		}
	}

	@Override
	protected ModifyListener getModifyListener() {
		// The listener is built and registered through setModifyListener once; later calls return
		// the same instance.
		if (listener == null) {
			listener = new ModifyListener() {
				public void modifyText(ModifyEvent e) {
					// Reads the value through getValue, not the raw text, and stores it only when
					// isValid returns null.
					Object newValue = getValue();
					if (isValidationRequired() && isValid(newValue) == null) {
						updateValue(newValue);
						notifyChanges(false);
					}
				}
			};
			setModifyListener(listener);
		}
		return listener;
	}

}
