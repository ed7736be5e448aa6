package com.ibm.pdp.pacbase.wizards;

import com.ibm.pdp.engine.TextStatus;
import com.ibm.pdp.engine.tree.IEditTree;
import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.pacbase.IFunctionNode;
import com.ibm.pdp.pacbase.INodeLoader;
import com.ibm.pdp.pacbase.PdpFunctionWizardUtil;

import org.eclipse.swt.widgets.Listener;

/**
 * Page for the Server General function Wizard (PdpEditor side)
 */
public class ServerGeneralInsertPageForPdpEditor extends ServerGeneralInsertPage implements Listener, IFunctionConstants {
	public static final String copyright = "Licensed Materials - Property of Acme\n5725-H03\n" +
												"(C) Copyright Acme Corp. 2014.   All rights reserved.\n" +
												"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";
	
	private static String AUTOMATIC_FUNCTION_DOES_NOT_EXIST = Messages.AUTOMATIC_FUNCTION_DOES_NOT_EXIST;
	private static String AUTOMATIC_FUNCTION_HAS_RELATIVE = Messages.AUTOMATIC_FUNCTION_HAS_RELATIVE;
	private static String AUTOMATIC_FUNCTION_OVERRIDDEN = Messages.AUTOMATIC_FUNCTION_OVERRIDDEN;
	private static String FORBIDDEN_TO_ADD_RELATIVE_FUNCTIONS = Messages.FORBIDDEN_TO_ADD_RELATIVE_FUNCTIONS;
	private static String FORBIDDEN_TO_OVERRIDE_FUNCTIONS = Messages.FORBIDDEN_TO_OVERRIDE_FUNCTIONS;
	private static String INSERT_IN_ABSOLUTE_MODE = Messages.INSERT_IN_ABSOLUTE_MODE;
	private static String INSERTION_RELATIVE_TO_TAG_NOT_YET_SUPPORTED = Messages.INSERTION_RELATIVE_TO_TAG_NOT_YET_SUPPORTED ;
	private static String FUNCTION_ALREADY_ATTACHED_TO_SQL_TREATMENT = Messages.FUNCTION_ALREADY_ATTACHED_TO_SQL_TREATMENT;
	private static String FUNCTION_ALREADY_ATTACHED_TO_LOGICALVIEW = Messages.FUNCTION_ALREADY_ATTACHED_TO_LOGICALVIEW;

	/**
	 * The edition tree
	 */
	private IEditTree _editTree ;

	private INodeLoader _nodeLoader;
	
