/*
 * Compare input that shows two controllers' texts side by side, each wrapped in a
 * ControllerSourceInput, and records whether the user closed the dialog with OK.
 * GenerateAndCompare reads isValidatedByUser after the dialog returns to decide whether to
 * regenerate and save.
 */
package com.ibm.pdp.pacbase.generator.compare;

import com.ibm.pdp.framework.interfaces.IController;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.CompareEditorInput;
import org.eclipse.compare.structuremergeviewer.Differencer;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.dialogs.IDialogConstants;

/**
 * GENERATE vs SOURCE.
 * 
 */
public class GenerateCompareEditorInput extends CompareEditorInput {

    public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
            "5725-H03\n" + //$NON-NLS-1$
            "(C) Copyright IBM Corp. 2016.   " + //$NON-NLS-1$
            "All rights reserved.\n" + //$NON-NLS-1$
            "US Government Users Restricted Rights - " + //$NON-NLS-1$
            "Use, duplication or " + //$NON-NLS-1$
            "disclosure restricted by GSA ADP Schedule " + //$NON-NLS-1$
            "Contract with IBM Corp."; //$NON-NLS-1$

    private IController leftController;
    private IController rightController;
    /**
     * Set to true by okPressed and false by cancelPressed; package-private so GenerateAndCompare
     * can read it after the dialog closes.
     */
    boolean isValidatedByUser = false;

    public GenerateCompareEditorInput(CompareConfiguration configuration, IController leftController, IController rightController,
            boolean bothVersionsAreDifferent) {
        super(configuration);
        this.leftController = leftController;
        this.rightController = rightController;
        // Help context shown for this compare dialog.
        setHelpContextId("com.ibm.pdp.doc.cshelp.compare_cobol");
    }

    /**
     * @instance: uses leftController and rightController
     */
    protected Object prepareInput(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {

        // create the differencer.
        Differencer differencer = new Differencer() {
            /*
             * (non-Javadoc)
             * 
             * @see org.eclipse.compare.structuremergeviewer.Differencer#contentsEqual(java.lang.Object, java.lang.Object)
             */
            protected boolean contentsEqual(Object o1, Object o2) {
                return super.contentsEqual(o1, o2);
            }
        };
        // Two-way comparison with no ancestor, left controller first; the Differencer returns null
        // when the two texts do not differ.
        Object diff = differencer.findDifferences(false, new NullProgressMonitor(), null, null,
                new ControllerSourceInput(leftController), new ControllerSourceInput(rightController));
        return diff;
    }

    /**
     * @see org.eclipse.compare.CompareEditorInput#getOKButtonLabel()
     */
    @Override
    public String getOKButtonLabel() {

        return IDialogConstants.OK_LABEL;
    }

    /**
     * @see org.eclipse.compare.CompareEditorInput#isDirty()
     */
    @Override
    public boolean isDirty() {
        

        // Reports dirty in every case, whether or not any text was changed.
        return true;
    }
    
    /**
     * @return boolean
     */
    @Override
    public boolean okPressed() {
        isValidatedByUser = true;
        // The flag is set before delegating, so it is already true whatever super.okPressed
        // returns.
        return super.okPressed();
    }

    public void cancelPressed() {
        isValidatedByUser = false;
    }
}
