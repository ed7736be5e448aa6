/*
 * Provides a JFace wizard page where the user enters the reference and action of a screen
 * function, reading and writing the FunctionModel held by the owning FunctionWizard. The function
 * code in that model decides the layout. Function "20" shows a data element field, "30" and "65"
 * show only a category and force insertion after, and every other code shows a segment field plus
 * a category. createControl builds the widgets, loads the model and then registers listeners. Each
 * later widget event passes through handleEvent, which validates the page with isPageComplete and
 * refreshes the wizard buttons. saveDataToModel writes the reference and the action code (*P, *A
 * or *R) back to the model.
 */
package com.ibm.pdp.pacbase.wizards;

import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.pacbase.util.IPacFunctionConstants;
import com.ibm.pdp.mdl.pacbase.util.PacFunctionCheckingUtilities;
import com.ibm.pdp.pacbase.PdpPacbasePlugin;

import java.util.ArrayList;
import java.util.StringTokenizer;

import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

public class ScreenFunctionPage extends WizardPage implements IPacFunctionConstants,Listener, IFunctionWizardPage{
	
	public static final String copyright ="" +
			"Licensed Materials - Property of IBM\n" +
			"5725-H03\n" +
			"(C) Copyright IBM Corp. 2013, 2018.   All rights reserved.\n" +
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    private Composite _composite;
    private Composite _refCompo;
    protected Text _dataElementCode;
    protected Text _segmentCode;
    private Label _categoryLabel;
    private Label _dataElementLabel;
    protected Label _functionLabel;
    private Label _levelLabel;
    private Label _segmentLabel;
    private Group _actionsGroup;
    protected Button _dataElementSelection;
    protected Button _insertAfterButton;
    protected Button _insertBeforeButton;
    protected Button _replaceButton;
    protected Button _segmentSelection;
    protected Combo _cbbCategory;
    /**
     * Allowed categories that do not start with "$"; they fill the combo and are the only plain
     * values isPageComplete accepts.
     */
    private String[] _predefinedCategories = {"A", "R", "Z"};
  
    /**
     * Help context id passed to setHelpMechanism for the page composite.
     */
    private String CONTEXT_ID_FOR_HELP = "Macro_wiz_dial";
    
