/*
 * A dialog that lists the elements of one input in a checkbox table, where the user can check any
 * number of rows or use the Select All and Deselect All buttons. The constructor only records its
 * arguments. createDialogArea builds the table, check listener and buttons, loads the input,
 * checks any initial selections and applies the sorter. createButtonBar then enables OK only if
 * something is already checked. On OK, the content provider's elements are walked in order and the
 * checked ones become the result list.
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
import org.eclipse.ui.dialogs.SelectionDialog;

/**
 * A list dialog for the selection of instances
 */

public class PacListSelectionDialog extends SelectionDialog {
	
	/**
	 * These texts are copied once, when this class is initialized.
	 */
	private static String SELECT_ALL = Messages.PacListSelectionDialog_SELECT_ALL;
	private static String DESELECT_ALL = Messages.PacListSelectionDialog_DESELECT_ALL;
	private static String INSTANCES = Messages.PacListSelectionDialog_INSTANCES;
	private static String LABELS = Messages.PacListSelectionDialog_LABELS;
	private static String DEFAULT_MESS = Messages.PacListSelectionDialog_DEFAULT_MESS;
	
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
	protected CheckboxTableViewer _listViewer;

	/**
	 * The first column
	 */
	protected TableColumn _col1;
	
	/**
	 * The second column
	 */
	protected TableColumn _col2;
	
