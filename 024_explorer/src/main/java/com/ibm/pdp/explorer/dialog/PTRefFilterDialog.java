/*
 * Shows a resizable dialog with a check list of the three reference filter labels, checked from a
 * bit mask passed to the constructor, and turns the checked labels back into that mask when OK is
 * pressed. The mask uses 1 for design-on-design, 2 for generated-on-design and 4 for
 * generated-on-generated, matching the constants in PTRefFilterAction. createDialogArea builds the
 * label, the list and the Select all / Deselect all buttons, then setInput fills and checks the
 * list. Callers should read getFilterMode only after open returns; until OK is pressed it still
 * holds the mask that was passed in.
 */
package com.ibm.pdp.explorer.dialog;

import com.ibm.pdp.explorer.view.PTViewLabel;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * Dialog for selecting which reference types are displayed.
 *
 */
public class PTRefFilterDialog extends Dialog {

	
  public static final String                copyright         = "Licensed Materials - Property of Examplesoft\n" //$NON-NLS-1$
                                                                + "5724-T07\n" //$NON-NLS-1$
                                                                + "(C) Copyright Examplesoft Ltd. 2010, 2012.   All rights reserved.\n" //$NON-NLS-1$
                                                                + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd."; //$NON-NLS-1$
	
	/**
	 * Check list whose elements are the label strings from _inputArray, so checking and reading
	 * entries works by label equality.
	 */
	private CheckboxTableViewer _cbtvViewer;
	// select all
	private Button _pbAll;
	// select none
	private Button _pbNone;
	
	/**
	 * Bit mask of the reference kinds to show; set by the constructor, rebuilt by okPressed and
	 * returned by getFilterMode.
	 */
	private int _filterMode;
	/**
	 * Holds the three labels in bit order: index 0 is bit 1, index 1 is bit 2 and index 2 is bit
	 * 4.
	 */
	private String[] _inputArray;

	
	/**
	 * Constructor
	 * 
	 */
	public PTRefFilterDialog(Shell parentShell, int filterMode) {
		super(parentShell);
		// Adds SWT.RESIZE to the default style so the user can enlarge the dialog, and the list
		// fills the extra space.
		setShellStyle(getShellStyle()|SWT.RESIZE);

		_filterMode = filterMode;
		_inputArray = new String[3];
		_inputArray[0] = PTViewLabel.getString(PTViewLabel._REF_FILTER_DESIGN_DESIGN);
		_inputArray[1] = PTViewLabel.getString(PTViewLabel._REF_FILTER_GENERATED_DESIGN);
		_inputArray[2] = PTViewLabel.getString(PTViewLabel._REF_FILTER_GENERATED_GENERATED);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(PTDialogLabel.getString(PTDialogLabel._REFERENCE_FILTER_DIALOG_TITLE));
	}

	/**
	 * Overrides method from Dialog
	 * 
	 * This methods adds the label, the relation list and the buttons
	 * to the composite.
	 * 
	 * @param parent
	 *          the parent composite
	 * @return Control the dialog's underlying composite
	 */

	protected Control createDialogArea(Composite parent) {
		Composite composite = (Composite) super.createDialogArea(parent);

		//
		// parent composite (inherits from determining width from parent's layout)
		//
		String label = PTDialogLabel.getString(PTDialogLabel._RELATIONS);
		PTWidgetTool.createLabel(composite, label);
		
		// Dialog contents: list and buttons
		createListGroup(composite);	
		createButtonGroup(composite);
		
		// Must run after createListGroup, because it sets input on the viewer created there.
		setInput();
		return composite;
	}
	
	protected String getContextId() {
		return "";
	}
	
	/**
	 * Create the list containing all relation types
	 * 
	 * @param parent
	 */
	private void createListGroup(Composite parent) {
		Composite listAndButtonComposite = PTWidgetTool.createComposite(parent, 1, false);
		GridData gd = new GridData(SWT.FILL, SWT.FILL, true, true);
		listAndButtonComposite.setLayoutData(gd);
		
		_cbtvViewer = CheckboxTableViewer.newCheckList(listAndButtonComposite, SWT.BORDER | SWT.TOP);
		_cbtvViewer.setContentProvider(new ArrayContentProvider());
		gd = new GridData(SWT.FILL, SWT.FILL, true, true);
		// Gives the list an initial size of 250 by 200 pixels; FILL alignment with grab lets it
		// grow when the dialog is resized.
		gd.widthHint = 250;
		gd.heightHint = 200;
		_cbtvViewer.getControl().setLayoutData(gd);
		// Re-evaluates the OK button on every check change; isDialogComplete returns true, so OK
		// stays enabled.
		_cbtvViewer.addCheckStateListener(new ICheckStateListener() {
			
			public void checkStateChanged(CheckStateChangedEvent event) {
				boolean isComplete = isDialogComplete();
				getButton(IDialogConstants.OK_ID).setEnabled(isComplete);
			}
		});
		
	}
	
