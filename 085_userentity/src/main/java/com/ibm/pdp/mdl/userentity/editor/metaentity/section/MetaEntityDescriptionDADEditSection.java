/*
 * Edits the name and label of the data aggregate description picked in the master table of a
 * meta-entity or user entity page. A selection change stores that description, or the one a
 * selected data call points at, in _eLocalObject and then calls refresh. Refresh copies the stored
 * values into the two text fields and opens and enables the section, or collapses and disables it
 * when nothing fitting is selected. Leaving a field compares its trimmed text with the stored
 * value. Only on a change is the feature set through a command, after which the page refreshes all
 * its sections.
 */
package com.ibm.pdp.mdl.userentity.editor.metaentity.section;

import com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.wizard.PTWizardLabel;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.userentity.message.UserEntityMessage;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * This class is the description section for data aggregate description (dad)
 * for Meta-Entity or User Entity
 */
public class MetaEntityDescriptionDADEditSection extends PTFlatPageSection {

    private Text _txtName;                 
    private Text _txtLabel;
    
    // local copy of current DAD object
    private DataAggregateDescription	 	_eLocalObject = null;

    public static final String copyright = 
        "Example Corp Confidential\r\n" +
        "OCO Source Materials\r\n" +
        "5724-T07\r\n" +
        "(C) Copyright Example Corp. 2011\r\n" +
        "The source code for this program is not published or \r\n" +
        "otherwise divested of its trade secrets, irrespective of \r\n" +
        "what has been deposited with the U.S. Copyright Office.";
    
    /**
     * Constructor
     */
    public MetaEntityDescriptionDADEditSection(PTEditorData editorData) {
        super(editorData);
        
        synchronize();

        setHeaderText(UserEntityMessage._META_ENTITY_DAD_SECTION_HEADER);
        PTFacet facet = _editorData.getElement().getFacet();
		String[] array = { editorData.getDisplayType(facet) };
        setDescription(UserEntityMessage.getString(UserEntityMessage._META_ENTITY_DAD_SECTION_DESCRIPTION, array));
    }
    
    protected Composite createClient(Composite parent) {

        // Create the composite
        _mainComposite	= fWf.createComposite(parent);

        // Layout 
        GridLayout gridLayout = new GridLayout();
        gridLayout.numColumns = 2;
        gridLayout.verticalSpacing = 10;
        gridLayout.horizontalSpacing = 6;        
        _mainComposite.setLayout(gridLayout);       
       
        // Name
        fWf.createLabel(_mainComposite, PTWizardLabel._ENTITY_NAME);
        // Each text takes one grid column beside its label, giving a name row and a label row.
        _txtName = createText(_mainComposite, 1);
        addFocusListener(_txtName);
        
        // Label
        fWf.createLabel(_mainComposite, PTWizardLabel._ENTITY_LABEL);
        _txtLabel = createText(_mainComposite, 1);
        addFocusListener(_txtLabel);

        // All borders are made flat
        fWf.paintBordersFor(_mainComposite);		
        
        // Refresh the section  
        refresh();

        return _mainComposite;
    }
    
    protected void handleFocusLost(FocusEvent e) {
        
        // Re-entry guard: a focus-lost event raised while this call is still running returns at
        // once; the flag is cleared at the end.
        if (_inFocusLost) {
            return;
        }
        _inFocusLost = true;
                        
       	// Initializations
    	EStructuralFeature feature = null;
    	Object value = null;
    	String newText = null;
		
		if (e.widget == _txtName) {            
		    newText = _txtName.getText().trim();
		    // A null stored value counts as empty text, and the field is trimmed first; for
		    // example "  ABC " becomes "ABC" and issues a command only if the stored name is not
		    // "ABC".
		    if (!newText.equals(convertNull(_eLocalObject.getName()))) {
		    	feature = KernelPackage.eINSTANCE.getDataDescription_Name();
		    	value = new String(newText);	        	   
	 		}	 			 		
		} else if (e.widget == _txtLabel) {            
		    newText = _txtLabel.getText().trim();
		    if (!newText.equals(convertNull(_eLocalObject.getLabel()))) {
		    	feature = KernelPackage.eINSTANCE.getDataDescription_Label();
		    	value	= new String(newText);						        	
		    }	 		
		} 

		// A null feature means neither field changed or the event came from another widget, so no
		// command is issued and no sections are refreshed.
		if (feature != null) {
			setCommand(_eLocalObject, feature, value);
			getPage().refreshSections(false); // synchronize all sections
		}
        _inFocusLost = false;
    }
    
