/*
 * Shows a resizable dialog that lists the given elements in a checkbox table and lets the user
 * pick some of them, with buttons to check or uncheck all rows. The OK button starts disabled and
 * is enabled only while at least one row is checked, whether the change comes from clicks in the
 * table or from the two buttons. When OK is pressed, the checked rows are copied into a list that
 * callers read through getCheckedElements after the dialog has closed.
 */
package com.ibm.pdp.pdpeditor.editor.dialog;

import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.pdpeditor.editor.provider.PdpDesignLabelProvider;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.help.IWorkbenchHelpSystem;

/**
 * PDP Select Design Dialog
 */
public class PdpSelectDialog extends Dialog {
	/**
	 * The copyright.
	 */
	public static final String copyright=
			"Licensed Materials - Property of Acme Software\n" 
			+ "5725-H03\n" 
			+ "(C) Copyright Acme Software 2018.   All rights reserved.\n" 
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software.";
	
	/**
	 * Rows shown in the table, stored as passed in.
	 */
	private List<IPTElement>		   _elements;
	/**
	 * Filled only in okPressed, so it stays empty if the dialog is cancelled.
	 */
	private List<IPTElement>		   _checkedElements;	
	
	private CheckboxTableViewer        _cbtvViewer;
	private Button                     _pbAll;
	private Button                     _pbNone;

	/**
	 * Creates an Select Design Dialog.
	 *
	 * @param shell the shell.
	 * @param elements the elements.
	 * 
	 */
	public PdpSelectDialog(Shell shell, List<IPTElement> elements) {
		super(shell);
		// Adds resizing to the default shell style.
		setShellStyle(getShellStyle() | SWT.RESIZE);
		_elements        = elements;
		_checkedElements = new ArrayList<IPTElement>();
	}

