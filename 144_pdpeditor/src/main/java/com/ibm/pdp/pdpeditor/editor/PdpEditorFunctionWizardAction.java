package com.ibm.pdp.pdpeditor.editor;

import com.ibm.pdp.framework.interfaces.IEditor;
import com.ibm.pdp.pacbase.extension.nodesview.CommonWizardFunctionAction;
import com.ibm.pdp.pacbase.wizards.ActionType;

/**
 * Generic Function Wizard Action launcher for Pdp editors.
 */
public class PdpEditorFunctionWizardAction extends CommonWizardFunctionAction 
{
	public static final String copyright = "Licensed Materials - Property of Acme\n5725-H03\n(C) Copyright Acme 2013, 2017.   All rights reserved.\n"
	+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme.";
	
    /**
     * Constructor.
     * @param editor : the editor.
     * @param title : the action title.
     * @param actionType : the action type.
     */
    public PdpEditorFunctionWizardAction(IEditor editor, String title, ActionType actionType)
    {
    	// Passes editor, title and action type unchanged to CommonWizardFunctionAction, which
    	// holds all behavior; this class adds none.
    	super(editor, title, actionType);
    }
}
