package com.ibm.pdp.framework.dialogs;

import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 * Custom input dialog created to disable OK button at creation time
 */
public class PdpCustomInputDialog extends InputDialog {
	
	/** The optional error message */
	private String _errorMessage ;
	
	/**
	 * Constructor
	 * @param parentShell The parent shell, or null to create a top-level shell
	 * @param dialogTitle the dialog title, or <code>null</code> if none
	 * @param dialogMessage the dialog message, or <code>null</code> if none
	 * @param initialValue the initial input value, or <code>null</code> if none (equivalent to the empty string)
	 * @param errorMessage The error message : OkButton will be disabled if not null or empty.
	 */
	public PdpCustomInputDialog(Shell parentShell, String dialogTitle, String dialogMessage, String initialValue, String errorMessage) {
		super(parentShell, dialogTitle, dialogMessage, initialValue, null);
		_errorMessage = errorMessage;
	}
	
	/**
	 * Disables the "Ok" button if error message is set
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		super.createButtonsForButtonBar(parent);
		
		if (_errorMessage != null && _errorMessage.length() > 0) {
			setErrorMessage(_errorMessage);
			getOkButton().setEnabled(false);
		}
	}
}
