/*
 * Shows the projects passed at construction in a checkbox list and returns the checked ones. The
 * list is created before the All/None buttons, and the input is set only after both exist. Check
 * changes and the two buttons recompute whether anything is checked, which keeps OK enabled only
 * while at least one project is checked. OK starts disabled because the superclass button bar
 * disables it. On OK the checked elements become the selection that callers read through
 * getSelection.
 */
package com.ibm.pdp.explorer.dialog;

import com.ibm.pdp.explorer.view.provider.PTProjectLabelProvider;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;

import java.util.Arrays;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * Project selection dialog
 * 
 * 
 * 
 */
public class PTSelectProjectDialog extends PTSelectDialog {

	/**
     * Copyright
     */
    public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
			+ "5724-T07\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2010, 2013.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	private CheckboxTableViewer	_cbtvViewer;
	private Button				_pbAll;
	private Button				_pbNone;

	/**
	 * Constructor
	 * 
	 * @param shell
	 *            the shell
	 * @param projects
	 *            the project list
	 */
	public PTSelectProjectDialog(Shell shell, List projects) {
		super(shell);

		// The list is stored as given. If it is null, getInstances replaces it with an empty list
		// when setInput runs.
		_instances = projects;
	}

	/**
	 * Configure shell
	 */
	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(PTDialogLabel.getString(PTDialogLabel._SELECT_PROJECT_DIALOG_TITLE));
	}

	/**
	 * Create dialog area
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite composite = (Composite) super.createDialogArea(parent);

		String label = PTDialogLabel.getString(PTDialogLabel._SELECT_PROJECT_DIALOG_DESC);
		PTWidgetTool.createLabel(composite, label);
		
		createListGroup(composite);
		createButtonGroup(composite);
		
		setInput();
		
		return composite;
	}
	
	/**
	 * Get the context ID for help
	 */
	@Override
	protected String getContextId() {
		// An empty id replaces both help context ids the superclass would choose.
		return ""; //$NON-NLS-1$
	}
	

	/**
	 * Create listgroup
	 * @param parent the parent widget
	 */
	private void createListGroup(Composite parent) {
		Composite composite = PTWidgetTool.createComposite(parent, 1, false);
		GridData gridData = new GridData(GridData.FILL, GridData.FILL, true, true);
		gridData.widthHint = 300;
		gridData.heightHint = 200;
		composite.setLayoutData(gridData);

		// List
		_cbtvViewer = CheckboxTableViewer.newCheckList(composite, 2176);
		_cbtvViewer.setContentProvider(new ArrayContentProvider());
		_cbtvViewer.setLabelProvider(new PTProjectLabelProvider());
		
		// Data for the list
		gridData = new GridData(GridData.FILL, GridData.FILL, true, true);
		_cbtvViewer.getControl().setLayoutData(gridData);
		// The OK state is recomputed on every check toggle, so unchecking the last project
		// disables OK again.
		_cbtvViewer.addCheckStateListener(new ICheckStateListener() {

			@Override
			public void checkStateChanged(CheckStateChangedEvent event) {
				boolean enabled = isDialogComplete();
				getButton(IDialogConstants.OK_ID).setEnabled(enabled);
			}
		});
		// Publishing the checkbox viewer as _viewer lets the inherited refresh and display-mode
		// code act on this list.
		_viewer = _cbtvViewer;
	} 
	
	/**
	 * Create button group
	 * 
	 * @param parent the parent widget
	 */
	private void createButtonGroup(Composite parent) {
		Composite composite = PTWidgetTool.createComposite(parent, 2, false);
		GridData gridData = new GridData(GridData.END, GridData.FILL, true, false);
		composite.setLayoutData(gridData);

		// All
		String pbLabel = PTDialogLabel.getString(PTDialogLabel._SELECT_ALL);
		_pbAll = PTWidgetTool.createPushButton(composite, pbLabel, true);
		addSelectionListener(_pbAll);
	
		// None
		pbLabel = PTDialogLabel.getString(PTDialogLabel._DESELECT_ALL);
		_pbNone = PTWidgetTool.createPushButton(composite, pbLabel, true);
		addSelectionListener(_pbNone);
	}
	
	/**
	 * Handle button selected
	 */
	@Override
	public void handleButtonSelected(SelectionEvent e) {
		if (e.widget == _pbAll) {
			// Every project in the instance list is checked, so OK becomes enabled unless that
			// list is empty.
			_cbtvViewer.setCheckedElements(_instances.toArray());
			_cbtvViewer.refresh();
			
			boolean enabled = isDialogComplete();
			getButton(IDialogConstants.OK_ID).setEnabled(enabled);
		}
		else if (e.widget == _pbNone) {
			// An empty array clears every check, so the following isDialogComplete returns false
			// and OK is disabled.
			_cbtvViewer.setCheckedElements( new Object[0]);
			_cbtvViewer.refresh();
			
			boolean enabled = isDialogComplete();
			getButton(IDialogConstants.OK_ID).setEnabled(enabled);
		}
	}
	
	/**
	 * Set input
	 */
	@Override
	protected void setInput() {
		// The base version passes the list through filter, which keeps only PTElements whose
		// project is in getPaths(). This dialog is built without paths, so that list is empty and
		// filtering would remove every item; the raw list is shown instead.
		_viewer.setInput(getInstances());
	}
	
	/**
	 * Ok pressed
	 */
	@Override
	protected void okPressed() {
		// Wait cursor
		Shell shell = getShell();
		// The cursor wraps an OS resource, so it is disposed once the arrow cursor has been
		// restored.
		Cursor waitCursor = new Cursor(shell.getDisplay(), SWT.CURSOR_WAIT);
		shell.setCursor(waitCursor);

		// Copy
		Object[] array = _cbtvViewer.getCheckedElements();
		// The checked elements are read before super.okPressed closes the dialog and disposes the
		// table. Arrays.asList returns a fixed-size list backed by that array.
		_selection = Arrays.asList(array);

		// Arrow cursor
		shell.setCursor(null);
		waitCursor.dispose();

		super.okPressed();
	}

	/**
	 * Verify dialog completeness
	 * 
	 * @return true if something is checked
	 */
	private boolean isDialogComplete() {
		if (_cbtvViewer.getCheckedElements().length == 0) {
			return false;
		}

		return true;
	}

}