	/**
	 * Constructor
	 * 
	 * @param pageName
	 * @param editTree
	 */
	public ServerGeneralInsertPageForPdpEditor(String pageName, IEditTree editTree) {
		super(pageName);
		setTitle(pageName);
		
		_editTree = editTree ;
		
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isPageComplete() {
		// We call the default checks (from the superclass)
		boolean b = super.isPageComplete();
		// The superclass checks also save the widgets into the model, which the checks below read.
		if (!b) {
			return false;
		}
		
		// Retrieve the node loader from the editor-side controls, to find the relationships
		// in the editor model.
		IFunctionControls controls = ((FunctionWizardForPdpEditor) getWizard()).getFunctionControls();
		// With other controls, _nodeLoader keeps the value an earlier call stored, or null.
		if (controls instanceof IPdpEditorFunctionControls) {
			IPdpEditorFunctionControls pdpControls = (IPdpEditorFunctionControls) controls;
			_nodeLoader = pdpControls.getNodeLoader();
		}
		
		// Let's retrieve the function name the end-user chose in the wizard
		FunctionModel dataModel = ((FunctionWizard) getWizard()).getDataModel();
		String functionName = new StringBuilder("F").append(dataModel.getFunction()).toString();
		String refEntity =  dataModel.getReference();
		String action = dataModel.getAction();
		
		// The real action letter sits in the reference: "BS P" becomes "*P". For "SQ ", split
		// drops the trailing empty string, so there is a single element and the action becomes "".
		// That skips the replacement check.
		if(action.equals("*C")){ // "C" = call of a paragraph
			// The reference holds the block and the type of action.
			String [] elems = refEntity.split(" ");
			int length = elems.length; // should be 2
			if(length == 2){
				// Get the type of action
				action = "*" + elems[1];
			} else {
				action = "";
			}
		}
		
		// Only FSERVER, FSERVER-END and FSQL are accepted as attachment tags.
		String tagName = PdpFunctionWizardUtil.buildTagNameInServer(
				functionName,
				refEntity,
				_editTree) ;
		// If we call FSERVER, FSERVER-END or FSQL, insertion is fine regarding the tag we attach to.
		if (!tagName.equals("FSERVER")
				&& !tagName.equals("FSERVER-END")
				&& !tagName.equals("FSQL")) {
			// Not possible to attach to relative tags
			setErrorMessage(INSERTION_RELATIVE_TO_TAG_NOT_YET_SUPPORTED);
			return false ;
		}
		  
		ITextNode aNode = null;
		if ((aNode = _editTree.nodeFromTagName(tagName)) == null) {
			setErrorMessage(tagName + " " + AUTOMATIC_FUNCTION_DOES_NOT_EXIST);
			return false;
		}

		// An unchanged node is always accepted. Lines of 6 characters or fewer never count as
		// content, so a text made only of such lines is refused as well.
		if(aNode.getTextStatus().compareTo(TextStatus.Unchanged) != 0){
			// Refuse insertion when the modified node is empty or only holds
			// comment lines ('*' in column 7).
			String text = aNode.text().toString();
			boolean isEquivalentOfEMpty = text.isEmpty();
			if(!isEquivalentOfEMpty){
				isEquivalentOfEMpty = true; // let's assume the worst case :)
				String [] lines = text.split("\n");
				for (int i = 0; i < lines.length; i++) {
					String aLine = lines[i];
					if(aLine.length() > 6 && aLine.charAt(6) != '*'){
						// contains something different
						isEquivalentOfEMpty = false;
					}

				}
			}
			if(isEquivalentOfEMpty){
				setErrorMessage(tagName + " " + AUTOMATIC_FUNCTION_DOES_NOT_EXIST);
				return false;
			}
		}
		
		// Let's check the function is not attached ...
	    String attachmentPoint = PdpFunctionWizardUtil.getAttachmentPointOf(_nodeLoader, functionName);
	    if(attachmentPoint != null){
	    	if(attachmentPoint.equalsIgnoreCase("FSQL")){
		    	setErrorMessage(functionName + " " + FUNCTION_ALREADY_ATTACHED_TO_SQL_TREATMENT);
	    	} else {
	    		setErrorMessage(functionName + " " + FUNCTION_ALREADY_ATTACHED_TO_LOGICALVIEW + attachmentPoint);
	    	}
	    	return false ;
	    }
		
    	// Let's check this tag is not overridden (no override possible !).
		IFunctionNode fn = PdpFunctionWizardUtil.findOverridingNode(_nodeLoader, tagName);
		if (fn != null) {
			setErrorMessage(tagName + " " + AUTOMATIC_FUNCTION_OVERRIDDEN + " " + 
								FORBIDDEN_TO_ADD_RELATIVE_FUNCTIONS + " " +
								INSERT_IN_ABSOLUTE_MODE);
			return false ;
		}
		
	    if(action.equals("*R"))  {
	    	// Let's check if this tag is not already related to another function.
			// That's forbidden when we want to override another function.
			IFunctionNode  attachedFunction = PdpFunctionWizardUtil.findAttachedFunction(_nodeLoader, tagName);
			if (attachedFunction != null) {
				
				setErrorMessage(tagName + " " + AUTOMATIC_FUNCTION_HAS_RELATIVE + " " +
						FORBIDDEN_TO_OVERRIDE_FUNCTIONS + " " +
						INSERT_IN_ABSOLUTE_MODE);
				return false;
			}
	    } 

		setErrorMessage(null);
		return true ;
    }

}
