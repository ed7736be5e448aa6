/*
 * Builds the right-click menu for the generated code structure view in the dialog pattern by
 * reusing the common builder, whose fill method it overrides only to hand the same arguments
 * straight to the superclass.
 */
package com.ibm.pdp.pacbase.dialog.extension.nodesview;

import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.framework.interfaces.IGeneratedCodeStructureTreeView;
import com.ibm.pdp.pacbase.extension.ProcedureLineConstants;
import com.ibm.pdp.pacbase.extension.nodesview.CommonGSVContextualMenuBuilder;

import org.eclipse.jface.action.IMenuManager;

/**
 * Builder dynamic contextual menu
 * 
 */
public class DialogPatternGSVContextualMenuBuilder extends CommonGSVContextualMenuBuilder implements ProcedureLineConstants{

    /**
     * Message bundle
     */
    private static String strRelat = DialogNodesViewMessages.RELATIVE_ADDITIONS;

    /**
     * Action id
     */
    private static String idRelat = "DialogRelativeAdditions_ID";

    /**
     * Compile-time constant holding the licence notice; the NON-NLS markers tell Eclipse tooling
     * not to flag these literals for translation.
     */
    public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
    "5724-T07\n" + //$NON-NLS-1$
    "(C) Copyright IBM Corp. 2010, 2013.   All rights reserved.\n" + //$NON-NLS-1$
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

    /**
     * Builds the view contextual menu
     */
    @Override
    public void fillContextMenu(IMenuManager menuManager, IGeneratedCodeStructureTreeView view,
	    ITextNode viewNode) {

	// Passes the menu manager, view and node on unchanged, so this builder's menu for a node is
	// exactly what the common builder produces.
	super.fillContextMenu(menuManager, view, viewNode);
    }

}
