/*
 * Specializes the common wizard function action for dialog editors: after the inherited instance
 * setup, it puts a DialogNodeLoader built on the edit tree into the node loader field.
 */
package com.ibm.pdp.pacbase.dialogcommon.nodesview;

import com.ibm.pdp.framework.interfaces.IEditor;
import com.ibm.pdp.pacbase.dialogcommon.wizards.DialogNodeLoader;
import com.ibm.pdp.pacbase.extension.nodesview.CommonWizardFunctionAction;
import com.ibm.pdp.pacbase.wizards.ActionType;

public class DialogWizardFunctionAction extends CommonWizardFunctionAction {
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor Ltd. 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Ltd.";
	
    public DialogWizardFunctionAction(IEditor editor, String label, ActionType actionType) {
        super(editor, label, actionType);
    }
    
    /**
     * Runs the inherited initialization first, then assigns _nodeLoader, so the field ends up
     * holding the dialog loader whatever the parent placed there.
     */
    protected void initInstanceVariables() {
        super.initInstanceVariables();
        _nodeLoader = new DialogNodeLoader(_editTree);
    }

}
