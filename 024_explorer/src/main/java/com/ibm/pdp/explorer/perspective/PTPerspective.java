/*
 * Lays out the explorer perspective. The explorer view sits in a folder left of the editor, the
 * outline below it and the problems view below the editor. Each registered perspective implementor
 * can then add views to those three folders and add further view shortcuts.
 */
package com.ibm.pdp.explorer.perspective;

import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.plugin.IPTPerspective;
import com.ibm.pdp.explorer.view.PTDesignSearchView;
import com.ibm.pdp.explorer.view.PTExplorerView;
import com.ibm.pdp.explorer.view.PTReferenceView;

import org.eclipse.ui.IFolderLayout;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;

/**
 * The perspective is used to create the initial layout of the explorer.
 *
 */
public final class PTPerspective implements IPerspectiveFactory {

    /** copyright */
    public static final String copyright =

    "Licensed Materials - Property of Acme\n" + "5725-H03\n" + "(C) Copyright Acme Corp. 2010, 2015. "
            + "  All rights reserved.\n"
            + "US Government Users Restricted Rights - Use, duplication or disclosure "
            + "restricted by GSA ADP Schedule Contract with Acme Corp.";
    
    /** ID */
    public static final String _ID = PTPerspective.class.getName() + "_ID"; //$NON-NLS-1$

    /**
     * {@inheritDoc}
     */
    public void createInitialLayout(IPageLayout layout) {
        String editorArea = layout.getEditorArea();
        
        // The new left folder gets 25% of the editor area's width, and the editor keeps the rest.
        IFolderLayout topLeft = layout.createFolder("topLeft", //$NON-NLS-1$
                IPageLayout.LEFT, 0.25f, editorArea);
        topLeft.addView(PTExplorerView._VIEW_ID);
        
        // Splits the topLeft folder, found by the same id string; the top part keeps 70% and the
        // outline folder gets the bottom 30%.
        IFolderLayout bottomLeft = layout.createFolder("bottomLeft", //$NON-NLS-1$
                IPageLayout.BOTTOM, 0.7f, "topLeft"); //$NON-NLS-1$
        bottomLeft.addView(IPageLayout.ID_OUTLINE);
        
		// The same split rule applies here: the editor keeps 70% of its height and the problems
		// folder gets the bottom 30%.
		IFolderLayout bottomRight = layout.createFolder(
				"bottomRight", IPageLayout.BOTTOM, 0.7f, editorArea); //$NON-NLS-1$
		bottomRight.addView(IPageLayout.ID_PROBLEM_VIEW);

        layout.addShowViewShortcut(PTExplorerView._VIEW_ID);
        layout.addShowViewShortcut(IPageLayout.ID_OUTLINE);
        layout.addShowViewShortcut(IPageLayout.ID_PROBLEM_VIEW);
        layout.addShowViewShortcut(PTReferenceView._VIEW_ID);
        layout.addShowViewShortcut(PTDesignSearchView._VIEW_ID);

        // Call plugins
        for (IPTPerspective implementor : PTModelManager.getPerspectiveImplementors()) {
            for (String viewID : implementor.getTopLeftViewIDs()) {
                topLeft.addView(viewID);
                layout.addShowViewShortcut(viewID);
            }                
            for (String viewID : implementor.getBottomLeftViewIDs()) {
                bottomLeft.addView(viewID);
                layout.addShowViewShortcut(viewID);
            }                
            for (String viewID : implementor.getBottomRightViewIDs()) {
            	bottomRight.addView(viewID);
            	layout.addShowViewShortcut(viewID);
            }
            for (String viewID : implementor.getViewShortcuts()) {
            	layout.addShowViewShortcut(viewID);
            }
        }
    }
}
