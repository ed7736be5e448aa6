/*
 * Shows a dialog where the user types a new code for a function node (a 2-character label) or a
 * sub-function node (a longer label whose characters at indices 2 and 3 form the sub-function
 * part), and exposes the chosen codes once it closes. The text fields feed modify listeners that
 * store the typed values in fields, rerun one of two validation methods, and then toggle the OK
 * button and the message line from the result. createDialogArea must build the fields and message
 * labels before createButtonBar seeds the fields, because seeding fires the listeners, which need
 * both the labels and the OK button. Validation asks IFunctionControls whether the target code, or
 * any code a descendant would get, already exists.
 */
package com.ibm.pdp.pacbase.dialogs;

import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.pacbase.IFunctionNode;
import com.ibm.pdp.pacbase.PdpPacbasePlugin;
import com.ibm.pdp.pacbase.extension.ProcedureLineConstants;
import com.ibm.pdp.pacbase.wizards.IFunctionControls;

import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class MoveTreeDialog extends Dialog implements ProcedureLineConstants {
    
    public static final String copyright = 
        "Licensed Materials - Property of Example Corp\n" +           //$NON-NLS-1$
        "5725-H03\n" +                                               //$NON-NLS-1$
        "(C) Copyright Example Corp. 2019.   " +                     //$NON-NLS-1$
        "All rights reserved.\n" +                                   //$NON-NLS-1$
        "US Government Users Restricted Rights - "  +                //$NON-NLS-1$
        "Use, duplication or disclosure restricted by " +            //$NON-NLS-1$
        "GSA ADP Schedule Contract with Example Corp.";              //$NON-NLS-1$
    
	/**
	 * Target function code field, seeded with the current label and capped at 2 characters.
	 */
	protected Text _function;
	/**
	 * Created only for sub-function labels; holds the new first sub-function character and is
	 * read-only unless every descendant shares the label's first sub-function character.
	 */
	protected Text _FirstCharSubfunction;
	/**
	 * Created only for sub-function labels and shows the label's last character; no listener reads
	 * it, so the target always keeps the label's last character.
	 */
	protected Text _SecondCharSubfunction;
	/**
	 * Last text seen by the function field's modify listener; null until that listener first
	 * fires.
	 */
	private String _targetFunction ;
	/**
	 * Upper-cased first sub-function character; null in function mode or until the first-character
	 * field first changes.
	 */
	private String _targetFirstCharSubFunction;
    /**
     * First target character plus the label's character at index 3, e.g. typed x with label ABCD
     * gives XD; null until the first-character field changes.
     */
    private String _targetSubFunction;
    private IFunctionControls _functionControls;
    private Label _lblImage;
    private Label _lblError ;
    /**
     * Node being moved; its descendants are scanned for a shared first character and for code
     * collisions.
     */
    private IFunctionNode _node;
    /**
     * Current node code; whether its length is 2 selects function or sub-function mode throughout
     * the dialog.
     */
    private String _label;
    
	public MoveTreeDialog(String label, IFunctionControls functionControl, Shell shell, IFunctionNode node) {
		super(shell);

		_label = label;
		_functionControls = functionControl;
		_node = node;
	}
	
	/* (non-Javadoc)
	 * Method declared in Window.
	 */
	protected void configureShell(Shell newShell) {
	    super.configureShell(newShell);
	    newShell.setMaximized(true);
	    newShell.setMinimumSize(400, 100);
		// The title shows the code prefixed with F, e.g. label AB gives FAB, with function or
		// sub-function wording chosen by label length.
		String nodeName = "F"+_label ;
		String title ;
		if (_label.length() == 2) {
			title = Messages.MoveTreeTitleFunction + " " + nodeName  + " " + Messages.MoveTreeEndTitle;
		} else {
			title = Messages.MoveTreeTitleSubFunction + " " + nodeName  + " " + Messages.MoveTreeEndTitle;
		}
		newShell.setText(title) ;
	}
	
	/**
	 * Configure all widget and display data in GUI .
	 */
	protected  Control createDialogArea(Composite parent) {

		Composite dialogArea = (Composite) super.createDialogArea(parent); 

		// Four columns hold the label, the function field and the two sub-function character
		// fields; zero spacing and margins keep the code fields side by side.
		Composite composite = PTWidgetTool.createComposite(dialogArea, 4, false);
		GridLayout layout = (GridLayout) composite.getLayout();		
		layout.horizontalSpacing = 0;
		layout.marginHeight = 0;
		layout.marginWidth = 0;	
		layout.marginLeft = 0;
		layout.marginRight = 0;
		
		Label labelControl;
		if ( _label.length() != 2 ){
			labelControl = PTWidgetTool.createLabel(composite, Messages.MoveTree_TARGET_CODE);
		} else {
			labelControl = PTWidgetTool.createLabel(composite, Messages.MoveTree_TARGET_FUNCTION_CODE);
		}
		GridData gridData = (GridData) labelControl.getLayoutData();		
		gridData.widthHint = 350;
		
		_function = PTWidgetTool.createTextField(composite, false, false);
		gridData = (GridData) _function.getLayoutData();
		gridData.widthHint = 22;
		// In function mode the function field fills its cell since no sub-function fields follow;
		// otherwise it is pushed against the first-character field.
		if ( _label.length() == 2 ){ 
			gridData.horizontalAlignment = GridData.FILL;
		} else {
			gridData.horizontalAlignment = GridData.END;
		}
		_function.setTextLimit(2);	
		_function.addFocusListener(new FocusListener() {
			public void focusLost(FocusEvent event) {
			}
			public void focusGained(FocusEvent event) {
				_function.selectAll();
			}
		});
		_function.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent event) {
				// The text is stored before validating so isMoveFunctionPossible reads the current
				// value; validation is skipped while the field is disabled.
				_targetFunction = _function.getText();
				if (_function.getEnabled()) {
				    boolean enabled = isMoveFunctionPossible();
					updateOKButton(enabled ) ;
				} 							
			}
		});
		
		if ( _label.length() != 2 ){ 			
			_FirstCharSubfunction = PTWidgetTool.createTextField(composite, false, false);
			gridData = (GridData) _FirstCharSubfunction.getLayoutData();
			gridData.widthHint = 11;
			gridData.horizontalAlignment = GridData.END;
			gridData.horizontalIndent = 1;			
			_FirstCharSubfunction.setTextLimit(1);
			// Editable only when all descendants share the label's first sub-function character.
			if ( _label.length() == 2 || !isSameFirstCharacter(_node) ){
				_FirstCharSubfunction.setEditable(false);
			}
			_FirstCharSubfunction.addFocusListener(new FocusListener() {
				public void focusLost(FocusEvent event) {
				}
				public void focusGained(FocusEvent event) {
					_FirstCharSubfunction.selectAll();
				}
			});
			_FirstCharSubfunction.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent event) {
					_targetFirstCharSubFunction = _FirstCharSubfunction.getText().toUpperCase();
					// The typed character is upper-cased and joined to the label's last character,
					// e.g. label ABCD and typed e give sub-function ED.
					_targetSubFunction = _targetFirstCharSubFunction+ _label.substring(3,4).toUpperCase() ;
					if (_FirstCharSubfunction.getEnabled()) {
					    boolean enabled = isMoveSubFunctionPossible();
					    updateOKButton( enabled ) ;
					} 				
				}
			});

		}
		
		
		
		if ( _label.length() != 2 ){
			_SecondCharSubfunction = PTWidgetTool.createTextField(composite, false, true);
			gridData = (GridData) _SecondCharSubfunction.getLayoutData();
			gridData.widthHint = 11;
			gridData.horizontalAlignment = GridData.BEGINNING;			
			gridData.horizontalIndent = 1;			
			_SecondCharSubfunction.setTextLimit(1);
		}
		
        // Create messages (warning, error)
        Composite messComposite = new Composite(parent, 1024);
        // The message row sits on the parent, below the code fields, with two unequal columns for
        // icon and text.
        GridLayout messLayout = new GridLayout(2, true);
        messLayout.makeColumnsEqualWidth = false;
        messComposite.setLayout( messLayout );
        GridData data = new GridData();
        data.horizontalAlignment = GridData.FILL;
        messComposite.setLayoutData(data);        
        createMessageGroup(messComposite);
		
		return composite;
	}	    
    
	/**
	 * Target function code as last typed, or null if the field never changed.
	 */
	public String  get_function() {
		return _targetFunction ;
	}
    /**
     * Target two-character sub-function code, or null in function mode.
     */
    public String  get_subFunction() {
        return _targetSubFunction ;
    }
    /* (non-Javadoc)
     * Method declared in Dialog.
     */
	protected Control createButtonBar(Composite parent) {
		
		// Create OK and Cancel buttons
		Control control = super.createButtonBar(parent);
		// Fields are seeded here, after super.createButtonBar, because setText fires the modify
		// listeners and they call updateOKButton, which needs the OK button to exist.
		_function.setText(_label) ;
		if ( _label.length() != 2 ){
		    _FirstCharSubfunction.setText(_label.substring(2, 3)) ;
		    _SecondCharSubfunction.setText(_label.substring(3)) ;
			
	          // Runs after the listeners, so it replaces whatever message they set with a
	          // data-required error.
	          setErrorMessage(Messages.MoveTree_TARGET_CODE, Messages.MoveTree_DATA_REQUIRED , true);
		} else {
		    setErrorMessage(Messages.MoveTree_TARGET_FUNCTION_CODE, Messages.MoveTree_DATA_REQUIRED , true);
		}
		
		// OK starts disabled even if the listeners enabled it, so the user must change a field
		// first.
		updateOKButton( false ) ;		
		return control;
	}    
    
    /**
     * Create the group for messages (warning..)
     * @param parent
     */
    private void createMessageGroup(Composite parent) {

        //Create image
        _lblImage = PTWidgetTool.createLabel(parent, "");
        // Create error message  
        _lblError = PTWidgetTool.createLabel(parent, "");
               

    }
    
    /**
     * Enables or disables the OK button.
     *
     */
    private void updateOKButton( boolean enabled ) {
        // getButton returns the OK button only once createButtonBar has made it.
        getButton(IDialogConstants.OK_ID).setEnabled( enabled );
    }
    
    /**
     * Shows message1, joined as "message1 : message2" when message2 is given, beside an error or
     * warning icon; a null message1 clears the icon and fills the label with spaces.
     */
    protected void setErrorMessage(String message1, String message2, boolean isError ) {
        if (message1 != null) {
            if (isError) {
                _lblImage.setImage (PdpPacbasePlugin.getImage("icons/nodesview/error.gif"));   
            } else {
                _lblImage.setImage (PdpPacbasePlugin.getImage("icons/nodesview/warning.gif"));   
            }

            _lblError.setText (message1);
            if (message2 != null) {
                _lblError.setText (message1+ " : " +message2);
            }
        }else {
            _lblImage.setImage (null);
            _lblError.setText("                                                            ");
        }
        // Packing the message row resizes it to fit the new text and icon.
        _lblError.getParent().pack();
        _lblError.getParent().redraw();
    }
    /**
     * Checks in order: empty, shorter than 2, unchanged target, empty first character, then
     * collisions; each failure sets an error and returns false, and success shows a
     * generation-required warning. E.g. label AB with AC typed builds target AC and passes if
     * neither AC nor any descendant's new code exists.
     */
    private boolean isMoveFunctionPossible() {
    	
		if (_targetFunction.length() == 0){
            setErrorMessage(Messages.MoveTree_TARGET_FUNCTION_CODE, Messages.MoveTree_DATA_REQUIRED, true);
            return false;   
		} 
		if (_targetFunction.length() <2 ){
            setErrorMessage(Messages.MoveTree_TARGET_FUNCTION_CODE, Messages.MoveTree_INVALID, true);
            return false;	
		} 
		// Rejects an unchanged target: same function and, in sub-function mode, the same first
		// character or none typed yet.
		if ( _targetFunction.equals(_label.substring(0,2)) && (_targetSubFunction == null || _targetSubFunction.substring(0,1).equals(_label.substring(2,3)))) {
		    setErrorMessage(Messages.MoveTree_TARGET_CODE, Messages.MoveTree_DATA_REQUIRED, true);
            return false;
		}
		
		String targetNode ;
		if (_label.length() == 2) {
		    targetNode = _targetFunction ;
		} else {
	        if (_targetFirstCharSubFunction != null && _targetFirstCharSubFunction.length() == 0) {
	            setErrorMessage(Messages.FunctionDialog_SUB_FUNCTION_CODE, Messages.MoveTree_DATA_REQUIRED, true);
	            return false;
	        }
	        // The sub-function target is function + first character + the label's last character,
	        // e.g. AE + C + D gives AECD.
	        targetNode = _targetFunction+_targetFirstCharSubFunction+_label.substring(3,4);
		}
        if (_functionControls.isExistingLabel(targetNode) || isExistingDependents(_node)) {
    		setErrorMessage(Messages.MoveTree_ALREADY_EXIST, null, true);
    		return false ;
    	 } else {
             setErrorMessage(Messages.MoveTree_GENERATION_IS_REQUIRED, null, false); 
             return true ;
        }
	}

	/**
	 * Same checks as isMoveFunctionPossible, run from the first-character field; the function
	 * length check is skipped while _targetFunction is null.
	 */
	private boolean isMoveSubFunctionPossible() {
		
		if (_targetFirstCharSubFunction.length() == 0){
            setErrorMessage(Messages.FunctionDialog_SUB_FUNCTION_CODE, Messages.MoveTree_DATA_REQUIRED, true);
            return false;   
		} 
		if (_targetFunction != null && _targetFunction.length() < 2) {
            setErrorMessage(Messages.MoveTree_TARGET_FUNCTION_CODE, Messages.MoveTree_INVALID, true);
            return false;
		}
		
		// Unchanged target when both the function and the first sub-function character match the
		// label.
		if (_targetFunction != null && _targetFunction.equals(_label.substring(0,2)) && _targetSubFunction.substring(0,1).equals(_label.substring(2,3)) ) {
            setErrorMessage(Messages.MoveTree_TARGET_CODE, Messages.MoveTree_DATA_REQUIRED, true);
            return false;
		}
			
		String targetNode = _targetFunction+_targetFirstCharSubFunction+_label.substring(3,4);
		if (_functionControls.isExistingLabel(targetNode) || isExistingDependents(_node)) {
            setErrorMessage(Messages.MoveTree_ALREADY_EXIST, null, true);
            return false ;
         } else {
             setErrorMessage(Messages.MoveTree_GENERATION_IS_REQUIRED, null, false); 
             return true ;
        }
	}

    /**
     * Recursively returns true when every descendant's name character at index 3 equals the
     * label's character at index 2; a node with no children gives true, and the first mismatch
     * returns false at once.
     */
    private boolean isSameFirstCharacter(IFunctionNode node){
    	List<IFunctionNode> childrenList ;
    	boolean sameSoFar = true;
    	childrenList = node.getChildren();
    	if (!childrenList.isEmpty()) {
    		for (int i=0; i< childrenList.size(); i++) {
    			IFunctionNode child = childrenList.get(i);
    			if (!_label.substring(2,3).equals(child.getName().substring(3,4))){
    				return false ;
    			}
    			if ( !child.getChildren().isEmpty() ){
    				sameSoFar = isSameFirstCharacter(child);
    				if (!sameSoFar) {
    					return false ;
    				}
    			} 
    		}
    	} 
    	return sameSoFar ;
    }
    
    /**
     * Depth-first, returns true on the first descendant whose new code already exists in
     * IFunctionControls, and false if none does.
     */
    private boolean isExistingDependents(IFunctionNode node){
        List<IFunctionNode> childrenList ;
        boolean similar = false;
        childrenList = node.getChildren();
        if (!childrenList.isEmpty()) {
            for (int i=0; i< childrenList.size(); i++) {
                IFunctionNode child = childrenList.get(i);
                String newSubFunction ;
                // With a shared first character, each child keeps only its name character at index
                // 4 under the new function and first character; otherwise it keeps its characters
                // at indices 3 and 4 under the new function.
                if (_targetFirstCharSubFunction != null && isSameFirstCharacter(_node) ){
                    newSubFunction = _targetFunction+_targetFirstCharSubFunction+child.getName().substring(4,5);
                } else {
                    newSubFunction = _targetFunction+child.getName().substring(3,5);
                }
                if (_functionControls.isExistingLabel(newSubFunction)){
                    return true ;
                } 
                if ( !child.getChildren().isEmpty() ){
                    similar = isExistingDependents(child);
                    if (similar) {
                        return true ;
                    }
                } 
               
            }
        } 
        return similar ;
    }
    
}
