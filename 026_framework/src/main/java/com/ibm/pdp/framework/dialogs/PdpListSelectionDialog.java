package com.ibm.pdp.framework.dialogs;

import com.ibm.pdp.framework.PdpPlugin;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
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
 * A selection dialog with a checkbox table. Its result is the checked elements, in the order the
 * content provider gives them.
 */
public class PdpListSelectionDialog extends SelectionDialog {

	private static String SELECT_ALL = "SELECT_ALL";
	private static String DESELECT_ALL = "DESELECT_ALL";
	
	private static String INSTANCES = "INSTANCES";
	private static String LABELS = "LABELS";

	private static String DEFAULT_MESS = "DEFAULT_MESS";
	
	// the root input element whose contents are displayed in the list
	protected Object _inputElement;

	// providers for populating this dialog
	protected ILabelProvider _labelProvider;

	protected IStructuredContentProvider _contentProvider;
	protected CheckboxTableViewer _listViewer;

  	// sizing constants
  	private final static int SIZING_SELECTION_WIDGET_HEIGHT = 300;
  	private final static int SIZING_SELECTION_WIDGET_WIDTH = 400;
	
	/**
	 * Creates a list selection dialog.
	 * @param parentShell
	 * @param input
	 * @param contentProvider
	 * @param labelProvider
	 * @param title
	 * @param message
	 */
	public PdpListSelectionDialog(
		Shell parentShell, Object input, IStructuredContentProvider contentProvider,
		ILabelProvider labelProvider, String title, String message)
	{
		super(parentShell);
		setTitle(title);

		_inputElement = input;
		_contentProvider = contentProvider;
		_labelProvider = labelProvider;
		
		// A null message is replaced by the localized default message.
		if (null != message)
			setMessage(message);
		else
			setMessage(getString(DEFAULT_MESS)); // default message
	}


	/*
	 * Add the selection and deselection buttons to the dialog.
	 * @param composite
	 */
	private void addSelectionButtons(Composite composite) {
		Composite buttonComposite = new Composite(composite, SWT.NONE);
		GridLayout layout = new GridLayout();
		// createButton adds one column to its parent's GridLayout for each button, so the count
		// must start at zero to give one column per button.
		layout.numColumns = 0;
		layout.marginWidth = 0;
		layout.horizontalSpacing = convertHorizontalDLUsToPixels(IDialogConstants.HORIZONTAL_SPACING);
		buttonComposite.setLayout(layout);
		buttonComposite.setLayoutData(
			new GridData(SWT.END, SWT.TOP, true, false));

		Button selectButton = createButton(
			buttonComposite,
			IDialogConstants.SELECT_ALL_ID,
			getString(SELECT_ALL),
			false);

		SelectionListener listener = new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				_listViewer.setAllChecked(true);
				getOkButton().setEnabled(_listViewer.getCheckedElements().length > 0);
			}
		};
		selectButton.addSelectionListener(listener);

		Button deselectButton = createButton(
			buttonComposite,
			IDialogConstants.DESELECT_ALL_ID,
			getString(DESELECT_ALL),
			false);

		listener = new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				_listViewer.setAllChecked(false);
				getOkButton().setEnabled(false);
			}
		};
		deselectButton.addSelectionListener(listener);
	}

	/*
	* Check the initial selections.
	*/
	private void checkInitialSelections() {
		Iterator itemsToCheck = this.getInitialElementSelections().iterator();

		while (itemsToCheck.hasNext()) {
			_listViewer.setChecked(itemsToCheck.next(), true);
		}
	}

	/**
	 * @see Dialog#createButtonBar(org.eclipse.swt.widgets.Composite)
	 */
	protected Control createButtonBar(Composite parent) {
		// This runs after createDialogArea, so any initial checks have already been set. OK starts
		// enabled only if some element is already checked; the check-state listener updates it after.
		Control buttonBar = super.createButtonBar(parent);

		// initially OK is disabled unless items are already checked
		this.getOkButton().setEnabled(_listViewer.getCheckedElements().length > 0);

		return buttonBar;
	}

	protected Control createContents(Composite parent) {
		Composite composite = (Composite) super.createContents(parent);
		return composite;
	}

	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
	}

	/**
	 * The style must be set before super.create() builds the shell, or the shell is built without
	 * it.
	 */
	public void create() {
		// create shell to support resizing
		setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE);
			
		super.create();
	}
	
	
	/*
	 * Create the list viewer in the dialog area.
	 */
	protected Control createDialogArea(Composite parent) {
		
		Composite composite = (Composite) super.createDialogArea(parent);
		
		// Dialog-unit conversions use font metrics taken from this composite, so this must run
		// before them.
		initializeDialogUnits(composite);

		createMessageArea(composite);
		
		// Create the list viewer
		_listViewer = CheckboxTableViewer.newCheckList(
			composite, SWT.BORDER);
		
		GridData gd = new GridData(GridData.FILL_BOTH);
		gd.heightHint = SIZING_SELECTION_WIDGET_HEIGHT;
		gd.widthHint = SIZING_SELECTION_WIDGET_WIDTH;
		_listViewer.getTable().setLayoutData(gd);

		// setup the table layout
		Table table = _listViewer.getTable();
		
		table.setHeaderVisible(true);
		TableColumn tableColumn = new TableColumn(table, SWT.LEFT);
		tableColumn.setText(getString(INSTANCES));
		tableColumn.setWidth(150);

		tableColumn = new TableColumn(table, 16388);
		tableColumn.setText(getString(LABELS));
		tableColumn.setWidth(250);

		// set providers
		_listViewer.setLabelProvider(_labelProvider);
		_listViewer.setContentProvider(_contentProvider);

		// handle checking state
		_listViewer.addCheckStateListener(new ICheckStateListener() {
			// OK is enabled exactly when at least one element is checked.
			public void checkStateChanged(CheckStateChangedEvent event) {
				Object[] selection = _listViewer.getCheckedElements();

				if (selection.length == 0) {
					// no items are selected, so disable the OK button
					getOkButton().setEnabled(false);
				} else {
					getOkButton().setEnabled(true);
				}
			}
		});

		// set the input and any selections
		initializeViewer();

		if (!this.getInitialElementSelections().isEmpty()) {
			// at least one item is initially checked
			checkInitialSelections();
		}

		Dialog.applyDialogFont(composite);

		return composite;
	}

	/**
	 * Return this dialog's list viewer.
	 *
	 * @return Viewer
	 */
	protected CheckboxTableViewer getViewer() {
		return _listViewer;
	}

	/** 
	 * Set this dialog's list viewer input.
	 */
	private void initializeViewer() {
		_listViewer.setInput(_inputElement);
	}
	
	/*   
	* @see org.eclipse.jface.dialogs.Dialog#okPressed()
	*/
	protected void okPressed() 
	{	
		// get all the viewer's elements
		Object [] allItems = _contentProvider.getElements(_inputElement);
		
		if (null != allItems)
		{
		    // get all the viewer's checked elements
		    ArrayList selItems = new ArrayList();
		    for (int i = 0; i < allItems.length; ++i)
		    {
		    	Object item = allItems[i];
		    	if(_listViewer.getChecked(item))
		    	{
		    		selItems.add(item);
		    	}
		    }
		    setResult(selItems);
		}
		super.okPressed();
	}


	/**
	 * Keys get the class simple name as a prefix, so SELECT_ALL is looked up as
	 * "PdpListSelectionDialog.SELECT_ALL".
	 */
	private String getString(String key) {
		String keyPrefix = PdpListSelectionDialog.class.getSimpleName() + ".";		
		return PdpPlugin.getString(keyPrefix + key);
	}

}
