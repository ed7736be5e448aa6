/*
 * Shows string elements in a resizable checkbox table under a filter field, with select-all and
 * deselect-all buttons, and returns the checked elements as the dialog result. Each edit of the
 * filter text turns the user's pattern into a case-insensitive regular expression through
 * ListFilter and replaces the viewer's input with the matching subset of the original array, which
 * stays in _inputElement. The JFace sequence builds the dialog area, then the button bar, then
 * createContents, which focuses the filter and applies preselection. The check listener, the two
 * buttons and checkInitialSelections switch the OK button to follow the checked state.
 */
package com.ibm.pdp.framework.dialogs;

import com.ibm.pdp.framework.PdpTool;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.dialogs.SelectionDialog;

/**
 * This dialog class provides support for leaf
 * elements (of type String) with a filter field. To be used as
 * follows :
 * <pre>
        ...
        {
			ListMultiSelectionFilteredDialog dialog =
				new ListMultiSelectionFilteredDialog(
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
public class ListMultiSelectionFilteredDialog extends SelectionDialog {
    private static final String SELECT_ALL = Messages.ListMultiSelectionFilteredDialog_SELECT_ALL;
    private static final String DESELECT_ALL = Messages.ListMultiSelectionFilteredDialog_DESELECT_ALL;
    private static final String DEFAULT_MESS = Messages.ListMultiSelectionFilteredDialog_DEFAULT_MESS;
    /**
     * Caption placed between the filter field and the table.
     */
    private static final String MATCHING_ITEMS = Messages.ListMultiSelectionFilteredDialog_MATCHING_ITEMS;
    private static final String ANY_CHARACTER_DEFINITION = Messages.ListMultiSelectionFilteredDialog_ANY_CHARACTER_DEFINITION;

    /**
     * The full, unfiltered input; filtering only swaps the viewer's input and never changes this
     * field.
     */
    protected Object _inputElement;
    protected boolean _preselectAllSelection = false ;
    protected ILabelProvider _labelProvider;
    protected IStructuredContentProvider _contentProvider;
    /**
     * Both are created in createDialogArea, and createContents relies on _filterText being set by
     * then.
     */
    protected Label _filterLabel = null;
    protected Text _filterText = null;
    protected ViewerComparator _sorter;
	protected CheckboxTableViewer _listViewer;

    public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2010, 2021.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    
    public ListMultiSelectionFilteredDialog(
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
        if (message != null) {
            // The message is the caller's text or the default, then two spaces, the wildcard note
            // and a period.
            setMessage(message + "  " + ANY_CHARACTER_DEFINITION + "."); //$NON-NLS-1$
        } else {
            setMessage(DEFAULT_MESS + "  " + ANY_CHARACTER_DEFINITION + "."); //$NON-NLS-1$
        }
        _preselectAllSelection = preselectAllSelection;
    }

	private void addSelectionButtons(Composite composite) {

		Composite buttonComposite = new Composite(composite, SWT.NONE);
		GridLayout layout = new GridLayout();
		// Zero columns to start because each createButton call adds one to its parent grid,
		// putting the two buttons in one row.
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
				// setAllChecked acts on the rows currently shown, so with a filter applied only
				// the matching elements get checked; OK is enabled here because programmatic
				// checks do not reach the check-state listener.
				_listViewer.setAllChecked(true);
                getOkButton().setEnabled(true);
			}
		};
		selectButton.addSelectionListener(listener);
        
		Button deselectButton = createButton(buttonComposite, IDialogConstants.DESELECT_ALL_ID, DESELECT_ALL, false);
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
     * Auto checks initial selection (which is defined through {@link #setInitialSelections(Object[])}). 
     */
    public void checkInitialSelections() {
        // OK ends enabled whenever the initial-selection list is non-empty, whether or not each
        // entry matched a row.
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
        // Runs before createContents, so OK starts disabled and preselection may enable it
        // afterwards.
        getOkButton().setEnabled(false); // Disable ok button because by default 
                                         // nothing is checked!
        return aControl;
    }

    @Override
	protected Control createContents(Composite parent) {
		Composite composite = (Composite) super.createContents(parent);
		// Puts the cursor in the filter field so the user can type a pattern at once.
		_filterText.forceFocus();
		initializeViewer();
		return composite;
	}
    
	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);		
	}

    @Override
    public void create() {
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

		_filterText = new Text(composite, SWT.SINGLE | SWT.BORDER);
		GridData textGD = new GridData(GridData.FILL_HORIZONTAL);
		textGD.grabExcessHorizontalSpace = true;
		_filterText.setLayoutData(textGD);
		// Text is set before the listener is attached, so no modify event fires here; the listener
		// would otherwise reach _listViewer, which is created further down.
		_filterText.setText("");  //$NON-NLS-1$
		_filterText.addModifyListener(new ModifyListener() {

			public void modifyText(ModifyEvent event) {
				Object source = event.getSource();
				if (source instanceof Text) {
					String s = ((Text) source).getText();
					// A non-array input yields an empty array, so the table empties as soon as the
					// text changes.
					Object[] newList = ListFilter.computeNewList(_inputElement, s);
					_listViewer.setInput(newList);
				}
			}
		});
		
		_filterLabel = new Label(composite, SWT.NONE);
		_filterLabel.setText(MATCHING_ITEMS);

		// The table prefers 300 by 300 pixels and keeps at least 50 by 50 when the window shrinks.
		_listViewer = CheckboxTableViewer.newCheckList(composite, SWT.SINGLE | SWT.BORDER | SWT.FULL_SELECTION);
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
                // Fired for user clicks on a row's check box; OK follows whether any shown row
                // remains checked.
                int nb = _listViewer.getCheckedElements().length;
                if (nb == 0) {
                    getOkButton().setEnabled(false);
                } else {
                    getOkButton().setEnabled(true);
                }
		    }});
		addSelectionButtons(composite);
		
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
		// The viewer starts with the full input, since the filter field is still empty at this
		// point.
		_listViewer.setInput(_inputElement);
		if (_preselectAllSelection && _inputElement instanceof Object[]) {
			setInitialSelections((Object[]) _inputElement);
		}
		// With _preselectAllSelection and an array input, every item starts checked; otherwise
		// the caller's initial selections are kept.
		if (!getInitialElementSelections().isEmpty()) {
            // Runs with or without preselection, so selections the caller set before open are
            // checked as well.
            checkInitialSelections();
        }
	}
	
    @Override
    protected void okPressed() {
    	// Walks the unfiltered elements, but an element hidden by the filter has no table row, so
    	// getChecked reports false and it is left out; the result follows provider order and stays
    	// unset when the provider returns null.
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

    /**
	 * This static inner class filters list depending on input pattern
	 */
	protected static class ListFilter {

		/**
		 * Non-string elements map to an empty name, so they are kept only when the pattern's regex
		 * matches empty text.
		 */
		protected static String getElementName(Object element) {
			String name = "";
			if (element instanceof String) {
				return (String) element;
			} else {
				return name;
			}
		}

		/**
		 * Returns the elements of the input array whose name matches the
		 * user pattern, ignoring case.
		 */
		protected static Object[] computeNewList(Object inputList, String filterPattern) {
			List<Object> newList = new ArrayList<Object>();
			if (inputList != null && inputList instanceof Object[]) {
				// matches() requires the whole name to fit the regex, not just a substring of it.
				String filterRegExp = PdpTool.transformUserPatternIntoRegex(filterPattern);
				// Case-insensitive, so a pattern typed in lower case also keeps upper-case names.
				Pattern pat = Pattern.compile(filterRegExp, Pattern.CASE_INSENSITIVE);
				Object[] inList = (Object[]) inputList;
				for (int i = 0; i < inList.length; i++) {
					Object obj = inList[i];
					String name = getElementName(obj);
					Matcher matcher = pat.matcher(name);
					if (matcher.matches()) {
						newList.add(obj);
					}
				}
			}
			// Returns a new array in input order; a null or non-array input gives an empty array,
			// never null.
			return newList.toArray();
		}
	}
}
