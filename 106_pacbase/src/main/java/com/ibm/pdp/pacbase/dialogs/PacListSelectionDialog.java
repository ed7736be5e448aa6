/*
 * Shows the elements that a content provider gives for one input object as a check-box table, and
 * returns the checked ones as the dialog result when OK is pressed. createDialogArea builds the
 * message, the table with its two columns, the check listener and the Select All / Deselect All
 * buttons, then fills the table, checks the initial selections and only then sets the comparator.
 * createButtonBar runs after the dialog area exists, so it can read the check state to set the OK
 * button. While the dialog is open, the check listener and the two buttons keep OK in step with
 * the checks; okPressed then asks the provider for the elements again and keeps the checked ones.
 */
package com.ibm.pdp.pacbase.dialogs;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.dialogs.SelectionDialog;

/**
 * PDP List Selection Dialog.
 * 
 * Enhancement of the generic ListSelectionDialog.
 * 
 */
public class PacListSelectionDialog
		extends SelectionDialog {

	/**
	 * Button and column labels are read from Messages once, when the class is loaded.
	 */
	private static String SELECT_ALL = Messages.PacListSelectionDialog_SELECT_ALL;
	private static String DESELECT_ALL = Messages.PacListSelectionDialog_DESELECT_ALL;
	private static String INSTANCES = Messages.PacListSelectionDialog_INSTANCES;
	private static String LABELS = Messages.PacListSelectionDialog_LABELS;
	private static String DEFAULT_MESS = Messages.PacListSelectionDialog_DEFAULT_MESS;

	/**
	 * The same input is passed to the content provider both when the table is filled and when OK
	 * builds the result.
	 */
	protected Object _inputElement;
	protected ILabelProvider _labelProvider;
	protected IStructuredContentProvider _contentProvider;

	protected CheckboxTableViewer _listViewer;
	protected TableColumn _col1;
	protected TableColumn _col2;
	protected ViewerComparator _sorter;

	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5725-H03\n(C) Copyright Sample Vendor 2010, 2021.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

	/** The constructor. */
	public PacListSelectionDialog(Shell parentShell,
			Object input,
			IStructuredContentProvider contentProvider,
			ILabelProvider labelProvider,
			String title,
			String message,
			ViewerComparator sorter) {
		super(parentShell);
		setTitle(title);

		this._inputElement = input;
		this._contentProvider = contentProvider;
		this._labelProvider = labelProvider;
		this._sorter = sorter;

		// A null message falls back to the default text.
		if (message != null) {
			setMessage(message);
		} else {
			setMessage(DEFAULT_MESS);
		}
	}

	/**
	 * Adds the buttons to the given composite.
	 * 
	 * @param composite
	 *            the parent composite
	 */
	private void addSelectionButtons(Composite composite) {
		Composite buttonComposite = new Composite(composite, SWT.NONE);

		GridLayout layout = new GridLayout();
		// Dialog.createButton adds one column to its parent's GridLayout for each button it
		// creates, so starting at zero leaves exactly two columns once both buttons exist.
		layout.numColumns = 0;
		layout.marginWidth = 0;
		layout.horizontalSpacing = convertHorizontalDLUsToPixels(4);
		buttonComposite.setLayout(layout);
		buttonComposite.setLayoutData(new GridData(SWT.END, SWT.TOP, true, false));

		Button selectButton = createButton(buttonComposite,
				IDialogConstants.SELECT_ALL_ID,
				SELECT_ALL,
				false);

		SelectionListener listener = new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				_listViewer.setAllChecked(true);
				// Programmatic check changes do not fire check-state listeners, so this handler
				// sets OK itself; an empty table checks nothing and OK keeps its state.
				if (_listViewer.getCheckedElements().length > 0) {
					getOkButton().setEnabled(true);
				}
			}
		};
		selectButton.addSelectionListener(listener);

		Button deselectButton = createButton(buttonComposite,
				IDialogConstants.DESELECT_ALL_ID,
				DESELECT_ALL,
				false);

		listener = new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				_listViewer.setAllChecked(false);
				getOkButton().setEnabled(false);
			}
		};
		deselectButton.addSelectionListener(listener);
	}

	/**
	 * Initialize the check status of all selected dialog elements.
	 */
	private void checkInitialSelections() {
		// Initial selections are set on the dialog before it opens, and setChecked ignores any
		// element that has no row in the table.
		Iterator<?> itemsToCheck = getInitialElementSelections().iterator();

		while (itemsToCheck.hasNext()) {
			_listViewer.setChecked(itemsToCheck.next(), true);
		}
	}

	/**
	 * @see org.eclipse.jface.dialogs.Dialog#createButtonBar(Composite)
	 */
	@Override
	protected Control createButtonBar(Composite parent) {
		// create OK and Cancel buttons by default
		Control aControl = super.createButtonBar(parent);
		// OK is enabled only while something is checked: the check state listener and Select All
		// enable it, and Deselect All disables it again.
		getOkButton().setEnabled(_listViewer.getCheckedElements().length > 0);
		return aControl;
	}

	/**
	 * @see org.eclipse.jface.window.Window#createContents(Composite)
	 */
	@Override
	protected Control createContents(Composite parent) {
		// Only passes through to the superclass.
		Composite composite = (Composite) super.createContents(parent);

		return composite;
	}

	/**
	 * @see org.eclipse.jface.window.Window#configureShell(Shell)
	 */
	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
	}

	/**
	 * @see org.eclipse.jface.window.Window#create()
	 */
	@Override
	public void create() {
		// make the shell resizable and use the standard dialog trim
		setShellStyle(getShellStyle() | SWT.DIALOG_TRIM | SWT.RESIZE);
		// The style has to be set before super.create, which builds the shell with it.
		super.create();
	}

	/**
	 * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(Composite)
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite composite = (Composite) super.createDialogArea(parent);

		initializeDialogUnits(composite);

		createMessageArea(composite);

		// SWT.SINGLE limits row highlighting to one row; several rows can still be checked.
		_listViewer = CheckboxTableViewer.newCheckList(composite,
				SWT.SINGLE | SWT.BORDER | SWT.FULL_SELECTION);

		GridData data = new GridData(GridData.FILL_BOTH);
		_listViewer.getTable().setLayoutData(data);

		Table table = _listViewer.getTable();
		table.setHeaderVisible(true);
		_col1 = new TableColumn(table, SWT.LEFT);
		_col1.setText(INSTANCES);
		data = new GridData(GridData.FILL_BOTH);
		_col1.setData(data);

		_col2 = new TableColumn(table, SWT.LEFT | SWT.SINGLE);
		_col2.setText(LABELS);
		data = new GridData(GridData.FILL_BOTH);
		_col2.setData(data);

		// This first pack sizes the columns to their headers; initializeViewer packs them again
		// once rows exist.
		_col1.pack();
		_col2.pack();

		_listViewer.setLabelProvider(_labelProvider);
		_listViewer.setContentProvider(_contentProvider);
		// Fires on user check clicks only: zero checked disables OK, one or more enables it.
		_listViewer.addCheckStateListener(new ICheckStateListener() {
			public void checkStateChanged(final CheckStateChangedEvent event) {
				int nb = _listViewer.getCheckedElements().length;
				if (nb == 0) {
					getOkButton().setEnabled(false);
				} else {
					getOkButton().setEnabled(true);
				}
			}
		});

		addSelectionButtons(composite);

		// The table must be filled before the initial checks are applied, since setChecked needs
		// existing rows.
		initializeViewer();

		if (!getInitialElementSelections().isEmpty()) {
			checkInitialSelections();
		}

		// The comparator is set last, so it sorts the rows that are already in the table.
		_listViewer.setComparator(_sorter);

		Dialog.applyDialogFont(composite);

		return composite;
	}

	/**
	 * Returns the viewer used to show the list.
	 * 
	 * @return the viewer, or <code>null</code> if not yet created
	 */
	protected CheckboxTableViewer getViewer() {
		// Null until createDialogArea has run.
		return _listViewer;
	}

	/**
	 * Initialize the dialog based on the input value.
	 */
	private void initializeViewer() {
		// setInput makes the viewer ask the content provider for the rows.
		_listViewer.setInput(_inputElement);
		_col1.pack();
		_col2.pack();
	}

	/**
	 * Method declared on Dialog.
	 */
	@Override
	protected void okPressed() {
		// Get the input children.
		Object[] children = _contentProvider.getElements(_inputElement);

		// Build a list of selected children.
		if (children != null) {
			// If the provider returns null, setResult is not called and the earlier result stays.
			List<Object> list = new ArrayList<>();
			for (int i = 0; i < children.length; ++i) {
				Object element = children[i];
				// The result follows the provider's order, not the sorted table order: with
				// elements [A, B, C] shown as C, B, A and A and C checked, the result is [A, C].
				if (_listViewer.getChecked(element)) {
					list.add(element);
				}
			}
			setResult(list);
		}

		// The superclass sets the OK return code and closes the dialog.
		super.okPressed();
	}
}
