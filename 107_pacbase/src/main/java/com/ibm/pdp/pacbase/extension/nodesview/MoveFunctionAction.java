package com.ibm.pdp.pacbase.extension.nodesview;

import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.framework.interfaces.IGeneratedCodeStructureTreeView;
import com.ibm.pdp.pacbase.FunctionUpdatesManager;
import com.ibm.pdp.pacbase.PacTool;
import com.ibm.pdp.pacbase.wizards.FunctionModel;

import org.eclipse.jface.dialogs.Dialog;

/**
 * Move Function Action class
 * 
 */
public class MoveFunctionAction extends FunctionAction {

	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2015, 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	
	/**
	 * Constructor
	 * 
	 */
	public MoveFunctionAction(IGeneratedCodeStructureTreeView view) {
		super(view);
		_titleAction = Messages.MoveSubFunction_ACTION;
	}

	/**
	 * Function action to apply to a function node (Typically the run method of
	 * the action)
	 * 
	 * @param textNode
	 *            : the function node
	 */
	@Override
	protected void runAction(final ITextNode textNode) {
		// The dialog opens in move mode, and nothing changes unless the user confirms with OK.
		MoveCopyFunctionDialog moveFunctiondialog = new MoveCopyFunctionDialog(_view, true, textNode);
		int iReturn = moveFunctiondialog.open();
		if (iReturn == Dialog.OK){
			moveSubFunction(textNode, moveFunctiondialog.getFunctionTarget());
		}
	}


    /* Move a subfunction from its origin (source) function to the target function
     * 
     * @param textNode the subfunction
     * @param target the function contain moved subfunction
     */
    private void moveSubFunction(ITextNode textNode, String target) {
  	  FunctionModel fm = new FunctionModel(false);  
  	  FunctionUpdatesManager fum = new FunctionUpdatesManager(textNode.getEditTree());
  	  // Example: label "F10AB" gives function "10" and subfunction "AB". A three-character label
  	  // leaves the subfunction empty.
  	  fm.setFunction(textNode.getLabel().toString().substring(1, 3));
  	  fm.setSubFunction("");
  	  if (textNode.getLabel().length() > 3) {
  		  fm.setSubFunction(textNode.getLabel().toString().substring(3));
  	  }
  	  fm.setLevel(textNode.getProperties().getProperty("level"));
  	  fm.setCondition(PacTool.getFunctionCondition(textNode.getLabel().toString(), textNode, true));
  	  // The replacement text is built from the node before it is deleted, because the deletion
  	  // changes the edit tree.
  	  String text = getNewText(fum.getTextForNode(fm), target, fm);
  	  DeleteFunctionAction.deleteFunctionOnly(textNode);
  	  // A new manager is created over the edit tree as it stands after the deletion, rather than
  	  // reusing the one made before it.
  	  fum = new FunctionUpdatesManager(textNode.getEditTree());
  	  insertNewText(textNode, fm, target, text, fum);
  	  // Runs only after the new text has been inserted under the target.
  	  insertIndexForDoSubFunction(textNode, target, fm);
    }

}
