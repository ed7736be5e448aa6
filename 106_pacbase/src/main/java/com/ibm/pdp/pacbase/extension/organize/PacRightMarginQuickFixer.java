/*
 * Offers the right-margin quick fix only for markers of RIGHT_MARGIN_PROBLEM_MARKER type, compared
 * without case, whose file has a controller with at least one open editor, because
 * PacRightMarginQuickFix edits that editor's text. Every other case, including a failure to read
 * the marker type, gets the shared empty array.
 */
package com.ibm.pdp.pacbase.extension.organize;

import com.ibm.pdp.framework.ControllerFactory;
import com.ibm.pdp.framework.interfaces.IController;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.ui.IMarkerResolution;
import org.eclipse.ui.IMarkerResolutionGenerator;

/**
 * PacbaseMarker ResolutionGenerator
 */
public class PacRightMarginQuickFixer implements IMarkerResolutionGenerator
{

    /*
     * Copyright
     */
    public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
            + "5725-H03\n" //$NON-NLS-1$
            + "(C) Copyright IBM Corp. 2021.   All rights reserved.\n" //$NON-NLS-1$
            + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$


    /**
     * Being zero-length, this one array can be returned to every caller.
     */
    private static IMarkerResolution[] EMPTY_ARRAY = new IMarkerResolution[0];

  
    /**
     * {@inheritDoc}
     * @see org.eclipse.ui.IMarkerResolutionGenerator#getResolutions(org.eclipse.core.resources.IMarker)
     */
    public IMarkerResolution[] getResolutions(IMarker marker)
    {
        try {
            if (!PacRightMarginMarkerUpdateExtension.RIGHT_MARGIN_PROBLEM_MARKER.equalsIgnoreCase(marker.getType()))
            {
                return EMPTY_ARRAY;
            }
        }
        catch (CoreException e)
        {
            return EMPTY_ARRAY;
        }
        String fileName = marker.getResource().getFullPath().toString();
        // The controller is looked up by the resource's full workspace path.
        IController controller = ControllerFactory.getInstance().getController(fileName);
        if (controller == null || controller.getEditorLink() == null)
        {
            return EMPTY_ARRAY;
        }
        if (!controller.getEditorLink().editors().hasNext())
        {
            return EMPTY_ARRAY;
        }

        return new IMarkerResolution[] { new PacRightMarginQuickFix(PacRightMarginQuickFix._REMOVE_EMPTY_LINES, controller) };
    }
}
