package com.ibm.pdp.mdl.pacbase.wizard.page;

import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.explorer.wizard.PTWizardLabel;
import com.ibm.pdp.mdl.pacbase.PacDataAggregateTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDataUnitTypeValues;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;
import com.ibm.pdp.mdl.pacbase.editor.tool.ComboLoader;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLabel;
import com.ibm.pdp.mdl.pacbase.wizard.PacSegmentWizard;

import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * Wizard page for creating a segment. The aggregate type and the 4-character segment code are
 * checked against each other.
 */
public class PacSegmentWizardPage extends PacRadicalEntityWizardPage {

	public Combo _cbbSegmentType;

	/**
	 * Constructor
	 * @param pageName - the name of the page
	 */
	public PacSegmentWizardPage(String pageName) {
		super(pageName);
		String[] parameters = { PacbaseLabel.getString(PacbaseLabel._PAC_DATA_AGGREGATE_TYPE) };
		setTitle(PTWizardLabel.getString(PTWizardLabel._ENTITY_PAGE_TITLE, parameters));
		setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("entity_banner")); //$NON-NLS-1$
		setDescription(PTWizardLabel.getString(PTWizardLabel._ENTITY_PAGE_DESC, parameters));
	}

	/**
	 * Gets the information popup context id
	 * @return the information popup context id
	 */
	protected String getContextId() {
		return "com.ibm.pdp.doc.cshelp.SegCrea010"; //$NON-NLS-1$
	}

	/**
	 * Handle modify text change
	 * @param event - the modify event 
	 */ 
	protected void handleModifyText(ModifyEvent event) {
		// Re-evaluates completeness on every text change, so the Finish button and the error
		// message follow each keystroke.
		setPageComplete(isPageComplete());
	}
	
	/**
	 * Determine if the page if complete  
	 * @return boolean - true if the page is completed 
	 */	
	public boolean isPageComplete() {
		
		if (!super.isPageComplete())
			return false;
		// The name checks and the label checks share this variable. Within each block, a later
		// check overwrites the message of an earlier one.
		String errorMessage = null;
		
		//Segment name: in case of Group, the name 'XX00' is not allowed
		String segmentName = _txtName.getText();
		// The name rules only apply when the trimmed name is 4 characters. segmentEndOfName holds
		// the characters from index 2 on.
		if (segmentName != null) {
			//Get the final part of the name
			String segmentEndOfName = segmentName.length() >= 2 ? segmentName.substring(2) : ""; //$NON-NLS-1$
			
			//DataAggregateType Group, name 'XX00'
			if(segmentName.trim().length() == 4 && segmentName.endsWith("00")){ //$NON-NLS-1$

				// "AB00" is rejected when Group is selected.
				if(PacDataAggregateTypeValues.get(_cbbSegmentType.getSelectionIndex()) == PacDataAggregateTypeValues._G_LITERAL){
					//Group not defined for Pactable
					errorMessage = PacbaseWizardPageLabel.getString(PacbaseWizardPageLabel.PacSegmentWizardPage_INVALID_SEGMENT_FOR_PACTABLE);
				}
			}
			
			//DataAggregateType Logical view, segment code not starting with a digit or '0' followed by a non numeric part
			if(segmentName.trim().length() == 4 && (!isNumeric(segmentEndOfName.substring(0, 1)) || 
								(isNumeric(segmentEndOfName.substring(0, 1)) &&
										segmentEndOfName.substring(0, 1).equals("0") && //$NON-NLS-1$
										!isNumeric(segmentEndOfName.substring(1))))){
				//Logical view
				if(PacDataAggregateTypeValues.get(_cbbSegmentType.getSelectionIndex()) == PacDataAggregateTypeValues._V_LITERAL){
					//Invalid segment code for logical view
					errorMessage = PacbaseWizardPageLabel.getString(PacbaseWizardPageLabel.PacSegmentWizardPage_INVALID_SEGMENT_FOR_LOGICALVIEW);
				}
			}
			
			//DataAggregateType None or Group, same segment code rule
			if(segmentName.trim().length() == 4 && (!isNumeric(segmentEndOfName.substring(0, 1)) || 
								(isNumeric(segmentEndOfName.substring(0, 1)) &&
								  segmentEndOfName.substring(0, 1).equals("0") && //$NON-NLS-1$
								  !isNumeric(segmentEndOfName.substring(1))))){
				
				//DataAggregateType None or Group
				if(PacDataAggregateTypeValues.get(_cbbSegmentType.getSelectionIndex()) == PacDataAggregateTypeValues._NONE_LITERAL ||
				    PacDataAggregateTypeValues.get(_cbbSegmentType.getSelectionIndex()) == PacDataAggregateTypeValues._G_LITERAL){
					
					// Only one of None or Group can be selected, so at most one of these two
					// messages is set.
					if(PacDataAggregateTypeValues.get(_cbbSegmentType.getSelectionIndex()) == PacDataAggregateTypeValues._NONE_LITERAL){
						//None not defined for Segment
						errorMessage = PacbaseWizardPageLabel.getString(PacbaseWizardPageLabel.PacSegmentWizardPage_INVALID_SEGMENT_FOR_SEGMENT);
					}
					if(PacDataAggregateTypeValues.get(_cbbSegmentType.getSelectionIndex()) == PacDataAggregateTypeValues._G_LITERAL){
						//Group not defined for Pactable
						errorMessage = PacbaseWizardPageLabel.getString(PacbaseWizardPageLabel.PacSegmentWizardPage_INVALID_SEGMENT_FOR_PACTABLE);
					}
				}
			}
			
			// If there is an error, it's set and the enablement can be returned
			if (errorMessage != null) {
				setErrorMessage(errorMessage);
				return false;
			}
		}
		
		// Controls label length
		String label = _txtLabel.getText().replaceAll(System.getProperty("line.separator"), ""); //$NON-NLS-1$ //$NON-NLS-2$
		if (label != null) {

			if (label.trim().length() == 0){
				errorMessage = PacbaseEditorLabel.getString(PacbaseEditorLabel._ERROR_LABEL_ABSENCE);
			}
			// Overwrites the blank-label message. A label of 40 spaces reports the length error.
			if (label.length() > 36){
				String[] parameters = { "36" }; //$NON-NLS-1$
				errorMessage = PacbaseEditorLabel.getString(PacbaseEditorLabel._ERROR_LABEL_EXCEEDS_LENGTH, parameters);
			}

			// If there is an error, it's set and the enablement can be returned
			if (errorMessage != null) {
				setErrorMessage(errorMessage);
				return false;
			}
		}
		return true;
	}

	/**
	 * Test if the character can be converted into the number
	 * @param strNum - String
	 * @return <code>true</code> the character can be converted into the number
	 * otherwise <code>false</code>
	 */
	private boolean isNumeric(String strNum){
		// Returns true only when Integer.parseInt accepts the text. For example, "7" gives true,
		// while "X" and the empty string give false.
		try{
			StringBuilder stringBuilder = new StringBuilder(strNum);
			if(strNum.indexOf('*')> -1){
				strNum = strNum.substring(strNum.indexOf('*'));
			}
			Integer.parseInt(strNum);
	    } catch (NumberFormatException exception){
	    	return false;
	    }	
	    return true;
	}

	/**
	 * Creates group before name
	 * @param parent - the parent composite
	 */
    protected void createGroupBeforeName(Composite parent) {
        // Segment
        PTWidgetTool.createLabel(parent, PacbaseEditorLabel.getString(PacbaseEditorLabel._SEGMENT_TYPE));
        _cbbSegmentType = PTWidgetTool.createCombo(parent);
        ComboLoader.loadCombo(_cbbSegmentType, PacDataAggregateTypeValues.VALUES, PacDataAggregateTypeValues.class);
        
        //type imposed by the wizard: select it and lock the combo
        PacDataAggregateTypeValues forcedType = ((PacSegmentWizard)getWizard()).getDataAggregateType();
        // When the wizard imposes a type, the combo is locked and the user cannot change it. A
        // null type leaves the combo free and unselected.
        if (forcedType != null){
        	// The type's value is used directly as the combo index, so the combo items must follow
        	// the order of VALUES.
        	_cbbSegmentType.select(forcedType.getValue());
        	_cbbSegmentType.setEnabled(false);
        }
        
        // listener to update enablement of finish button
        _cbbSegmentType.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                setPageComplete(isPageComplete());
            }
        });
    }
    
    /**
     * Creates group label
     * @param composite - the parent composite
     */
    protected void createGroupLabel(Composite composite) {
        Label label = PTWidgetTool.createLabel(composite, PTWizardLabel.getString(PTWizardLabel._ENTITY_LABEL));
        // This cast assumes createLabel gave the caption GridData. BEGINNING aligns the caption to
        // the top of its row.
        GridData gridData = (GridData) label.getLayoutData();
        gridData.verticalAlignment = GridData.BEGINNING;        

        // Unlike the block page, no column span is passed here.
        _txtLabel = PTWidgetTool.createTextField(composite, true, false);
        
        // listener to update enablement of finish button
        _txtLabel.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                setPageComplete(isPageComplete());
            }
        });
    }    
    
    /**
     * The DataUnit (if exists) is used for initializing the DataAggregateType.
     * @return the data aggregate
     */
    private PacDataAggregateTypeValues getMatchingType( PacDataUnitTypeValues dataUnitType){
    	// The data unit types G, M, N and T map to Group, and V maps to Logical view. Any other
    	// value, including null, maps to None.
    	if(dataUnitType == PacDataUnitTypeValues._G_LITERAL ||
    	   dataUnitType == PacDataUnitTypeValues._M_LITERAL ||
    	   dataUnitType == PacDataUnitTypeValues._N_LITERAL ||
    	   dataUnitType == PacDataUnitTypeValues._T_LITERAL){
    		return PacDataAggregateTypeValues._G_LITERAL;
    	}
    	if(dataUnitType ==PacDataUnitTypeValues._V_LITERAL){
    		return PacDataAggregateTypeValues._V_LITERAL;
    	}
    	return PacDataAggregateTypeValues._NONE_LITERAL;
    }
}
