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
import org.eclipse.jface.viewers.ViewerSorter;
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

/**
 * List Multi-Selection filtered dialog
 * Filtered dialog :
 * - allow to check several of the given instances
 * - allow to filter the list according to a filter on the names or on the labels
 * 
 */
public class PacListMultiSelectionFilteredDialog extends PacListCommonSelectionFilteredDialog {

	private static final String SELECT_ALL = Messages.PacListSelectionDialog_SELECT_ALL;
	private static final String DESELECT_ALL = Messages.PacListSelectionDialog_DESELECT_ALL;
	private static final String DEFAULT_MESS = Messages.PacListSelectionDialog_DEFAULT_MESS;

	protected CheckboxTableViewer _listViewer;
	protected TableColumn _col1;
	protected TableColumn _col2;

	public static final String copyright = "Licensed Materials - Property of Example Corp\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright Example Corp. 2010, 2013.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp." ; //$NON-NLS-1$

	/**
	 * Creates a multiple selection dialog with filtering system
	 * The element to be shown in the list 
	 * must be specified by calling <code>setTitle</code> <code>setMessage</code>.
	 *
	 * @param parent a parent shell
	 * @param input the root element to populate this dialog with
	 * @param contentProvider the content provider for navigating the model
	 * @param labelProvider the label provider for displaying model elements 
	 * @param title title
	 * @param message message
	 * @param sorter viewer sorter (optional)
	 */
	public PacListMultiSelectionFilteredDialog(Shell parent, 
			Object input,
			IStructuredContentProvider contentProvider,
			ILabelProvider labelProvider,
			String title,
			String message,
			ViewerSorter sorter) {

		super (parent, input, contentProvider, labelProvider, title, message, sorter);
		if (message == null) {
			setMessage(DEFAULT_MESS + "  " + ANY_CHARACTER_DEFINITION); //$NON-NLS-1$
		}
	}

	private void addSelectionButtons(Composite composite) {
		Composite buttonComposite = new Composite(composite, SWT.NONE);
		GridLayout layout = new GridLayout();
		// Starts at 0 because each createButton call adds one column. Two buttons give two columns
		// in a single row.
		layout.numColumns = 0;
		layout.marginWidth = 0;
		layout.horizontalSpacing = convertHorizontalDLUsToPixels(IDialogConstants.HORIZONTAL_SPACING);
		buttonComposite.setLayout(layout);

		// Keeps the buttons right-aligned above the OK and Cancel bar.
		buttonComposite.setLayoutData(new GridData(SWT.END, SWT.TOP, true, false));
		Button selectButton = createButton(buttonComposite, IDialogConstants.SELECT_ALL_ID, SELECT_ALL, false);
		SelectionListener listener = new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Checks only the rows currently shown, which are the filtered rows. OK stays
				// disabled if the list is empty.
				_listViewer.setAllChecked(true);
				if (_listViewer.getCheckedElements().length > 0) 
					getOkButton().setEnabled(true);
			}
		};
		selectButton.addSelectionListener(listener);

		Button deselectButton = createButton(buttonComposite, IDialogConstants.DESELECT_ALL_ID, DESELECT_ALL, false);
		listener = new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				_listViewer.setAllChecked(false);
				// Nothing is checked after this, so OK must be disabled.
				getOkButton().setEnabled(false);
			}
		};
		deselectButton.addSelectionListener(listener);
	}
	
	private void checkInitialSelections() {
		// Each initial selection is checked in the viewer by element. Elements without a row in
		// the viewer are not checked.
		Iterator<?> itemsToCheck = getInitialElementSelections().iterator();
		while (itemsToCheck.hasNext()) 
			_listViewer.setChecked(itemsToCheck.next(), true);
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
		_grpFilter.forceFocus();
		initializeViewer();
		// Runs after the input is set, so the initial selections have rows to check.
		if (!getInitialElementSelections().isEmpty()) {
			checkInitialSelections();
			if (_listViewer.getCheckedElements().length > 0)
				getOkButton().setEnabled(true);
		}
		return composite;
	}

	/* (non Javadoc)
	 * Method declared in Dialog.
	 */
	protected Control createDialogArea(Composite parent) {
		// page group
		Composite composite = (Composite) super.createDialogArea(parent);

		GridLayout layout = new GridLayout();
		composite.setLayout(layout);

		initializeDialogUnits(composite);
		createMessageArea(composite);

		createFilterGroup (composite);

		// SWT.SINGLE limits the highlighted row only. Any number of rows can be checked.
		_listViewer =
			CheckboxTableViewer.newCheckList(composite, SWT.FULL_SELECTION | SWT.BORDER | SWT.SINGLE);
		
		GridData data = new GridData(GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL | GridData.FILL_BOTH);
		data.minimumHeight = 50;
		data.minimumWidth = 50;
		data.heightHint = 300;
		data.widthHint = 300;

		_listViewer.getTable().setLayoutData(data);

		Table table = _listViewer.getTable();
		table.setHeaderVisible(true);
		
		_col1 = new TableColumn(table, SWT.LEFT);
		_col1.setText(INSTANCES);
		
		_col2 = new TableColumn(table, SWT.LEFT | 4);
		_col2.setText(LABELS);

		_listViewer.setLabelProvider(_labelProvider);
		_listViewer.setContentProvider(_contentProvider);
		_listViewer.addCheckStateListener(new ICheckStateListener() {
			public void checkStateChanged(CheckStateChangedEvent event) {
				// OK is enabled exactly when at least one row is checked.
				int nb = _listViewer.getCheckedElements().length;
				if (nb==0) 
					getOkButton().setEnabled(false);
				else 	 
					getOkButton().setEnabled(true);
			}
		});

		addSelectionButtons(composite);
		
		_listViewer.setSorter(_sorter);

		Dialog.applyDialogFont(composite);
		return composite;
	}

	/**
	 * Get the table viewer contained in the combo
	 * @return the tableViewer
	 */
	protected CheckboxTableViewer getViewer() {
		return _listViewer;
	}

	private void initializeViewer() {
		_listViewer.setInput(_inputElement);
		_col1.pack();
		_col2.pack();
	}

	/**
	   * The <code>SelectionDialog</code> implementation of this 
	   * <code>Dialog</code> method builds a list of the selected
	   * elements for later retrieval by the client
	   * and closes this dialog.
	   */
	protected void okPressed() {

		// The result is built from the full input in content provider order. Only elements whose
		// row is in the viewer when OK is pressed can count as checked.
		Object[] children = _contentProvider.getElements (_inputElement);
		// If the provider returns null, setResult is not called and any earlier result stays.
		if (children != null) {
			List<Object> list = new ArrayList<Object> ();
			for (int i = 0; i < children.length; i++) {
				Object element = children[i];
				if (_listViewer.getChecked(element)) 
					list.add(element);
			}
			setResult(list);
		}
		super.okPressed();
	}

	/**
	* Constraint of the input list with the used filter and scope
	* 
	* {@inheritDoc}
	*/
	public void handleFilterChange (String criterion, int scopeIndex, int numberVisible) {
		
		// Filters the full sorted _inputList each time, and replaces every row shown in the
		// viewer.
		Object[] newList = computeNewList (_inputList, criterion, scopeIndex, numberVisible);
		_listViewer.setInput(newList);

	}
}