	/*
	 *  (non-Javadoc)
	 * @see org.eclipse.jface.window.Window#configureShell(org.eclipse.swt.widgets.Shell)
	 */
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(PdpEditorDialogLabel.getString(PdpEditorDialogLabel._SELECT_DESIGN_DIALOG_TITLE));
	}
	
	/*
	 *  (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
	 */
	protected Control createDialogArea(Composite parent) {
		Composite composite = (Composite) super.createDialogArea(parent);
		IWorkbenchHelpSystem helpSystem = PlatformUI.getWorkbench().getHelpSystem();
		// Help is attached to the dialog area under getContextId(), so a subclass can change it by
		// overriding that method.
		helpSystem.setHelp(composite, getContextId());
		createSelectGroup(composite);
		// Input is set after createSelectGroup because the viewer exists only once that method has
		// run.
		setInput();
		return composite;
	}

	/*
	 *  (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#createButtonBar(org.eclipse.swt.widgets.Composite)
	 */
	protected Control createButtonBar(Composite parent) {
		Control control = super.createButtonBar(parent);
		// OK starts disabled because nothing is checked yet; the check listener and the two
		// buttons enable it later.
		getButton(OK).setEnabled(false);
		return control;
	}

	/**
	 * Returns help context id.
	 * 
	 * @return the help context id.
	 */
	protected String getContextId() {
		return "com.ibm.pdp.doc.cshelp.?"; //$NON-NLS-1$
	}

	/**
	 * Creates the select group.
	 * 
	 * @param parent the parent composite.
	 */
	private void createSelectGroup(Composite parent) {

		String label = PdpEditorDialogLabel.getString(PdpEditorDialogLabel._SELECT_DESIGN_DIALOG_DESC);

		// The group has three columns: the table spans two of them and the button column takes the
		// third.
		Group grpCriteria = PTWidgetTool.createGroup(parent, 3, label);
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		grpCriteria.setLayoutData(gridData);

		_cbtvViewer = CheckboxTableViewer.newCheckList(grpCriteria, 2176);
		_cbtvViewer.setContentProvider(new ArrayContentProvider());
		_cbtvViewer.setLabelProvider(new PdpDesignLabelProvider());

		gridData            = new GridData(SWT.FILL, SWT.FILL, true, true);
		// The 200 by 200 hints give the table its starting size, while the fill settings let it
		// grow with the resizable shell.
		gridData.widthHint  = 200;
		gridData.heightHint = 200;
		gridData.horizontalSpan = 2;
		_cbtvViewer.getControl().setLayoutData(gridData);
		
		_cbtvViewer.addCheckStateListener(new ICheckStateListener() {
			public void checkStateChanged(CheckStateChangedEvent e) {
				// Runs after each user change to a check box and keeps OK in step with
				// isDialogComplete.
				boolean enabled = isDialogComplete();
				getButton(OK).setEnabled(enabled);
            }
        });

		createButtonGroup(grpCriteria);		
	}

	/**
	 * Creates the button group.
	 * 
	 * @param parent the parent composite.
	 */
	private void createButtonGroup(Group parent) {
		Composite composite = PTWidgetTool.createComposite(parent, 1, false);		
		GridData gridData = new GridData(SWT.END, SWT.TOP, false, false);
		composite.setLayoutData(gridData);

		String pbLabel;

		pbLabel = PdpEditorDialogLabel.getString(PdpEditorDialogLabel._SELECT_ALL);
		_pbAll  = PTWidgetTool.createPushButton(composite, pbLabel, true);
		_pbAll.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				handleButtonSelected(e);
			}
		});
		// The group title is joined to the button's accessible name, so a screen reader also
		// announces the group.
		addAccessibleListener(_pbAll, parent.getText());

		pbLabel = PdpEditorDialogLabel.getString(PdpEditorDialogLabel._DESELECT_ALL);
		_pbNone = PTWidgetTool.createPushButton(composite, pbLabel, true);
		_pbNone.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				handleButtonSelected(e);
			}
		});
		addAccessibleListener(_pbNone, parent.getText());
	}

	/**
	 * Adds accessible listener.
	 * 
	 * @param control the control.
	 * @param text the text.
	 */
	private void addAccessibleListener(Control control, final String text) {
		control.getAccessible().addAccessibleListener(new AccessibleAdapter() {
			public void getName(AccessibleEvent e) {
				// With no name yet, the text alone is used; otherwise it is prepended with no
				// separator, so "Designs" and "Select All" give "DesignsSelect All".
				if (e.result == null || e.result.length() <= 0) {
					e.result = text;
				} else {
					e.result = text + e.result;
				}
			}
		});
	}

	/**
	 * Handle the given button selection event.
	 * 
	 * @param e the selection event.
	 */
	public void handleButtonSelected(SelectionEvent e) {
		if (e.widget == _pbAll) {
			// setAllChecked does not notify the check state listener, so the OK state is
			// recomputed here.
			_cbtvViewer.setAllChecked(true);
			getButton(OK).setEnabled(isDialogComplete());
		}
		else if (e.widget == _pbNone) {
			_cbtvViewer.setAllChecked(false);
			getButton(OK).setEnabled(isDialogComplete());
		}
	}

	/**
	 * Set viewer input.
	 */
	private void setInput() {
		_cbtvViewer.setInput(_elements);
	}

	/*
	 *  (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#okPressed()
	 */
	protected void okPressed() {
		// The viewer returns checked rows as plain objects; each is cast back to IPTElement, which
		// holds because the input is a list of IPTElement.
		Object[] objects = _cbtvViewer.getCheckedElements();
		for (Object object : objects) {
			getCheckedElements().add((IPTElement) object);
		}
		// The list is filled before super.okPressed closes the dialog with OK as the return code.
		super.okPressed();
	}

	/**
	 * Check dialog is complete.
	 * 
	 * @return true if the dialog is complete, else false.
	 */
	private boolean isDialogComplete() {
		// True once at least one row is checked.
		if (_cbtvViewer.getCheckedElements().length > 0) {
			return true;
		}
		return false;
	}

	/**
	 * @return the checked elements.
	 */
	public List<IPTElement> getCheckedElements() {
		return _checkedElements;
	}
}
