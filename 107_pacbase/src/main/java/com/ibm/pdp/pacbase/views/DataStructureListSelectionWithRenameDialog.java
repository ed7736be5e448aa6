package com.ibm.pdp.pacbase.views;

import com.ibm.pdp.explorer.model.service.PTShadowElement;
import com.ibm.pdp.framework.graphictools.GraphicTool;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.pacbase.PdpPacbasePlugin;
import com.ibm.pdp.pacbase.dialogs.PdpListSelectionDialog;

import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * List selection dialog with a "Code in program" field. OK is disabled while more than one
 * structure is checked or while the code fails PacDataUnitValidator.
 */
public class DataStructureListSelectionWithRenameDialog extends PdpListSelectionDialog {

	
	//NLS
	private static String CODE_IN_PROGRAM= "Code in program";
	private static String TITLE = "Select a Data Structure";	
	
	
	private Text                    	_codeInProgram;  		// user input field
	private String                  	_codeInProgramString;   // code in program string
	private RadicalEntity             	_radicalEntity;         // the edited radical
	private Label                   	_errorMessage;			// error message
	


	/**
	 * Construct an instance of this class.
	 * 
	 * @param parentShell the parent shell
	 *        
	 * @param contentProvider the content provider for obtaining objects to
	 * be shown in the this content of this dialog
	 *        
	 * @param labelProvider the label provider for displaying the objects
	 * provided by the given content provider  
	 */
	public DataStructureListSelectionWithRenameDialog(
			Shell parentShell, Object input, IStructuredContentProvider contentProvider,
			ILabelProvider labelProvider, RadicalEntity radicalEntity, String selectStr
	) {
		super(parentShell,input,contentProvider,labelProvider,PdpPacbasePlugin.getString(DataStructureListSelectionWithRenameDialog.class.getSimpleName() + ".TITLE"),selectStr);
		_radicalEntity = radicalEntity;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.pacbase.dialogs.PdpListSelectionDialog#createDialogArea(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
	
		//initialisation de NLS
		initNLS();		
	
		
		// Labels are loaded from the resource file before the area is built, so the code label
		// gets the translated text.
		Composite container = (Composite) super.createDialogArea(parent);	
		
		//panel for code in program
		Composite panelCode = GraphicTool.createComposite(container, 2, 0);
		panelCode.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		Label labelCode = new Label(panelCode, SWT.NONE);
		labelCode.setText(CODE_IN_PROGRAM);		
		_codeInProgram = new Text(panelCode, SWT.BORDER);
		GridData gdCodeInProg = new GridData(GridData.FILL_HORIZONTAL);
		gdCodeInProg.grabExcessHorizontalSpace = true;
		_codeInProgram.setLayoutData(gdCodeInProg);
		// The modify listener is added after this initial setText. Otherwise checkFields would
		// write into _errorMessage before that label is created further down.
		_codeInProgram.setText("");
		_codeInProgram.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent event) {
				if(!checkFields(_codeInProgram.getText())) return ;
				if(_listViewer.getCheckedElements().length > 1) getOkButton().setEnabled(false);
			}
		});
		
		//listener
		_listViewer.addCheckStateListener(new ICheckStateListener() {
			public void checkStateChanged(CheckStateChangedEvent event) {				
			
				Object[] res = _listViewer.getCheckedElements();
			 							 
				// Clear the previous error on every check change; checkFields below sets it again
				// if needed.
				_errorMessage.setText("");
				
				//multiple checked elements are not allowed
				if(res.length > 1) {
					// Several checked structures cannot be used, so OK stays disabled until only
					// one is checked.
					getOkButton().setEnabled(false);
					return ;
				}	
				else if(res.length == 1) {
					
					 Object resObj = res[0];			
					 
					if(! (resObj instanceof PTShadowElement )) return ;
					
					PTShadowElement el = (PTShadowElement ) resObj;
					// Proposes the checked document name, upper-cased, as the code. This setText
					// also fires the modify listener, which validates the field text.
					_codeInProgram.setText(el.getDocument().getName().toUpperCase());
					
					//check the field on change
					if(!checkFields(_codeInProgram.getText())) return ;
				}				
			}
		});
		
		
		//errorMessage	
		_errorMessage = GraphicTool.createLabel(panelCode, "");
		_errorMessage.setForeground(new Color(null,255,0,0));		
		final GridData data1 = new GridData(16391);
		data1.horizontalSpan = 2;
		data1.widthHint = 300;
		data1.horizontalAlignment = GridData.FILL;
		data1.grabExcessHorizontalSpace = true;
		_errorMessage.setLayoutData(data1);
		_errorMessage.setToolTipText(_errorMessage.getText());		
			
		return container;
		
	}/**
	 * Check the validity of the fields 
	 * @return true if the text is valid
     */
	protected boolean checkFields(String text) {
		
		/**
		 * Check the validity of the text
		 */
        IInputValidator validator = new PacDataUnitValidator(_radicalEntity,""); 
        // Under the IInputValidator contract a null message means valid. Any message is shown and
        // disables OK.
        String errorMessage =  validator.isValid(text);
        if (errorMessage != null) {
            _errorMessage.setText(errorMessage);
            getOkButton().setEnabled(false);
            return  false;
        }
        else {
            _errorMessage.setText("");
            getOkButton().setEnabled(true);
        }
		return true;
	}


	
	/**
	 * Get code in program string 
	 * @return
	 */
	public String get_codeInProgramString() {
		return _codeInProgramString;
	}
	
	 /**
     * Initialize NLS labels
     */
    private void initNLS() {
    	
        // Keys look like "DataStructureListSelectionWithRenameDialog.TITLE". The static fields are
        // overwritten each time a dialog area is created.
        String keyPrefix = DataStructureListSelectionWithRenameDialog.class.getSimpleName() + ".";
        CODE_IN_PROGRAM = PdpPacbasePlugin.getString( keyPrefix + "CODE_IN_PROGRAM");
        TITLE = PdpPacbasePlugin.getString( keyPrefix + "TITLE");
      
    }
    
    /* (non-Javadoc)
     * @see org.eclipse.jface.dialogs.Dialog#okPressed()
     */
    @Override
    protected void okPressed() {
    	// The text is copied, upper-cased, before super.okPressed closes the dialog and disposes
    	// the Text widget. get_codeInProgramString returns null if OK was never pressed.
    	_codeInProgramString = _codeInProgram.getText().toUpperCase(); 
    	super.okPressed();
    }

}
