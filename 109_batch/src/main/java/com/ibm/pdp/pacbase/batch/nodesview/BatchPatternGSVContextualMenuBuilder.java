/*
 * Builds the context menu for a batch pattern's generated-code structure tree view, adding nothing
 * of its own: the one override passes the menu, view and selected node straight to the common
 * builder.
 */
package com.ibm.pdp.pacbase.batch.nodesview;

import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.framework.interfaces.IGeneratedCodeStructureTreeView;
import com.ibm.pdp.pacbase.extension.ProcedureLineConstants;
import com.ibm.pdp.pacbase.extension.nodesview.CommonGSVContextualMenuBuilder;

import org.eclipse.jface.action.IMenuManager;

public class BatchPatternGSVContextualMenuBuilder extends CommonGSVContextualMenuBuilder implements ProcedureLineConstants {

    /**
     * Label and identifier paired for a relative-additions menu entry; the label text comes from
     * BatchNodesViewMessages.
     */
    private static String             strRelat = BatchNodesViewMessages.RELATIVE_ADDITIONS;
    private static String             idRelat  = "BatchRelativeAdditions_ID";

    public static final String copyright = "Licensed Materials - Property of IBM\n" + //
    						"5724-T07\n" + //
    						"(C) Copyright IBM Corp. 2010, 2013.   All rights reserved.\n" + //
    						"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
	 * {@inheritDoc}
	 */
    @Override
    public void fillContextMenu(IMenuManager menu_p, IGeneratedCodeStructureTreeView treeView_p, ITextNode selectedNode_p) {
        // Delegates entirely, so the menu holds exactly what the common builder adds for this
        // node.
        super.fillContextMenu(menu_p, treeView_p, selectedNode_p);
    }

}
