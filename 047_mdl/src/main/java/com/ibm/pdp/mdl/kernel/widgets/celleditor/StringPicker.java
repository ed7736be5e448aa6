package com.ibm.pdp.mdl.kernel.widgets.celleditor;

import com.ibm.pdp.widgets.ui.control.PDPAbstractControl;
import com.ibm.pdp.widgets.ui.control.PDPAbstractPicker;
import com.ibm.pdp.widgets.ui.control.PDPText;

import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * A text cell whose button opens a dialog to edit the string on several lines.
 */
public class StringPicker extends PDPAbstractPicker {

	/**
	 * @param parent the parent
	 * @param style the style of the picker
	 * @param textStyle more style bits for the picker
	 */
	public StringPicker(Composite parent, int style, int textStyle) {
		super(parent, style | textStyle);
	}

	@Override
	protected PDPAbstractControl createPDPControl(Composite cell, int style) {
		setPDPControl(new PDPText(cell, SWT.LEFT | style));
		return getPDPControl();
	}

	/**
	 * The string edited in the dialog, or null when the dialog is cancelled.
	 */
	@Override
	protected Object openDialogBox(Control anchor) {
		Object text = getDisplayText();
		InputDialog dialog = new InputDialog(anchor.getShell(), "", "", text == null ? "" : text.toString(), null) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			@Override
			protected int getInputTextStyle() {
				return SWT.MULTI | SWT.BORDER | SWT.V_SCROLL | SWT.WRAP;
			}
		};
		return dialog.open() == Window.OK ? dialog.getValue() : null;
	}
}
