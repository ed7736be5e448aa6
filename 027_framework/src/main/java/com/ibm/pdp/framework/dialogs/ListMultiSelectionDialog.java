/*
 * Shows the elements supplied by a content provider as a resizable checkbox table with select-all
 * and deselect-all buttons, and returns the checked elements as the dialog result. create sets the
 * shell style; the JFace sequence then builds the dialog area, then the button bar, then finishes
 * in createContents, which feeds the input to the viewer and applies preselection once both the
 * table and the OK button exist. The check listener, the two buttons and checkInitialSelections
 * each switch the OK button on or off to follow the checked state. okPressed walks the provider's
 * elements and keeps those still checked.
 */
package com.ibm.pdp.framework.dialogs;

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
import org.eclipse.ui.dialogs.SelectionDialog;

/**
 * This dialog class provides support for checking several
 * elements of a list. To be used as
 * follows :
 * <pre>
        ...
        {
			ListMultiSelectionDialog dialog =
				new ListMultiSelectionDialog(
					page.getSite().getShell(),
					messageList,
					new ArrayContentProvider(),
					new LabelProvider(), 
                    "title",
                    "message conventions", 
					new ViewerSorter(),
					true); 
            dialog.setInitialSelections(initialSelections);
			
			if (dialog.open() == Window.OK) {
			}  
		}
        ...
 * </pre>
 */
public class ListMultiSelectionDialog extends SelectionDialog {
    private static final String SELECT_ALL = Messages.ListMultiSelectionDialog_SELECT_ALL;
    private static final String DESELECT_ALL = Messages.ListMultiSelectionDialog_DESELECT_ALL;
    private static final String DEFAULT_MESS = Messages.ListMultiSelectionDialog_DEFAULT_MESS;

    /**
     * Handed to the viewer unchanged and passed again to the content provider in okPressed.
     */
    protected Object _inputElement;
    /**
     * When true and the input is a non-empty array, every input element is checked as the dialog
     * opens.
     */
    protected boolean _preselectAllSelection = false ;
    protected ILabelProvider _labelProvider;
    protected IStructuredContentProvider _contentProvider;
    protected ViewerComparator _sorter;
    
	protected CheckboxTableViewer _listViewer;

    public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2011,2021.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    
    public ListMultiSelectionDialog(
        Shell shell,
        Object input,
        IStructuredContentProvider contentProvider,
        ILabelProvider labelProvider,
        String title,
        String message,
        ViewerComparator sorter,
        boolean preselectAllSelection) {
        super(shell) ;
        setTitle(title);
        _inputElement = input;
        _contentProvider = contentProvider;
        _labelProvider = labelProvider;
        _sorter = sorter;
        // A null message falls back to the default text; either way a period is appended, so "Pick
        // items" shows as "Pick items.".
        if (message != null) {
            setMessage(message + "."); //$NON-NLS-1$
        } else {
            setMessage(DEFAULT_MESS + "."); //$NON-NLS-1$
        }
        _preselectAllSelection = preselectAllSelection;
    }

	private void addSelectionButtons(Composite composite) {

		Composite buttonComposite = new Composite(composite, SWT.NONE);
		GridLayout layout = new GridLayout();
		// Starts at zero columns because each createButton call adds one column to its parent's
		// grid, which puts the two buttons side by side.
		layout.numColumns = 0;
		layout.marginWidth = 0;
		layout.horizontalSpacing = convertHorizontalDLUsToPixels(IDialogConstants.HORIZONTAL_SPACING);
		buttonComposite.setLayout(layout);
		buttonComposite.setLayoutData(
				new GridData(SWT.END, SWT.TOP, true, false));

		Button selectButton = createButton(buttonComposite, IDialogConstants.SELECT_ALL_ID, SELECT_ALL, false);
		SelectionListener listener = new SelectionAdapter() {
		    @Override
            public void widgetSelected(SelectionEvent e) {
				// OK is enabled here directly because setAllChecked changes rows programmatically
				// and does not reach the check-state listener.
				_listViewer.setAllChecked(true);
                getOkButton().setEnabled(true);
			}
		};
		selectButton.addSelectionListener(listener);
        
		Button deselectButton = createButton(buttonComposite, IDialogConstants.DESELECT_ALL_ID, DESELECT_ALL, false);
		listener = new SelectionAdapter() {
		    @Override
            public void widgetSelected(SelectionEvent e) {
				// Likewise disables OK itself, since unchecking every row leaves nothing to
				// return.
				_listViewer.setAllChecked(false);
                getOkButton().setEnabled(false);
			}
		};
		deselectButton.addSelectionListener(listener); 
	}
    
