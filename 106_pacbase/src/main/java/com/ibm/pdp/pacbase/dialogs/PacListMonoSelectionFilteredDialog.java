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
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/**
 * List Mono-Selection filtered dialog: allow to select one of the given
 * instances in a list that can be filtered by name or by label
 * 
 */
public class PacListMonoSelectionFilteredDialog extends PacListCommonSelectionFilteredDialog {

	private static final String DEFAULT_MESS = Messages.PacListMonoSelectionDialog_DEFAULT_MESS;

	protected TableViewer _listViewer;
	protected TableColumn _col1;
	protected TableColumn _col2;

	public static final String copyright = "Licensed Materials - Property of Example Corp\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright Example Corp. 2010, 2013.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp." ; //$NON-NLS-1$

	/**
	 * Creates a single selection dialog with filtering system The element to be
	 * shown in the list must be specified by calling <code>setTitle</code>
	 * <code>setMessage</code>.
	 *
	 * @param parent
	 *            a parent shell
	 * @param input
	 *            the root element to populate this dialog with
	 * @param contentProvider
	 *            the content provider for navigating the model
	 * @param labelProvider
	 *            the label provider for displaying model elements
	 * @param title
	 *            title
	 * @param message
	 *            message
	 * @param sorter
	 *            viewer sorter (optional)
	 */
	public PacListMonoSelectionFilteredDialog(Shell parent, Object input, IStructuredContentProvider contentProvider, ILabelProvider labelProvider,
			String title, String message, ViewerSorter sorter) {

		super(parent, input, contentProvider, labelProvider, title, message, sorter);
		if (message == null) {
			// The superclass added the wildcard hint only for a non-null message, so the default
			// text gets it here.
			setMessage(DEFAULT_MESS + "  " + ANY_CHARACTER_DEFINITION); //$NON-NLS-1$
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
		// Focus goes to the filter group so the user can type a pattern at once.
		_grpFilter.forceFocus();
		// Runs after the whole dialog, buttons included, exists. The first rows come from
		// _inputElement, and later filter changes replace them.
		initializeViewer();

		return composite;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		// page group
		Composite composite = (Composite) super.createDialogArea(parent);

		GridLayout layout = new GridLayout();
		composite.setLayout(layout);

		initializeDialogUnits(composite);
		createMessageArea(composite);

		// Must run before createContents uses _grpFilter. It places the filter above the table.
		createFilterGroup (composite);

		_listViewer = new TableViewer(composite, SWT.FULL_SELECTION | SWT.BORDER | SWT.SINGLE);
		GridData data = new GridData(GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL | GridData.FILL_BOTH);
		// The table starts at about 300x300 pixels and can shrink to 50x50 when the dialog is
		// resized.
		data.minimumHeight = 50;
		data.minimumWidth = 50;
		data.widthHint = 300;
		data.heightHint = 300;

		_listViewer.getTable().setLayoutData(data);

		Table table = _listViewer.getTable();
		table.setHeaderVisible(true);

		_col1 = new TableColumn(table, SWT.LEFT);
		_col1.setText(INSTANCES);
		
		_col2 = new TableColumn(table, 4);
		_col2.setText(LABELS);

		_listViewer.setLabelProvider(_labelProvider);
		_listViewer.setContentProvider(_contentProvider);		
		_listViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				getOkButton().setEnabled(!_listViewer.getSelection().isEmpty());
			}
		});

		// With a null sorter the rows keep the input order, which for filtered results is the name
		// order of _inputList.
		_listViewer.setSorter(_sorter);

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
		setResult(selection.toList());
		// The result has one element, or none.
		super.okPressed();
	}

	/**
	 * Constraint of the input list with the used filter and scope
	 * 
	 * {@inheritDoc}
	 */
	public void handleFilterChange (String criterion, int scopeIndex, int numberVisible) {

		// Always filters the full sorted _inputList, so widening the pattern brings back rows an
		// earlier filter removed.
		Object[] newList = computeNewList (_inputList, criterion, scopeIndex, numberVisible);
		_listViewer.setInput(newList);

	}
}
