/*
 * Opens the compare editor for two entities by building a fresh CompareConfiguration, wrapping it
 * in a PDPCompareEditorInput with both entities set, and handing that input to the compare UI. The
 * boolean decides whether the right side is editable and which pane label pattern is shown.
 */
package com.ibm.pdp.compare.delegates;

import com.ibm.pdp.compare.editor.PDPCompareEditorInput;
import com.ibm.pdp.mdl.kernel.RadicalEntity;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.CompareUI;

/**
 * Opens the PDP compare editor on two radical entities.
 *
 */
public class CompareActionDelegate {

    public static final String copyright =
        "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
            "5724-T07\n" + //$NON-NLS-1$
            "(C) Copyright Example Vendor Inc. 2010, 2011.   All rights reserved.\n" + //$NON-NLS-1$
            "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc."; //$NON-NLS-1$

    public void openCompareEditor(RadicalEntity vLeftRadicalEntity, RadicalEntity vRightRadicalEntity, boolean vCompareWithLocal) {
        CompareConfiguration lCompareConfiguration = new CompareConfiguration();
        PDPCompareEditorInput lPDPCompareEditorInput = new PDPCompareEditorInput(lCompareConfiguration, vCompareWithLocal);
        // Both entities must be set before the editor opens, because prepareInput reads them and
        // yields no input when either is null.
        lPDPCompareEditorInput.setLeftEntity(vLeftRadicalEntity);
        lPDPCompareEditorInput.setRightEntity(vRightRadicalEntity);

        CompareUI.openCompareEditor(lPDPCompareEditorInput);
    }
}