	/**
	 * May be null; rows then keep the content provider's order.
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
	public PacListSelectionDialog(Shell parentShell, Object input,IStructuredContentProvider contentProvider, ILabelProvider labelProvider, String title, String message,ViewerSorter sorter) {
		super(parentShell);
		setTitle(title);
		_inputElement = input;
		_contentProvider = contentProvider;
		_labelProvider = labelProvider;
		_sorter = sorter;
		
		// A null message falls back to the default text.
		if (message != null) {
			setMessage(message);
		} else {
			setMessage(DEFAULT_MESS);
		}
		
	}

	private void addSelectionButtons(Composite composite) {
		Composite buttonComposite = new Composite(composite, SWT.NONE);
		
		// numColumns is incremented by createButton for each added button
		GridLayout layout = new GridLayout();
		layout.numColumns = 0;
		layout.marginWidth = 0;
		layout.horizontalSpacing = convertHorizontalDLUsToPixels(4);
		buttonComposite.setLayout(layout);
		// END alignment with horizontal grab keeps the two buttons at the trailing edge of the row
		// under the table.
		buttonComposite.setLayoutData(new GridData(SWT.END, SWT.TOP, true, false));

		// Dialog.createButton also adds one grid column to this composite for the button. The
		// listener added below does the actual checking.
		Button selectButton = createButton(buttonComposite, IDialogConstants.SELECT_ALL_ID, SELECT_ALL, false);
		
		SelectionListener listener = new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				_listViewer.setAllChecked(true);
				
				// On an empty table nothing gets checked, so OK stays as it was and is not
				// enabled.
				if(_listViewer.getCheckedElements().length > 0) {
					getOkButton().setEnabled(true);					
				}
			}
		};
		
		selectButton.addSelectionListener(listener);

		Button deselectButton = createButton(buttonComposite, IDialogConstants.DESELECT_ALL_ID, DESELECT_ALL, false);
		
		listener = new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Programmatic check changes do not reach the check state listener, so the OK
				// state is updated directly here and in the Select All listener.
				_listViewer.setAllChecked(false);				
				getOkButton().setEnabled(false);
			}
		};

		deselectButton.addSelectionListener(listener);
		
	}
	
	private void checkInitialSelections() {
		// Each element is looked up among the rows already loaded. An element that is not in the
		// table is not checked and is passed over.
		Iterator<?> itemsToCheck = getInitialElementSelections().iterator();
		
		while (itemsToCheck.hasNext()) {
			_listViewer.setChecked(itemsToCheck.next(), true);
		}
	}
	
	@Override
	protected Control createButtonBar(Composite parent) {
		Control aControl = super.createButtonBar(parent);
		Button okButton = getOkButton();
		// This runs after createDialogArea, so checks set from the initial selections are counted
		// here. For example, two initial elements found in the table mean OK starts enabled. The
		// null test covers a button bar built before the table exists.
		okButton.setEnabled(_listViewer != null && _listViewer.getCheckedElements().length > 0);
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
		// Title trim and resizing are added before super.create builds the shell, because the
		// style is read only then.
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
		_listViewer = CheckboxTableViewer.newCheckList(composite, SWT.SINGLE | SWT.BORDER | SWT.FULL_SELECTION);
		
		// SWT.SINGLE above limits row highlighting to one row. Any number of rows can still be
		// checked, and only the checks make up the result.
		GridData data = new GridData(GridData.FILL_BOTH);		
		_listViewer.getTable().setLayoutData(data);
		
		final Table table = _listViewer.getTable();
		table.setHeaderVisible(true);

		// Column 1 : instance
		_col1 = new TableColumn(table, SWT.LEFT);
		_col1.setText(INSTANCES);
		GridData colData = new GridData(GridData.FILL_BOTH);
		_col1.setData(colData);

		// Column 2 : libelle instance
		_col2 = new TableColumn(table, SWT.LEFT | SWT.SINGLE);
		_col2.setText(LABELS);
		GridData col1Data = new GridData(GridData.FILL_BOTH);
		_col2.setData(col1Data);
		
		_col1.pack();
		_col2.pack();
		
		// set label and content provider
		_listViewer.setLabelProvider(_labelProvider);
		_listViewer.setContentProvider(_contentProvider);		
		
		// Enable OK Button as soon as an item is checked
		_listViewer.addCheckStateListener(new ICheckStateListener() {
			public void checkStateChanged(CheckStateChangedEvent event) {
				// The checked elements are counted after each user toggle, so OK is enabled
				// exactly while at least one row is checked.
				int nb = _listViewer.getCheckedElements().length;
				if(nb == 0) {
					getOkButton().setEnabled(false);					
				}
				else {
					getOkButton().setEnabled(true);					
				}
			}		
		});
		
		// The buttons are added after the table, so they appear below it.
		addSelectionButtons(composite);
		
		// The input must be loaded before the initial checks, because setChecked can only find
		// elements that are already in the table.
		initializeViewer();
		
		if (!getInitialElementSelections().isEmpty()) {
			checkInitialSelections();
		}

		// The sorter is applied last, which refreshes the loaded rows into sorted order.
		_listViewer.setSorter(_sorter);
		
		Dialog.applyDialogFont(composite);
		return composite;
	}

	/**
	 * Return the viewer
	 * @return the viewer
	 */
	protected CheckboxTableViewer getViewer() {
		return _listViewer;
	}

	/**
	 * Initialize the viewer
	 */
	private void initializeViewer() {
		_listViewer.setInput(_inputElement);
		_col1.pack();
		_col2.pack();		
	}
	
	/*
	 * @see org.eclipse.jface.dialogs.Dialog#okPressed()
	 */
	@Override
	protected void okPressed() {
		//setting the selection result to the result of the viewer
		Object[] children = _contentProvider.getElements(_inputElement);
		// If the provider returns null, no result is set and the dialog still closes with OK.
		if (children != null) {
			List<Object> list = new ArrayList<Object>();
			// The order follows the content provider, not the sorted table. For example, with
			// elements A, B and C where B and C are checked, the result is [B, C] even if the
			// sorter shows C first.
			for (int i = 0; i < children.length; i++) {
				Object element = children[i];
				if (_listViewer.getChecked(element)) {
					list.add(element);
				}
			}
			setResult(list);
		}
		// super.okPressed closes the dialog, so the result has to be collected before this call
		// while the table still exists.
		super.okPressed();	
	}
	
}