    /**
     * Handle the selection changed occurring on the master table
     * @param e the event
     */
    protected void handleTableSelectionChanged(SelectionChangedEvent e) {

		Object selectedObject = null;
		IStructuredSelection selection = (IStructuredSelection) e
				.getSelection();
		// Zero or several selected elements leave selectedObject null, which clears _eLocalObject
		// below.
		if (selection.size() == 1) {
			selectedObject = selection.getFirstElement();
		}

		_eLocalObject = null;
		// A data call counts only if its data description is itself a data aggregate description;
		// that description then becomes the edited object.
		if (selectedObject instanceof DataAggregateDescription
				|| (selectedObject instanceof DataCall && (((DataCall) selectedObject)
						.getDataDescription() instanceof DataAggregateDescription))) {
			// the associate table or a data call is selected
			_eLocalObject = selectedObject instanceof DataAggregateDescription ? (DataAggregateDescription) selectedObject
					: (DataAggregateDescription) ((DataCall) selectedObject)
							.getDataDescription();
		}

        refresh();
    }    
   
    /**
     * Enable the fields according to the entry mode
     * @param enable true means the fields are enabled
     */
    protected void enableFields(boolean enable) {
    	
    	// Enabled state follows the selection while editable state follows the editor data, so a
    	// read-only element shows enabled but non-editable fields.
    	boolean editable = _editorData.isEditable();
    	
    	// enable fields
    	_txtName.setEnabled(enable);
    	_txtLabel.setEnabled(enable);

    	// updatable fields
		_txtName.setEditable(editable);
		_txtLabel.setEditable(editable);
	}
    
    public void refresh() {
    	
 		// update the values of the field with associate object
    	if ( _eLocalObject instanceof DataAggregateDescription) {
       		update();
    	}

		// collapse when there is no DataAggregateDescription selected
		boolean collapsed = (!(_eLocalObject instanceof DataAggregateDescription));
		setCollapsed(collapsed);
   		if (!collapsed) {
    		// The page's scroll thumb is refreshed only when the section is expanded.
    		getPage().refreshScrollThumb();
    	}
        
		// enable if any DataAggregateDescription is selected
		boolean enable = false;
		if (_eLocalObject instanceof DataAggregateDescription) {
		  	enable = true;
		}
        enable(enable);
    }
    
    /**
     * Update field content
     */
    private void update() {
    	
		// Update name
		if (_txtName != null) {
			String txt = _eLocalObject == null ? "" : convertNull(_eLocalObject.getName());
			// Text is replaced only when it differs, so a field that already shows the value is
			// left untouched.
			if (!txt.equals(_txtName.getText())) {
				_txtName.setText(txt);
			}
		}
    	
    	// Update label
		if (_txtLabel != null) {
			String txt = _eLocalObject == null ? "" : convertNull(_eLocalObject.getLabel());
			if (!txt.equals(_txtLabel.getText())) {
				_txtLabel.setText(txt);
			}
		}
    }

    public void setFocus() {
    	super.setFocus();        

    	// Set focus on the name
     	if (_txtName != null) {
     		// Selecting all of the name lets typing replace it in one go.
     		_txtName.selectAll();
     		_txtName.forceFocus();
     	}    	    	
    }
}
