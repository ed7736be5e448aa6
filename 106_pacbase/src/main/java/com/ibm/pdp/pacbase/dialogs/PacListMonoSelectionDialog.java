package com.ibm.pdp.pacbase.dialogs;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.dialogs.SelectionDialog;

/**
 * Dialog Selection Mono selection dialog contains a list
 * <ul>
 * <li>Title : this is the string given with
 * <code>setTitle(String title)</code></li>
 * <li>Message : this is the string given with
 * <code>setMessage(String message)</code></li>
 * <li>Column1 : NAME given by the labelProvider</li>
 * <li>Column2 : LABEL the object attribute label</li>
 * </ul>
 * 
 */

public class PacListMonoSelectionDialog extends SelectionDialog {

	private static String INSTANCES = Messages.PacListMonoSelectionDialog_INSTANCES;
	private static String LABELS = Messages.PacListMonoSelectionDialog_LABELS;
	private static String DEFAULT_MESS = Messages.PacListMonoSelectionDialog_DEFAULT_MESS;

	protected Object _inputElement;
	protected ILabelProvider _labelProvider;
	protected IStructuredContentProvider _contentProvider;
	protected TableViewer _listViewer;
	protected TableColumn _col1;
	protected TableColumn _col2;
	protected ViewerComparator _sorter;

	public static final String copyright = "Licensed Materials - Property of Example Corp\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright Example Corp. 2010, 2013.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/**
	 * Creates a single selection dialog. The element to be shown in the list
	 * must be specified by calling <code>setTitle</code> <code>setMessage</code>.
	 *
	 * @param parent
	 *            a parent shell
	 * @param input
	 *            the root element to populate this dialog with
	 * @param contentProvider
	 *            the content provider for navigating the model
	 * @param labelProvider
	 *            the label provider for displaying model elements
	 * 
	 */
	public PacListMonoSelectionDialog(Shell parent, Object input, IStructuredContentProvider contentProvider,
			ILabelProvider labelProvider, String title, String message, ViewerComparator sorter) {
		super(parent);
		setTitle(title);
		_inputElement = input;
		_contentProvider = contentProvider;
		_labelProvider = labelProvider;
		_sorter = sorter;
		if (message != null) {
			setMessage(message);
		} else {
			// Without a message, the default text is shown.
			setMessage(DEFAULT_MESS);
		}
	}

	@Override
	protected Control createButtonBar(Composite parent) {
		Control aControl = super.createButtonBar(parent);
		// Disable the Ok button at first
		getOkButton().setEnabled(false);
		return aControl;
	}

	@Override
	protected Control createContents(Composite parent) {
		Composite composite = (Composite) super.createContents(parent);
		return composite;
	}

	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
	}

	@Override
	public void create() {
		setShellStyle(getShellStyle() | SWT.DIALOG_TRIM | SWT.RESIZE);
		super.create();
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		// page group
		Composite composite = (Composite) super.createDialogArea(parent);
		initializeDialogUnits(composite);
		// Created before the table so the message appears above the list.
		createMessageArea(composite);
		// Table of element selection

		_listViewer = new TableViewer(composite, SWT.FULL_SELECTION | SWT.BORDER | SWT.SINGLE);
		GridData data = new GridData(GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL | GridData.FILL_BOTH);
		_listViewer.getTable().setLayoutData(data);

		Table table = _listViewer.getTable();
		table.setHeaderVisible(true);

		// The name column is left-aligned.
		_col1 = new TableColumn(table, SWT.LEFT);
		_col1.setText(INSTANCES);
		GridData colData = new GridData(GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL | GridData.FILL_BOTH);
		_col1.setData(colData);

		_col2 = new TableColumn(table, SWT.LEFT + 4);
		_col2.setText(LABELS);
		GridData col1Data = new GridData(GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL | GridData.FILL_BOTH);
		_col2.setData(col1Data);

		// This pack only fits the headers, since no input is set yet. initializeViewer packs again
		// after the rows exist.
		_col1.pack();
		_col2.pack();

		_listViewer.setLabelProvider(_labelProvider);
		_listViewer.setContentProvider(_contentProvider);

		_listViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				// Recomputed on every change, so clearing the selection disables OK again.
				getOkButton().setEnabled(!_listViewer.getSelection().isEmpty());
			}
		});

		initializeViewer();
		// Sort inputs list with the given comparator
		_listViewer.setComparator(_sorter);
		Dialog.applyDialogFont(composite);
		return composite;
	}

	/**
	 * Get the table viewer contained in the combo
	 * 
	 * @return the tableViewer
	 */
	protected TableViewer getViewer() {
		return _listViewer;
	}

	private void initializeViewer() {
		_listViewer.setInput(_inputElement);
		_col1.pack();
		_col2.pack();
	}

	/**
	 * The <code>SelectionDialog</code> implementation of this <code>Dialog</code>
	 * method builds a list of the selected elements for later retrieval by the
	 * client and closes this dialog.
	 */
	@Override
	protected void okPressed() {

		IStructuredSelection selection = (IStructuredSelection) _listViewer.getSelection();
		// Holds one element, or none if nothing is selected.
		setResult(selection.toList());
		super.okPressed();
	}
}
