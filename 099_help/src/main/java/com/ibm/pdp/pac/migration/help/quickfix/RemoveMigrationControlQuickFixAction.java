/*
 * Regenerates the code for one resource and, when migration warnings exist, shows the generated
 * control text beside the local code in a compare dialog where only the local side can be edited.
 * If the user validates the dialog, the edited result replaces the controller's text, the
 * migration state and reconciliation problems are cleared, and the file is either saved or has its
 * migration markers removed. Every path that gets a controller disposes of it at the end.
 */
package com.ibm.pdp.pac.migration.help.quickfix;

import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.framework.Controller;
import com.ibm.pdp.framework.ControllerFactory;
import com.ibm.pdp.framework.GenerationManager;
import com.ibm.pdp.framework.MigrationHelpTool;
import com.ibm.pdp.framework.MigrationWarnings;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.pac.migration.help.validation.MigrationHelpValidationTool;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.CompareUI;
import org.eclipse.compare.internal.ICompareUIConstants;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;

/**
 * Remove migration control quick fix
 */
public class RemoveMigrationControlQuickFixAction extends MigrationQuickFixAction {
    
    /**
     * Constructor
     * @param mess text code quality Messate
     * @param params the message parameters
     * @param resourceFileName The resource file
     */
    public RemoveMigrationControlQuickFixAction(String mess, String[] params, String resourceFileName) {
        super(mess, params);
        this.resourceFileName = resourceFileName;
    }

    /** the resource file name */
    private String resourceFileName;

    /** The copyright */
    public static final String copyright =
            "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
            "5725-H03\n" + //$NON-NLS-1$
            "(C) Copyright Example Vendor 2010, 2017.   All rights reserved.\n" + //$NON-NLS-1$
            "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$


    /**
     * {@inheritDoc}
     */ 
    public boolean doIt() {
        IController controler = MigrationHelpTool.reGenerate(resourceFileName, null);
        // The early return comes before the try block, so there is no controller to dispose of
        // yet.
        if (controler == null) return false;
        try {
            if (!(controler instanceof Controller)) return false;
            /* Compare configuration: generated code on the left (read-only), local code on the right (editable) */
            CompareConfiguration compConf = new CompareConfiguration() {
                public String getLeftLabel(Object element) {
                    return Messages.ShowDifferenceQuickFixAction_Generated_code;
                }

                public String getRightLabel(Object element) {
                    return Messages.ShowDifferenceQuickFixAction_Local_generated;
                }

                public boolean isRightEditable() {
                    return true;
                }

                public boolean isLeftEditable() {
                    return false;
                }
            };

            // With the ancestor ignored, the dialog shows a two-way comparison.
            compConf.setProperty(ICompareUIConstants.PROP_IGNORE_ANCESTOR, new Boolean(true));

            Controller contr = (Controller)controler;
            MigrationWarnings warnings = contr.getMigrationWarnings();

            // Having no migration warnings means there is nothing to reconcile, so this counts as
            // success; the finally block still disposes of the controller.
            if (warnings == null) return true;
            String generatedControlCode = warnings.getGeneratedControlText();
            if (generatedControlCode == null) return false;

            ITextProcessor tp = controler.getTextProcessor(); 

            // This is the current local text; it is used both to carry choices into the generated
            // text and as the editable right side.
            CharSequence specificCode = tp.getText();
            /* Try to automatically report local migration choices */
            generatedControlCode = MigrationHelpValidationTool.automaticallyReportMigrationChoices(
                    generatedControlCode, specificCode, ((Controller)controler)).toString();

            MigrationCompareEditorInput mcei = 
                    new MigrationCompareEditorInput(compConf, generatedControlCode, specificCode, true);

            // The dialog is modal, so the validation flag below is read only after the user has
            // closed it.
            CompareUI.openCompareDialog(mcei);

            if (!mcei.isValidatedByUser) return false;

            // The text processor must be initialized with the migration generation info before the
            // next setText call, because that info is set to null right after.
            if (((Controller)controler).getGenInfoForMigration() != null)
                contr.getTextProcessor().initialize(((Controller)controler).getGenInfoForMigration());

            contr.getTextProcessor().setText(mcei.getPacGeneratedCode());
            // Clearing the warnings and the generation info together stops this quick fix from
            // acting on the same migration state twice.
            contr.setMigrationWarnings(null);
            contr.setGenInfoForMigration(null);

            /* Remove previous reconciliation problems */
            GenerationManager.removeReconciliationProblems(contr.getTextProcessor());

            /* Save file */
            IFile file = PdpTool.getFile(resourceFileName);
            // With no unsaved editor open, the resource and the source are saved here. Otherwise
            // only the migration markers on the file and all its members are deleted.
            if (!MigrationHelpValidationTool.isDirtyEditorOpenedFor(file)) { 
                controler.getResourceLink().saveResource();
                GenerationManager.saveSrcResource(controler);
                return true;
            } else {
                try {
                    // If deleting the markers throws a CoreException, it is ignored and the method
                    // falls through to return false.
                    file.deleteMarkers("com.ibm.pdp.pac.migration.marker", false, IResource.DEPTH_INFINITE); //$NON-NLS-1$
                    return true;
                } catch (CoreException e) {
                }
            }
        } finally {
            // This runs on every return inside the try block, including the early false and true
            // returns.
            ControllerFactory.getInstance().dispose(controler);
        }

        return false;
    }
}