    /**
     * Auto checks initial selection (which is defined through {@link #setInitialSelections(Object[])}).
     */
    public void checkInitialSelections() {
        // OK ends enabled whenever the initial-selection list is non-empty, whether or not
        // setChecked found a matching row for each entry.
        Iterator<?> itemsToCheck = getInitialElementSelections().iterator();
        boolean enabled = false;
		while (itemsToCheck.hasNext()) {
			_listViewer.setChecked(itemsToCheck.next(), true);
            enabled = true;
		}
        getOkButton().setEnabled(enabled);
	}

    @Override
    protected Control createButtonBar(Composite parent) {
        Control aControl = super.createButtonBar(parent);
        // The button bar is built after the dialog area, so OK starts disabled here and
        // initializeViewer may enable it afterwards.
        getOkButton().setEnabled(false); // Disable ok button because by default, nothing is checked!
        return aControl;
    }

    @Override
	protected Control createContents(Composite parent) {
		// The superclass builds the dialog area and button bar first, so both _listViewer and the
		// OK button exist when initializeViewer runs.
		Composite composite = (Composite) super.createContents(parent);
		initializeViewer();
		return composite;
	}
    
	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);		
	}

    @Override
    public void create() {
        // RESIZE lets the fill-both table grow with the window; the style has to be set before
        // super.create builds the shell.
        setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE);
        super.create();
    }

    @Override
	protected Control createDialogArea(Composite parent) {
        Composite composite = (Composite) super.createDialogArea(parent);
		
		GridLayout layout = new GridLayout();
		composite.setLayout(layout);		
        
        // Initialize font and dialog units (strange).
        initializeDialogUnits(composite);
		createMessageArea(composite);
		_listViewer = CheckboxTableViewer.newCheckList(composite, SWT.SINGLE | SWT.BORDER | SWT.FULL_SELECTION);
		// The table prefers 300 by 300 pixels and keeps at least 50 by 50 when the window shrinks.
		GridData data = new GridData(GridData.FILL_BOTH);
		data.minimumHeight = 50;
		data.minimumWidth = 50;
		data.widthHint = 300;
		data.heightHint = 300;
		_listViewer.getTable().setLayoutData(data);

		_listViewer.setLabelProvider(_labelProvider);
		_listViewer.setContentProvider(_contentProvider);
		_listViewer.addCheckStateListener(new ICheckStateListener() {
            public void checkStateChanged(CheckStateChangedEvent event) {
                // Fired for user clicks on a row's check box; OK follows whether any row remains
                // checked.
                int nb = _listViewer.getCheckedElements().length;
                if (nb == 0) {
                    getOkButton().setEnabled(false);
                } else {
                    getOkButton().setEnabled(true);
                }
		    }});
		addSelectionButtons(composite);
		
		// A null comparator leaves rows in provider order.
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
		return _listViewer;
	}

	private void initializeViewer() {
		_listViewer.setInput(_inputElement);
		// An array input replaces any initial selections set by the caller with the whole input,
		// so with preselection on every row starts checked and with it off no row is checked at
		// open.
		if (_inputElement instanceof Object[]) {
			setInitialSelections((Object[]) _inputElement);
		}
		if (_preselectAllSelection && !getInitialElementSelections().isEmpty()) {
            checkInitialSelections();
        }
	}
	
    @Override
    protected void okPressed() {
    	// The result is rebuilt in provider order rather than table sort order, keeping only
    	// elements whose row is checked; if the provider returns null no result is set before the
    	// dialog closes.
    	Object[] children = _contentProvider.getElements(_inputElement);
        if (children != null) {
        	List<Object> list = new ArrayList<Object>();
            for (int i = 0; i < children.length; i++) {
                Object element = children[i];
                boolean elementChecked = _listViewer.getChecked(element);
                if (elementChecked)
                list.add(element);
            }
        	setResult(list) ;
        }
        super.okPressed();
    }
}
