package com.ibm.pdp.pacbase.wizards;

import com.ibm.pdp.engine.tree.IEditTree;
import com.ibm.pdp.pacbase.IFunctionNode;
import com.ibm.pdp.pacbase.INodeLoader;
import com.ibm.pdp.pacbase.PacTool;
import com.ibm.pdp.pacbase.PdpFunctionWizardUtil;

/**
 * Page for the Screen Function Wizard (PdpEditor side)
 */
public class ScreenFunctionPageForPdpEditor extends ScreenFunctionPage {
 
	/**
	 * Known messages
	 */
    private static String AUTOMATIC_FUNCTION_DOES_NOT_EXIST = Messages.AUTOMATIC_FUNCTION_DOES_NOT_EXIST;
    private static String AUTOMATIC_FUNCTION_HAS_RELATIVE   = Messages.AUTOMATIC_FUNCTION_HAS_RELATIVE;
    private static String AUTOMATIC_FUNCTION_OVERRIDDEN     = Messages.AUTOMATIC_FUNCTION_OVERRIDDEN;
    private static String FORBIDDEN_TO_ADD_RELATIVE_FUNCTIONS = Messages.FORBIDDEN_TO_ADD_RELATIVE_FUNCTIONS;
    private static String FORBIDDEN_TO_OVERRIDE_FUNCTIONS   = Messages.FORBIDDEN_TO_OVERRIDE_FUNCTIONS;
    private static String INSERT_IN_ABSOLUTE_MODE           = Messages.INSERT_IN_ABSOLUTE_MODE;
   
	/**
	 * The edition tree
	 */
	private IEditTree _editTree ;
	
	private INodeLoader _nodeLoader ;
	
	   public static final String copyright =
		      "Licensed Materials - Property of Acme\n5725-H03\n" + 
		      "(C) Copyright Acme Corp. 2013, 2014.   All rights reserved.\n" + 
		      "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";
	      
	/**
	 * Constructor
	 * @param pageName
	 * @param editTree
	 */
	public ScreenFunctionPageForPdpEditor(String pageName, IEditTree editTree) {
		super(pageName);

		_editTree = editTree ;
		
	}
    
    /**
     * Runs the superclass checks first, then three editor-side checks on the chosen tag: it exists
     * in the edit tree, it is not overridden, and, for a replacement, no function is already
     * attached to it. Each failure sets the error message and returns false.
     */
    @Override
    public boolean isPageComplete() {
    
    	boolean b = super.isPageComplete();
		if (!b) {
			return false;
		}
    	
		// Retrieve the node loader from the editor-side controls, to find the relationships
		// in the editor model.
		IFunctionControls controls = ((FunctionWizardForPdpEditor)getWizard()).getFunctionControls();
		// With other controls, _nodeLoader keeps whatever an earlier call stored, which is null on
		// the first call.
		if (controls instanceof IPdpEditorFunctionControls) {
			IPdpEditorFunctionControls pdpControls = (IPdpEditorFunctionControls) controls ;
			_nodeLoader = pdpControls.getNodeLoader() ;
		}
		
		// Let's retrieve the function name the end-user chose in the wizard
		FunctionModel dataModel = ((FunctionWizard) getWizard()).getDataModel();
		// The tag starts from the function code prefixed by "F": function "20" gives "F20".
		String functionName = new StringBuilder("F").append(dataModel.getFunction()).toString();
		String refEntity    =  dataModel.getReference();		
		String tagName = PacTool.buildTagName(
				functionName,
				refEntity,
				_editTree) ;
		
		// The tag must exist before the relationship checks below are worth running.
		if (_editTree.nodeFromTagName(tagName) == null) {
			setErrorMessage(tagName + " " + AUTOMATIC_FUNCTION_DOES_NOT_EXIST);
			return false;
		}

		String action = dataModel.getAction();
		// Let's check if this tag is not overridden (no override possible !).
		IFunctionNode fn = PdpFunctionWizardUtil.findOverridingNode(_nodeLoader, tagName);
		if (fn != null) {
			String mess = 	new StringBuilder(String.valueOf(tagName)).append(" ").append(AUTOMATIC_FUNCTION_OVERRIDDEN)
				.append(" ").append(FORBIDDEN_TO_ADD_RELATIVE_FUNCTIONS).toString();
			setErrorMessage(mess);
			return false;
		}
		
	    // Only a replacement ("*R") is refused when another function is already attached to the
	    // tag.
	    if(action.equals("*R"))  {
	    	// Let's check if this tag is not already related to another function.
			// That's forbidden when we want to override another function.
			IFunctionNode  attachedFunction = PdpFunctionWizardUtil.findAttachedFunction(_nodeLoader, tagName);
			if (attachedFunction != null) {
				String mess =
					new StringBuilder(String.valueOf(tagName)).append(" ").append(AUTOMATIC_FUNCTION_HAS_RELATIVE).
					append(" ").append(FORBIDDEN_TO_OVERRIDE_FUNCTIONS)
					.toString();
				setErrorMessage(mess);
				return false;
			}
	    } 


		
		return true ;
  }
}
