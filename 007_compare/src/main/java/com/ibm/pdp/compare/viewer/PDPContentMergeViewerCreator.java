/*
 * Supplies the content viewer for the compare editor. Each call first shows an information dialog
 * on the parent's shell, then returns a standard text merge viewer, so content is compared as
 * plain text.
 */
package com.ibm.pdp.compare.viewer;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.IViewerCreator;
import org.eclipse.compare.contentmergeviewer.TextMergeViewer;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Composite;

public class PDPContentMergeViewerCreator implements IViewerCreator
{
    /** Copyright. */
    public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5724-T07\n(C) Copyright Sample Vendor 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";
    
    /**
     * {@inheritDoc}
     */
    @Override
    public Viewer createViewer(Composite parent, CompareConfiguration config)
    {
        // The dialog is modal and blocks until dismissed, and it appears every time a viewer is
        // created.
        MessageDialog.openInformation(parent.getShell(), "PDP CompareEditor", "Using PDP specific Viewer"); //$NON-NLS-1$ //$NON-NLS-2$

        return new TextMergeViewer(parent, config);
    }
}