    /**
     * Screen function wizard page
     * @param pageName the page name, also used as the title
     */
    public ScreenFunctionPage(String pageName) {
        super(pageName);
        // Initial title only; init replaces it with a title that matches the model's function
        // code.
        setTitle(pageName);
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
     */
    public void createControl(Composite parent) {
        // Single-column root composite; groups and the reference grid stack vertically inside it.
        _composite = PTWidgetTool.createComposite(parent, 1, false);
        PdpPacbasePlugin.setHelpMechanism(_composite, CONTEXT_ID_FOR_HELP);
        
        createFunctionGroup(_composite);
        
        // Three-column grid, so each reference row is a label, an input and a browse button. The
        // category row uses a label and a combo plus blank filler labels.
        _refCompo = PTWidgetTool.createComposite(_composite, 3, false);
        PTWidgetTool.createLabel(_refCompo, "", 6);
        createDataElementControls(_refCompo);
        createSegmentControls(_refCompo);
        createCategoryControls(_refCompo);
        // Trailing blank filler in the reference grid.
        PTWidgetTool.createLabel(_refCompo, "");
        ((GridData)_refCompo.getLayoutData()).exclude = true;

        PTWidgetTool.createLabel(_composite, "");
       
        // Action group; its radio buttons share this parent, so SWT keeps them mutually exclusive.
        _actionsGroup = PTWidgetTool.createGroup(_composite, 4, Messages.ACTION_TYPE);
        createActionsRadioButtonsGroup(_actionsGroup);
        ((GridData)_actionsGroup.getLayoutData()).exclude = true;
        
        createOthersGroups(_composite);

        // init runs before initDataWithModel, so the insert-after choice forced for F30/F65 is in
        // place before any saved action from the model is applied on top.
        init();
        initDataWithModel();

        // Starts the page with no message, although the fields may still be incomplete.
        setErrorMessage(null);
        setMessage(null);
        setControl(_composite);

        // Listeners are registered last, so the setText and setSelection calls made while loading
        // the model do not trigger handleEvent.
        initListeners();
    }

    /**
     * @param parent
     */
    private void createCategoryControls(Composite parent) {
        // Blank labels on each side of the category row keep the three-column grid aligned.
        PTWidgetTool.createLabel(parent, " ", 3);
        _categoryLabel = PTWidgetTool.createLabel(parent, Messages.CATEGORY);

        _cbbCategory = PTWidgetTool.createDropDownCombo(parent);
        // The combo shows all three predefined categories without scrolling and starts on "A".
        // initDataWithModel later overwrites this text from the model.
        _cbbCategory.setItems(_predefinedCategories);
        _cbbCategory.setVisibleItemCount(_predefinedCategories.length);
        _cbbCategory.select(0);
        PTWidgetTool.createLabel(parent, " ", 3);
    }
 
    /**
     * Create the Label Group
     * 
     * @param parent
     */
    private void createFunctionGroup(Composite parent){
        PTWidgetTool.createLabel(parent, "", 2);
        
        // Four-column group, so the sub-function and level caption/value pairs sit on one row.
        Group element = PTWidgetTool.createGroup(parent, 4, "");
        
        PTWidgetTool.createLabel(element, Messages.SUB_FUNCTION_CODE + ": ");
        // Filled by initFunctionDatasFromModel with the function and sub-function codes joined.
        _functionLabel = PTWidgetTool.createLabel(element, "");
        ((GridData)_functionLabel.getLayoutData()).grabExcessHorizontalSpace = true;
        
        PTWidgetTool.createLabel(element, Messages.LEVEL + ": ");
        _levelLabel = PTWidgetTool.createLabel(element, "");
        ((GridData)_levelLabel.getLayoutData()).grabExcessHorizontalSpace = true;
    }
    
    /**
     * @param element
     */
    private void createActionsRadioButtonsGroup(Composite element){
        
        // All three buttons start unselected, so isPageComplete reports a missing action until one
        // is chosen or init forces insert-after.
        _insertBeforeButton = PTWidgetTool.createRadioButton(element, Messages.INSERTION_BEFORE, false);
        _insertAfterButton = PTWidgetTool.createRadioButton(element, Messages.INSERTION_AFTER, false);
        _replaceButton = PTWidgetTool.createRadioButton(element, Messages.REPLACE, false);

    }
    
    /**
     * Create the controls to type a segment code
     * 
     * @param element
     */
    private void createSegmentControls(Composite element){
        
    	_segmentLabel = PTWidgetTool.createLabel(element, Messages.SEGMENT_CODE);
        _segmentCode = PTWidgetTool.createTextField(element, false, false);
        // Four characters at most, which matches the length rule for segment codes in
        // isPageComplete.
        _segmentCode.setTextLimit(4);
        _segmentSelection = PTWidgetTool.createPushButton(element, Messages.BROWSE_BUTTON, true);

    }
    
    /**
     * Create the controls to type a data element code
     * 
     * @param element
     */
    private void createDataElementControls(Composite element){
        
    	_dataElementLabel = PTWidgetTool.createLabel(element, Messages.DATA_ELEMENT_CODE);
        _dataElementCode = PTWidgetTool.createTextField(element, false, false);
        // Data element codes are limited to six characters.
        _dataElementCode.setTextLimit(6);
        _dataElementSelection = PTWidgetTool.createPushButton(element, Messages.BROWSE_BUTTON, true);

    }

    
	/**
	 * create Data details
	 * @param parent
	 */
	protected void createOthersGroups(Composite parent) {
		// to be overridden
	}

	/**
	 * Exclude the data element controls
	 * 
	 * @param exclude flag for excluding
	 */
	private void setDataElementControlsExclude(Boolean exclude){
		((GridData)_dataElementCode.getLayoutData()).exclude = exclude;
		((GridData)_dataElementLabel.getLayoutData()).exclude = exclude;
		((GridData)_dataElementSelection.getLayoutData()).exclude = exclude;
	}

	/**
	 * Exclude the segment controls
	 * 
	 * @param exclude flag for excluding
	 */
	private void setSegmentControlsExclude(Boolean exclude){
		((GridData)_segmentCode.getLayoutData()).exclude = exclude;
		((GridData)_segmentLabel.getLayoutData()).exclude = exclude;
		((GridData)_segmentSelection.getLayoutData()).exclude = exclude;
	}
	
	/**
	 * Exclude the category controls
	 * 
	 * @param exclude flag for excluding
	 */
	private void setCategoryControlsExclude(Boolean exclude){
		((GridData)_categoryLabel.getLayoutData()).exclude = exclude;
		((GridData)_cbbCategory.getLayoutData()).exclude = exclude;
	}
	
    /**
     * Populate with the predefined data
     */
    private void init(){
        // The cast requires the page to be hosted by a FunctionWizard; every other method reads
        // the shared model the same way.
        FunctionModel dataModel = ((FunctionWizard)getWizard()).getDataModel();
        
        ((GridData)_refCompo.getLayoutData()).exclude = false;
        ((GridData)_actionsGroup.getLayoutData()).exclude = false;
        // All three actions are re-enabled first because the F30/F65 branch disables two of them
        // and init runs again each time the page is shown.
        _insertAfterButton.setEnabled(true);
        _insertBeforeButton.setEnabled(true);
        _replaceButton.setEnabled(true);
        
        // F20 references a data element only, so the segment and category rows are hidden.
        if (dataModel.getFunction().equals("20")) {
        	setTitle(Messages.F20_TITLE);
        	setDataElementControlsExclude(false);
        	setSegmentControlsExclude(true);
        	setCategoryControlsExclude(true);
        }
        else if (dataModel.getFunction().equals("30") || dataModel.getFunction().equals("65")){
        	// F30 and F65 share a layout with only the category visible and differ only in their
        	// title.
        	if(dataModel.getFunction().equals("30")) {
        		setTitle(Messages.F30_TITLE);
        	} else {
        		setTitle(Messages.F65_TITLE);
        	}
        	setCategoryControlsExclude(false);
        	setDataElementControlsExclude(true);
        	setSegmentControlsExclude(true);
        	//F30/F65 have only 1 possible action and it is insertion after
            _insertAfterButton.setEnabled(true);
            // Selecting insert-after here also satisfies the action check in isPageComplete with
            // no user input.
            _insertAfterButton.setSelection(true);
            _insertBeforeButton.setEnabled(false);
            _insertBeforeButton.setSelection(false);
            _replaceButton.setEnabled(false);
            _replaceButton.setSelection(false);
        } else {
        	// Any other code that is not 35 or 25, including 80, gets the F60 title.
        	if(dataModel.getFunction().equals("35")) {
        		setTitle(Messages.F35_TITLE);
        	} else if(dataModel.getFunction().equals("25")){
        		setTitle(Messages.F25_TITLE);
        	} else {
        		setTitle(Messages.F60_TITLE);
        	}
    		

        	// Segment and category rows are shown and the data element row is hidden.
        	setSegmentControlsExclude(false);
        	setCategoryControlsExclude(false);
        	setDataElementControlsExclude(true);
        }
        
        //Update display
        Control childs [] = _refCompo.getChildren();

        // Re-lays out the reference grid so the new exclude flags take effect.
        _composite.layout(childs);
        
        // Exclusion only removes a control from the layout calculation, so each excluded control
        // must also be hidden explicitly, and each included one shown again.
        for (int i = 0; i < childs.length; i++) {
			Control child = childs[i];
			child.setVisible(!((GridData)child.getLayoutData()).exclude);
		}
        _composite.redraw();
    }

    /**
     * Called for every event from the widgets registered in initListeners.
     */
    public void handleEvent(Event event) {
    	handleEventForScreenPage(event);
		// isPageComplete also sets or clears the page error message as a side effect.
		setPageComplete(isPageComplete());
		// Lets the wizard re-read page completion and enable or disable Finish.
		getWizard().getContainer().updateButtons();
	}

	/**
	 * Handle events for page screen
	 * @param event
	 */
	protected void handleEventForScreenPage(Event event) {
		 // Opens a selection dialog filtered by the DataElement type name. A null result leaves
		 // the field as it was. Setting the text fires Modify, which runs handleEvent again.
		 if (event.widget == _dataElementSelection){
	            PTElement selectedElement = ((FunctionWizard)getWizard()).openSelectionDialog(DataElement.class.getSimpleName()); 
	            
	            if (selectedElement != null){
	                _dataElementCode.setText(selectedElement.getName());
	            }    
	        }
	        else if (event.widget == _segmentSelection){
	            // Same flow as the data element case, but for DataAggregate elements, whose name
	            // becomes the segment code.
	            PTElement selectedElement = ((FunctionWizard)getWizard()).openSelectionDialog(DataAggregate.class.getSimpleName());
	            
	            if (selectedElement != null){
	                _segmentCode.setText(selectedElement.getName());
	            }
	        }
	        else if (event.widget == _cbbCategory && event.type == SWT.Selection) { 
	            // An index of -1 means nothing is selected, so the text is left untouched.
	            int index = _cbbCategory.getSelectionIndex();
	            if (index >= 0) {
	            	_cbbCategory.setText(_cbbCategory.getItem(index));
				}
	        }
           
	}
    
    /**
     * The page is always the last one: it never offers Next and has no next page.
     */
    public boolean canFlipToNextPage() {
        return false;
    }

    public IWizardPage getNextPage() {
        return null;
    }

    /**
     * Checks run in a fixed order and the first failure sets its message and returns false.
     * Success clears the message.
     */
    public boolean isPageComplete() {
        
		FunctionModel dataModel = ((FunctionWizard)getWizard()).getDataModel();
		// F20 only requires a non-blank data element code.
		if (dataModel.getFunction().equals("20")){
		    if (_dataElementCode.getText().trim().length() == 0) {
		        setErrorMessage(Messages.DATA_ELEMENT_CODE + ": " + Messages.DATA_REQUIRED);
		        return false;
		    }
		}
		else if (dataModel.getFunction().equals("25") || dataModel.getFunction().equals("35") || dataModel.getFunction().equals("60") || (dataModel.getFunction().equals("80") && isF80WithReference(dataModel))) {
		    // F25, F35, F60 and any F80 that keeps a reference require a segment code.
		    String segmentName = _segmentCode.getText().trim();

		    if (segmentName.length() == 0) {
		        setErrorMessage(Messages.SEGMENT_CODE + ": " + Messages.DATA_REQUIRED);
		        return false;
		    }else if (  (segmentName.contains("$") && segmentName.length() != 2 && segmentName.length() != 4)
		    		      ||
		    	        (!(segmentName.startsWith("$") )&& segmentName.length() != 4)
		              )
		    {
		    	// A code containing "$" must be 2 or 4 characters, and one not starting with "$"
		    	// must be 4. For example "AB12" and "$A" pass, while "ABC" and "$AB" fail.
		    	setErrorMessage(Messages.SEGMENT_CODE + ": " + Messages.LENGTH_INVALID);
		        return false;
		    }
		    else if(segmentName.contains("$")){
		    	// Codes that pass the length rule and contain "$" are also checked for $-parameter
		    	// syntax by the shared utility, with null as its second argument.
		    	boolean wellFormed = PacFunctionCheckingUtilities.isParameterWithDollarWellFormed(segmentName, null);
		    	
		    	if (!wellFormed) {
		    		setErrorMessage(Messages.SEGMENT_CODE + ": " + Messages.DATA_INVALID);
			        return false;
				}
		    	
		    }
		}
		
		// The category is checked for every function except 20 and 80. A blank category passes,
		// and getReference replaces it with "A".
		if (!dataModel.getFunction().equals("20") && !dataModel.getFunction().equals("80")) {
			String category = _cbbCategory.getText().trim().toUpperCase();
			if (category.length() > 0) {
				// A plain category must equal one of A, R or Z after uppercasing; for example,
				// typing "r" is accepted and rewritten as "R".
				if (!(category.startsWith("$"))) {
					boolean bFound = false;
					for (int i = 0; i < _predefinedCategories.length; i++) {
						String process = _predefinedCategories[i];

						if (category.equals(process)) {
							bFound = true;
                            // The Modify listener is removed around setText so the rewrite does
                            // not re-enter handleEvent and validate recursively.
                            _cbbCategory.removeListener(SWT.Modify, this);
                            _cbbCategory.setText(_predefinedCategories[i]);
                            _cbbCategory.addListener(SWT.Modify, this);
							break;
						}
					}
					if (!bFound) {
						setErrorMessage(Messages.CATEGORY + ": " + Messages.DATA_INVALID);
						return false;
					}
				} else {
					// A "$" category must be exactly two characters, such as "$1", and must exist
					// as a PARAMS$ entry for the model's macro flag.
					if (category.length() != 2) {
						setErrorMessage(Messages.CATEGORY + ": " + Messages.DATA_INVALID);
						return false;
					} else if (!FunctionWizard.IsExistingData(category.toUpperCase(), PARAMS$, dataModel.isMacro())) { 
						setErrorMessage(Messages.CATEGORY + ": " + Messages.DATA_INVALID);
						return false;
					}
				}
			}
		}
 
		// One of the three action radio buttons must be selected.
		if ((_insertAfterButton.getSelection() || _insertBeforeButton.getSelection() || _replaceButton.getSelection())  == false) {
		    setErrorMessage(Messages.ACTION_TYPE + ": " + Messages.DATA_REQUIRED);
		    return false;
		}

        // Every check passed, so any earlier error message is cleared.
        setErrorMessage(null);

        return true;
    }

	/**
	 * populate with the datas from the model
	 */
    protected void initDataWithModel(){

        // The stored reference is split on spaces. For F30/F65 the first token is the category.
        // Otherwise the first token is the segment and the second is the category, so "AB12 R"
        // fills the segment with AB12 and the category with R.
        FunctionModel dataModel = ((FunctionWizard)getWizard()).getDataModel();
		String categ = "";
		String segmentName = "";
        if (!dataModel.getFunction().equals("20")){
            StringTokenizer tokens = new StringTokenizer(dataModel.getReference(), " ");
            ArrayList<String> refs = new ArrayList<String>();
            
            while(tokens.hasMoreTokens()){
                refs.add(tokens.nextToken());
            }
            
            if (refs.size() > 0) {
            	if (dataModel.getFunction().equals("30") || dataModel.getFunction().equals("65")){
                	categ = refs.get(0);
                }
                else {
                	segmentName = refs.get(0);
                	if (refs.size() > 1) categ = refs.get(1);
                }
            }
        
            if (segmentName.length() > 0){
                _segmentCode.setText(segmentName);
            }
			// The category text is set even when empty, which replaces the combo's default "A".
			_cbbCategory.setText(categ);
        }
        else{
            // For F20 the whole reference is the data element code.
            _dataElementCode.setText(dataModel.getReference());
        }

        // Action codes map to buttons: *P selects insert-after, *A insert-before and *R replace.
        // Any other code leaves the buttons unchanged.
        String action = dataModel.getAction();
        if (action != null && action.trim().length() > 0){

            if (action.equals("*P")){
                _insertAfterButton.setSelection(true);
            }
            else if (action.equals("*A")){
                _insertBeforeButton.setSelection(true);
            }
            else if (action.equals("*R")){
                _replaceButton.setSelection(true);
            }
        }
    }

    /**
     * Initialize the data within the function
     */
    protected void initFunctionDatasFromModel(){
        // init runs again on each display so the layout, title and forced action follow the
        // model's current function code.
        init();
        
        FunctionModel dataModel = ((FunctionWizard)getWizard()).getDataModel();
        
        // Shows the function and sub-function codes concatenated.
        _functionLabel.setText(dataModel.getFunction() + dataModel.getSubFunction());
        // Shows the model's level.
        _levelLabel.setText(dataModel.getLevel());
    }
    
    /**
     * Modify listeners on the text fields and combo revalidate the page on every keystroke;
     * Selection listeners cover buttons and combo picks.
     */
    private void initListeners(){

        _dataElementSelection.addListener(SWT.Selection, this);
        _insertAfterButton.addListener(SWT.Selection, this);
        _insertBeforeButton.addListener(SWT.Selection, this);
        _segmentSelection.addListener(SWT.Selection, this);
        _replaceButton.addListener(SWT.Selection, this);
        _dataElementCode.addListener(SWT.Modify, this);
        _segmentCode.addListener(SWT.Modify, this);
        _cbbCategory.addListener(SWT.Selection, this);
        _cbbCategory.addListener(SWT.Modify, this);
    }

	/**
	 * Returns true for any function other than 80; callers test for "80" themselves. The result
	 * depends on the replace button, so toggling replace changes whether a segment is required.
	 */
	private boolean isF80WithReference(FunctionModel dataModel) {
		// F80 with sub-function 95, 98 or 99 and a replace action has no reference
        if ("80".equals(dataModel.getFunction()) 
            &&
            ("95".equals(dataModel.getSubFunction())
              ||
             "98".equals(dataModel.getSubFunction())
             ||
             "99".equals(dataModel.getSubFunction()))
            &&
            _replaceButton.getSelection()) {
        	return false;
        }
		return true;
	}
    
    /**
     * Save the datas into the model
     */
    public void saveDataToModel(){
    	// Writes the built reference, then the action code of the selected button. With no button
    	// selected, the model's action is left as it was.
    	FunctionModel dataModel = ((FunctionWizard)getWizard()).getDataModel();
        dataModel.setReference(getReference());

        if (_insertAfterButton.getSelection()){
            dataModel.setAction("*P");
        }
        else if (_insertBeforeButton.getSelection()){
            dataModel.setAction("*A");
        }
        else if (_replaceButton.getSelection()){
            dataModel.setAction("*R");
        }
    }
    
    /**
     * Get the reference
     * 
     * @return the reference built from the entered codes
     */
    protected String getReference(){
    	// Builds the reference string that saveDataToModel stores.
    	String category = null;
        FunctionModel dataModel = ((FunctionWizard)getWizard()).getDataModel();
        // F20 stores the uppercased, trimmed data element code alone.
        if (dataModel.getFunction().equals("20")) {
            return _dataElementCode.getText().toUpperCase().trim();            	
        }      	
    	
        // For F25 with segment "ab12" and category "r", the result is "AB12 R". For F30 with a
        // blank category, it is "A".
        StringBuilder reference = new StringBuilder();

        // Only F25, F35, F60 and F80 with a reference put the segment before the category, separated by one space.
        if (dataModel.getFunction().equals("25") || dataModel.getFunction().equals("35") || dataModel.getFunction().equals("60") || (dataModel.getFunction().equals("80") && isF80WithReference(dataModel))){
            // The segment is uppercased and trimmed, then followed by a single space separator.
            reference.append(_segmentCode.getText().toUpperCase().trim());              
            reference.append(" ");
        }
        category = _cbbCategory.getText().toUpperCase();
        // A blank category falls back to "A", the first predefined category.
        if (category.trim().length() == 0) category = "A"; 
        reference.append(category);
        
        return reference.toString();
    }

    /**
     * Shows the page.
     */
    public void setVisible(boolean visible) {
        if (visible) {
            // Refreshes the layout and labels from the model before the page becomes visible, so
            // the user never sees stale controls.
            initFunctionDatasFromModel(); 
        }
        super.setVisible(visible);
    }
}
