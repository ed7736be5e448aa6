/*
 * A dialog that lists the elements of one input in a two-column table and lets the user pick at
 * most one row. The constructor only records the input, providers, sorter, title and message. The
 * framework's create call then builds the dialog area (table, columns, providers, selection
 * listener, input, sorter) and after that the button bar. The OK button starts disabled and is
 * enabled only while a row is selected. Pressing OK stores the selected element as the dialog
 * result. Until the dialog area exists, getViewer returns null.
 */
package com.ibm.pdp.pacbase.dialogs;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.dialogs.SelectionDialog;

/**
 * A list dialog for the selection of mono instance.
 */
public class PacListMonoSelectionDialog extends SelectionDialog {
	
	/**
	 * These texts are copied once, when this class is initialized.
	 */
	private static String INSTANCES = Messages.PacListMonoSelectionDialog_INSTANCES;
	private static String LABELS = Messages.PacListMonoSelectionDialog_LABELS;
	private static String DEFAULT_MESS = Messages.PacListMonoSelectionDialog_DEFAULT_MESS;

	/**
	 * Input data of the viewer 
	 */
	protected Object _inputElement;

	/**
	 * label provider 
	 */
	protected ILabelProvider _labelProvider;

	/**
	 * Content provider 
	 */
	protected IStructuredContentProvider _contentProvider;

	/**
	 * The Viewer
	 */
	protected TableViewer _listViewer;

	/**
	 * The first column
	 */
	protected TableColumn _col1;
	
	/**
	 * The second column
	 */
	protected TableColumn _col2;
	
	/**
	 * May be null; the viewer then shows the rows in content provider order.
	 */
	protected ViewerSorter _sorter;

	public static final String copyright = "Licensed Materials - Property of Examplesoft\n" +
			"5724-T07\n" +
			"(C) Copyright Examplesoft 2010, 2013.   All rights reserved.\n" +
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft.";
	
	/**
	 * Constructor 
	 * @param parentShell
	 * @param input
	 * @param contentProvider
	 * @param labelProvider
	 * @param title
	 * @param message
	 * @param sorter
	 */	
	public PacListMonoSelectionDialog(Shell parentShell, Object input,IStructuredContentProvider contentProvider, ILabelProvider labelProvider, String title, String message,ViewerSorter sorter) {
		super(parentShell);
		setTitle(title);
		_inputElement = input;
		_contentProvider = contentProvider;
		_labelProvider = labelProvider;
		_sorter = sorter;

		// A null message falls back to the default text, so the message area always has something
		// to show.
		if (message != null) {
			setMessage(message);
		} else {
			setMessage(DEFAULT_MESS);
		}
	}


	@Override
	protected Control createButtonBar(Composite parent) {
		// The dialog area is built before the button bar, so the table already exists here but has
		// no selection yet. OK therefore starts disabled, and only the selection listener can
		// enable it.
		Control aControl = super.createButtonBar(parent);
		Button okButton = getOkButton();
		okButton.setEnabled(false);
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

	/**
	 * Set the Shell style in Create mode
	 * 
	 * @see org.eclipse.jface.dialogs.Dialog#create()
	 */
	@Override
	public void create() {
		// The style is read when the shell is built, so title trim and resizing must be added
		// before super.create builds it.
		setShellStyle(getShellStyle() | SWT.DIALOG_TRIM | SWT.RESIZE);
		super.create();
	}
	
	/*
	 * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected Control createDialogArea(Composite parent) {

		Composite composite = (Composite) super.createDialogArea(parent);
		initializeDialogUnits(composite);

		// message
		createMessageArea(composite);
		
		// table of instances
		_listViewer = new TableViewer(composite, SWT.SINGLE | SWT.BORDER | SWT.FULL_SELECTION);
		// FILL_BOTH lets the table take up the space left under the message and grow when the
		// dialog is resized.
		GridData data = new GridData(GridData.FILL_BOTH);
		_listViewer.getTable().setLayoutData(data);
		
		final Table table = _listViewer.getTable();
		table.setHeaderVisible(true);

		// Column 1 : mono instance
		_col1 = new TableColumn(table, SWT.LEFT);
		_col1.setText(INSTANCES);
		GridData colData = new GridData(GridData.FILL_BOTH);
		_col1.setData(colData);

		// Column 2 : libelle mono instance
		_col2 = new TableColumn(table, SWT.LEFT | SWT.SINGLE);
		_col2.setText(LABELS);
		GridData col1Data = new GridData(GridData.FILL_BOTH);
		_col2.setData(col1Data);
		
		// At this point the table has no rows, so packing fits the columns to their headers;
		// initializeViewer packs again once rows are loaded.
		_col1.pack();
		_col2.pack();
		
		// set label and content provider
		_listViewer.setLabelProvider(_labelProvider);
		_listViewer.setContentProvider(_contentProvider);
		
		// Enable OK Button as soon as an item is selected
		_listViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged (SelectionChangedEvent event) {
				// This runs on every selection change, including when the selection is cleared, so
				// OK stays in step with whether a row is selected.
				getOkButton().setEnabled(!_listViewer.getSelection().isEmpty());
			}
		});
		
		// The input is set only after the content provider is installed, because the viewer needs
		// a content provider before it can take an input.
		initializeViewer();

		// Setting the sorter after the input refreshes the rows that are already loaded into
		// sorted order.
		_listViewer.setSorter(_sorter);
		
		Dialog.applyDialogFont(composite);
		return composite;
	}

	/**
	 * Return the viewer
	 * @return the viewer
	 */
	protected TableViewer getViewer() {
		// Returns null if called before createDialogArea has run.
		return _listViewer;
	}

	/**
	 * Initialize the viewer
	 */
	private void initializeViewer() {
		_listViewer.setInput(_inputElement);
		// Packing after setInput widens each column to fit the longest loaded label as well as its
		// header.
		_col1.pack();
		_col2.pack();		
	}
	
	/*
	 * @see org.eclipse.jface.dialogs.Dialog#okPressed()
	 */
	@Override
	protected void okPressed() {
		// The table allows a single selection, so this list holds at most one element. Because OK
		// is enabled only while a row is selected, the list normally holds exactly one.
		IStructuredSelection selection = (IStructuredSelection)_listViewer.getSelection();
	    setResult(selection.toList());	
		// The result is set before this call because super.okPressed closes the dialog and
		// disposes the table.
		super.okPressed();
	}
}
