/*
 * Asks the user for a single "search in" text, preset to "*.cbl" unless the constructor gets a
 * non-empty value. createDialogArea lays out a label and a text field and registers context help.
 * Each edit copies the text into _searchIn through the modify listener, and okPressed copies it
 * once more before the dialog closes. getSearchIn therefore returns the last text typed, even
 * after Cancel, or the preset value if nothing was edited.
 */
package com.ibm.pdp.pac.explorer.dialog;

import com.ibm.pdp.explorer.view.service.PTWidgetTool;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * Search In Dialog
 * 
 */
public class PacSearchInDialog extends Dialog {

	/**
	 * Copyright
	 */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright Example Vendor 2013.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	/** TextField : search in */
	private Text _txtSearchIn;

	/** Default Search in */
	private String _searchIn = "*.cbl"; //$NON-NLS-1$

	/**
	 * Constructor
	 * 
	 * @param defaultSearchIn
	 * @param parentShell
	 */
	public PacSearchInDialog(String defaultSearchIn, Shell parentShell) {
		super(parentShell);
		// Adding SWT.RESIZE here, before the shell exists, lets the user resize the dialog.
		setShellStyle(getShellStyle() | SWT.RESIZE);
		// Null or empty input keeps the "*.cbl" default.
		if (defaultSearchIn != null && defaultSearchIn.length() > 0)
			_searchIn = defaultSearchIn;
	}

	/**
	 * 
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.jface.dialogs.Dialog#configureShell(org.eclipse.swt.widgets.Shell)
	 */
	protected void configureShell(Shell shell) {
		super.configureShell(shell);

		shell.setText(PacDialogLabel.getString(PacDialogLabel._SEARCH_IN_DIALOG_TITLE));
	}

	/**
	 * 
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
	 */
	protected Control createDialogArea(Composite parent) {

		Composite container = (Composite) super.createDialogArea(parent);

		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, getContextId());

		// Two columns put the label and the text field on one row.
		container.setLayout(new GridLayout(2, false));

		GridData containerGridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		containerGridData.heightHint = 40;
		containerGridData.widthHint = 400;
		container.setLayoutData(containerGridData);

		PTWidgetTool.createLabel(container, PacDialogLabel.getString(PacDialogLabel._SEARCH_IN_LABEL));
		_txtSearchIn = PTWidgetTool.createTextField(container, false, false);
		// The initial text is set before the listener is added, so setting it does not trigger the
		// listener while the OK button does not yet exist.
		_txtSearchIn.setText(_searchIn);
		_txtSearchIn.addModifyListener(new ModifyListener() {

			public void modifyText(ModifyEvent e) {
				// isDialogComplete always returns true, so this keeps OK enabled; its real effect
				// is storing the current text in _searchIn.
				boolean complete = isDialogComplete();
				getButton(IDialogConstants.OK_ID).setEnabled(complete);
			}
		});

		return container;
	}

	/**
	 * Get the context id of this dialog
	 * 
	 * @return cbl context id
	 */
	private String getContextId() {
		return "com.ibm.pdp.doc.cshelp.cbl"; //$NON-NLS-1$
	}

	/**
	 * 
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.jface.dialogs.Dialog#createButtonBar(org.eclipse.swt.widgets.Composite)
	 */
	protected Control createButtonBar(Composite parent) {
		Control buttonBar = super.createButtonBar(parent);
		getButton(IDialogConstants.OK_ID).setEnabled(true);
		return buttonBar;
	}

	/**
	 * 
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.jface.dialogs.Dialog#okPressed()
	 */
	protected void okPressed() {
		// The text is read before super.okPressed closes the dialog and disposes the field.
		_searchIn = _txtSearchIn.getText();
		super.okPressed();
	}

	/**
	 * Is the Dialog complete ?
	 * 
	 * @return true if dialog is complete, false otherwise
	 */
	private boolean isDialogComplete() {
		_searchIn = _txtSearchIn.getText();
		// There is no validation, so an empty field is accepted.
		return true;
	}

	/**
	 * Get "Search In"
	 * 
	 * @return "Search In"
	 */
	public String getSearchIn() {
		return _searchIn;
	}
}
