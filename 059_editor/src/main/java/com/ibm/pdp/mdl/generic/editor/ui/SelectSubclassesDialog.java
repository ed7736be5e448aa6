/*
 * A title-area dialog that shows the given EObject instances in a table and lets the user choose
 * one or more of them. The table is built inside createDialogArea, and setInput is called only
 * after it exists. The OK button is enabled only while the table has a selection. A double click
 * also confirms. okPressed copies the table selection into a list that callers read through
 * getSelection once the dialog has closed.
 */
package com.ibm.pdp.mdl.generic.editor.ui;

import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.mdl.generic.editor.detail.ObjectDialogLabelProvider;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

public class SelectSubclassesDialog extends TitleAreaDialog {
	public static final String copyright = "Licensed Materials - Property of Acme"
			+ "\n5725-H03"
			+ "\n(C) Copyright Acme Ltd. 2014, 2016.   All rights reserved."
			+ "\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd."; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

	/**
	 * This flag is set only here, so the table is always built with SWT.MULTI.
	 */
	private boolean _isMulti = true;

	private TableViewer _tblViewer;
	private List<EObject> instances;
	/**
	 * Holds an empty list until OK is pressed, so a cancelled dialog returns no selection.
	 */
	protected List<?> _selection = new ArrayList();

	private String title;
	private String message;

	public SelectSubclassesDialog(Shell parentShell, List<EObject> instances, String title, String message) {

		// parentShell : shell parent
		super(parentShell);
		this.instances = instances;
		this.title = title;
		this.message = message;
		setHelpAvailable(false);
	}

	protected void configureShell(Shell shell) {

		super.configureShell(shell);
		shell.setText(title);
	}

	@Override
	public void create() {
		super.create();
		// The title and message can only be set after super.create() has built the title area.
		setTitle(title);
		setMessage(message);
	}

	protected Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);

		Composite container = new Composite(area, SWT.NONE);
		container.setLayoutData(new GridData(GridData.FILL_BOTH));

		GridLayout layout = new GridLayout(2, false);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		container.setLayout(layout);

		createListGroup(container);
		// setInput must come after createListGroup, because it uses the viewer created there.
		setInput();
		return area;
	}

	// A list composite
	private void createListGroup(Composite parent) {
		Composite composite = PTWidgetTool.createComposite(parent, 1, false);
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		gridData.widthHint = 300;
		gridData.heightHint = 250;

		composite.setLayoutData(gridData);

		if (_isMulti) {
			_tblViewer = new TableViewer(composite, SWT.MULTI
					| SWT.BORDER);
		} else {
			_tblViewer = new TableViewer(composite, SWT.SINGLE
					| SWT.BORDER);
		}
		// Hash lookup has to be turned on before setInput gives the viewer its elements.
		_tblViewer.setUseHashlookup(true);
		_tblViewer.setLabelProvider(new ObjectDialogLabelProvider());
		_tblViewer.setContentProvider(new ArrayContentProvider());

		gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		_tblViewer.getControl().setLayoutData(gridData);
		_tblViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				boolean enabled = !(_tblViewer
						.getSelection().isEmpty());
				// This keeps OK unusable until at least one row is chosen.
				getButton(OK).setEnabled(enabled);
			}
		});

		_tblViewer.addDoubleClickListener(new IDoubleClickListener() {
			public void doubleClick(DoubleClickEvent event) {
				okPressed();
			}
		});

	}

	/**
	 * Set input for the dialog
	 */
	public void setInput() {
		_tblViewer.setInput(instances);
	}

	/**
	 * Return selected objects
	 * 
	 * @return
	 */
	public List<?> getSelection() {
		return _selection;
	}

	/**
	 * Do the same as parent but with hour glass cursor
	 */
	protected void okPressed() {
		Shell shell = getShell();
		shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));
		IStructuredSelection slct = (IStructuredSelection) _tblViewer
				.getSelection();
		// The selection is copied before super.okPressed closes the dialog and disposes the table,
		// because the viewer cannot be read after that.
		_selection = slct.toList();
		shell.setCursor(null);
		super.okPressed();
	}
}