	/**
	 * Create the button group
	 * 
	 * @param parent
	 */
	private void createButtonGroup(Composite parent) {
		// Two columns put the push buttons side by side; SWT.END with horizontal grab right-aligns
		// the pair.
		Composite buttonComposite = PTWidgetTool.createComposite(parent, 2, false);
		
    GridData gd = new GridData(SWT.END, SWT.FILL, true, false);
		buttonComposite.setLayoutData(gd);
		//
		// create select all and deselect all buttons
		//
    String pbLabel = PTDialogLabel.getString(PTDialogLabel._SELECT_ALL);
		_pbAll = PTWidgetTool.createPushButton(buttonComposite, pbLabel, true);
		_pbAll.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent event) {
			    handleButtonSelected(event);
			}
		});
		pbLabel = PTDialogLabel.getString(PTDialogLabel._DESELECT_ALL);
		_pbNone = PTWidgetTool.createPushButton(buttonComposite, pbLabel, true);
		_pbNone.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				handleButtonSelected(event);
			}
		});
	}
	
	/**
	 * This method handles the selection of the select all and deselect all buttons.
	 */
	public void handleButtonSelected(SelectionEvent event) {
	    // Both buttons share this handler; the event source picks the action, and events from any
	    // other widget are ignored.
	    if  (event.widget == _pbAll) {
	      _cbtvViewer.setCheckedElements(_inputArray);
	      _cbtvViewer.refresh();
	      boolean isComplete = isDialogComplete();
	      getButton(IDialogConstants.OK_ID).setEnabled(isComplete);
	    } else if (event.widget == _pbNone) {
	      _cbtvViewer.setCheckedElements(new Object[] {});
        _cbtvViewer.refresh();
        boolean isComplete = isDialogComplete();
        getButton(IDialogConstants.OK_ID).setEnabled(isComplete);
	    }
	}

	/**
	 * Populates the table with list of references types
	 */
	private void setInput() {
		_cbtvViewer.setInput(_inputArray);
		// Tests each bit separately; for example, mode 6 (binary 110) checks the second and third
		// labels and leaves the first unchecked. Bits above 4 have no effect.
		if ((_filterMode & 1) == 1)
			_cbtvViewer.setChecked((PTViewLabel.getString(PTViewLabel._REF_FILTER_DESIGN_DESIGN)), true);
		if ((_filterMode & 2) == 2)
			_cbtvViewer.setChecked((PTViewLabel.getString(PTViewLabel._REF_FILTER_GENERATED_DESIGN)), true);
		if ((_filterMode & 4) == 4)
			_cbtvViewer.setChecked((PTViewLabel.getString(PTViewLabel._REF_FILTER_GENERATED_GENERATED)), true);
	}
	
  /**
   * @see Dialog#okPressed()
   */
  protected void okPressed() {
    // get selected elements
  	_filterMode = 0;
    // The mask is cleared, then rebuilt by adding the bit of each checked label; for example,
    // first and third checked gives 1 + 4 = 5, and none checked gives 0. The labels are fetched
    // with the same keys the constructor used, so they equal the viewer's elements.
    Object[] checkedList = _cbtvViewer.getCheckedElements();
    for (Object checked : checkedList) {
    	String filter = (String)checked;
    	if (filter.equals(PTViewLabel.getString(PTViewLabel._REF_FILTER_DESIGN_DESIGN)))
    		_filterMode ++;
    	if (filter.equals(PTViewLabel.getString(PTViewLabel._REF_FILTER_GENERATED_DESIGN)))
    		_filterMode  = _filterMode + 2;
    	if (filter.equals(PTViewLabel.getString(PTViewLabel._REF_FILTER_GENERATED_GENERATED)))
    		_filterMode = _filterMode + 4;
    }
    // Called last, so the dialog closes with return code OK only after _filterMode holds the new
    // mask.
    super.okPressed();
  }
  
  public int getFilterMode() {
  	return _filterMode;
  }

	
	private boolean isDialogComplete(){
		return true;
	}
}
