/*
 * Offers a tree-view action that changes the level of a selected pac sub-function. When run, it
 * opens ChangeLevelFunctionDialog, and on OK it has FunctionUpdatesManager rebuild the text with
 * the new level. It then replaces the document from the procedure division onward with that
 * rebuilt text.
 */
package com.ibm.pdp.pacbase.extension.nodesview;

import com.ibm.pdp.engine.ITagProperties;
import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.framework.interfaces.IGeneratedCodeStructureTreeView;
import com.ibm.pdp.pacbase.FunctionUpdatesManager;
import com.ibm.pdp.pacbase.wizards.FunctionModel;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * Change level action
 * 
 *
 */
public class ChangeLevelAction extends FunctionAction {

	public static final String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Creates the change level action.
	 * 
	 * @param view
	 *            the main code structure tree view
	 */
	public ChangeLevelAction(IGeneratedCodeStructureTreeView view) {
		super(view);
		_titleAction = Messages.ChangeLevel_ACTION;
	}

	@Override
	public boolean isEnabled() {
		// The view's selection is cast directly to a structured selection, and a null selection
		// disables the action.
		IStructuredSelection sel = (IStructuredSelection) _view.getSelection();
		if (sel == null)
			return false;
		ITextNode textNode = (ITextNode) sel.getFirstElement();
		if (textNode != null && textNode.isTagged() && textNode.isSyntacticTag()) {
			ITagProperties properties = textNode.getProperties();
			if (properties != null) {
					// a pac function!?
					String cat = properties.getProperty("category");
					if ("pac_function".equals(cat)) {
						// A three-character label holds a function with no sub-function part, so
						// the action is disabled for it; changeLevel reads a sub-function from
						// index 3 of longer labels.
						if (textNode.getLabel().length() == 3)
							return false;
						return true;
					}
				}
		}
		return false;
	}

	
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.pdp.pacbase.extension.nodesview.FunctionAction#runAction(com.ibm.pdp.engine.tree.ITextNode)
	 */
	@Override
	protected void runAction(ITextNode textNode) {
		ChangeLevelFunctionDialog changeLevelDialog = new ChangeLevelFunctionDialog(_view, true, textNode);
		int choice = changeLevelDialog.open();
		// Cancelling leaves the text untouched; only OK applies the level the dialog validated.
		if (choice == IDialogConstants.OK_ID) {
			changeLevel(textNode, changeLevelDialog.getLevelValue());
		}
	}

	
	    /**
	     * set the new level value in -FN. text
	     * @param textNode
	     * @param newLevel
	     */
	    private void changeLevel(ITextNode textNode, String newLevel) {
	    	FunctionUpdatesManager fum =  new FunctionUpdatesManager(textNode.getEditTree());
	    	FunctionModel fm = new FunctionModel(false);
	    	// function
	    	String fct = textNode.getLabel().toString().substring(1,3);
	    	fm.setFunction( fct);
	    	fct = textNode.getLabel().toString().substring(3);
	    	fm.setSubFunction(fct);
    		fm.setLevel(newLevel);
	    	// create  function     
	    	 StringBuilder newText = new StringBuilder();
	    	 newText.append(fum.changeLevelFunction(fm));
	    	 // remove prefixes conditions
	    	 int procDivIndex = newText.indexOf("       PROCEDURE");
	     	 newText = newText.delete(0, procDivIndex);
	     	 // replace in File
	     	 textNode.getEditTree().getTextProcessor().replaceText(procDivIndex, textNode.getEditTree().getTextProcessor().getTextLength(), newText);
	    	
	    }
}
