/*
 * Extends the JFace message dialog with a resizable shell and a custom area showing the details
 * text. The dialog calls createCustomArea while it builds its contents, and that method reads the
 * details the constructor stored.
 */
package com.ibm.pdp.pacbase.dialogs;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Message dialog that tells the outcome of a generation and shows, below the message, the
 * generation report in a read-only text area.
 */
public class GenerationMessageDialog extends MessageDialog {

	private String _details;

	public GenerationMessageDialog(Shell parentShell, String dialogTitle, Image dialogTitleImage, String dialogMessage,
			String details, int dialogImageType, String[] dialogButtonLabels, int defaultIndex) {
		super(parentShell, dialogTitle, dialogTitleImage, dialogMessage, dialogImageType, dialogButtonLabels, defaultIndex);
		_details = details;
		// SWT.RESIZE is added to the inherited style so the user can enlarge the report, and the
		// text area grows with the shell through its fill layout data.
		setShellStyle(getShellStyle() | SWT.RESIZE);
	}

	@Override
	protected Control createCustomArea(Composite parent) {
		Text text = new Text(parent, SWT.BORDER | SWT.MULTI | SWT.READ_ONLY | SWT.H_SCROLL | SWT.V_SCROLL);
		// SWT's setText rejects null, so a null report is shown as an empty area.
		text.setText(_details == null ? "" : _details); //$NON-NLS-1$
		GridData data = new GridData(SWT.FILL, SWT.FILL, true, true);
		// The hints set an initial size of about 80 by 15 characters in the dialog font, and the
		// grab flags let the area take any extra space.
		data.widthHint = convertWidthInCharsToPixels(80);
		data.heightHint = convertHeightInCharsToPixels(15);
		text.setLayoutData(data);
		return text;
	}
}
