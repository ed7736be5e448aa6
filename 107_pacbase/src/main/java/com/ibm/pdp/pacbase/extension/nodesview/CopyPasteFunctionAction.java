package com.ibm.pdp.pacbase.extension.nodesview;

import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.framework.interfaces.IGeneratedCodeStructureTreeView;
import com.ibm.pdp.pacbase.FunctionUpdatesManager;
import com.ibm.pdp.pacbase.PacTool;
import com.ibm.pdp.pacbase.wizards.FunctionModel;

import org.eclipse.jface.dialogs.IDialogConstants;

/**
 * Copy/paste function action
 * 
 * 
 */
public class CopyPasteFunctionAction extends FunctionAction {

	public static final String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2015, 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	
	/**
	 * Creates the copy/paste function action.
	 * 
	 * @param view
	 *            the main code structure tree view
	 */
	public CopyPasteFunctionAction(IGeneratedCodeStructureTreeView view) {
		super(view);
		_titleAction = Messages.CopyPasteSubFunction_ACTION;
	}
	
	
	
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.pdp.pacbase.extension.nodesview.FunctionAction#runAction(com.ibm.pdp.engine.tree.ITextNode)
	 */
	@Override
	protected void runAction(ITextNode textNode) {
		// The shared dialog is opened in copy mode (false). The chosen target function is read
		// back from it only after OK.
		MoveCopyFunctionDialog moveFunctiondialog =  new MoveCopyFunctionDialog(_view, false, textNode);
		int choice = moveFunctiondialog.open();
		if (choice == IDialogConstants.OK_ID) {
			copyPasteFunction(textNode, moveFunctiondialog.getFunctionTarget());
		}
	}




    /**
     * Perform Copy  statements
     * @param textNode
     * @param target target function
     */
    private void copyPasteFunction(ITextNode textNode, String target) {
    	//  instantiate FunctionModel
    	FunctionModel fm = new FunctionModel(false);
    	// Prepare updates manager
    	FunctionUpdatesManager fum =  new FunctionUpdatesManager(textNode.getEditTree());
    	// get the function into the current node where the new book  will be placed
    	fm.setFunction ( textNode.getLabel().toString().substring(1,3));
    	// A three-character label carries only the function code, so the sub-function stays empty.
    	// Longer labels give the sub-function from character 3 on.
    	fm.setSubFunction("");
    	if (textNode.getLabel().length() > 3) {
    		fm.setSubFunction( textNode.getLabel().toString().substring(3));
    	}
    	// The copied function keeps the level of the source node.
    	fm.setLevel ( textNode.getProperties().getProperty("level"));

    	// get the function condition
    	fm.setCondition(PacTool.getFunctionCondition( textNode.getLabel().toString(), textNode, true));
    	// get the -FN. text for this book 
    	String text = getNewText(fum.getTextForNode(fm), target, fm);
    	// insert the text for the new function
    	insertNewText(textNode,fm, target, text,  fum);
    	// insert index so that doSubFunction(target) at top of main paragraph
        insertIndexForDoSubFunction( textNode,  target,  fm);
    
    }

}
