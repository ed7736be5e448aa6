/*
 * Opens the duplication wizard for the first selected PTElement. The action is enabled only when
 * that element's document type equals one of five lowercase class names. The selection is fixed
 * when the action is built. run takes the active workbench shell, builds a DuplicationWizard and a
 * DuplicationWizardDialog, and opens the dialog. The dialog's return code changes nothing
 * afterwards.
 */
package com.ibm.pdp.references.entityduplication;

import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.mdl.pacbase.PacCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacFolder;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacServer;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * Duplicate action for design entities.
 */
public class DuplicateAction extends Action {
    private static String DUPLICATE_ACTION_LABEL = Messages.DuplicateAction_DUPLICATE_ACTION_LABEL;
    
    /**
     * Document types are matched against lowercased simple class names, for example PacProgram
     * gives "pacprogram". The check is an exact, case sensitive equals.
     */
    private static String PACPROGRAM_EXT = PacProgram.class.getSimpleName().toLowerCase();
    private static String PACSCREEN_EXT = PacScreen.class.getSimpleName().toLowerCase();
    private static String PACSERVER_EXT = PacServer.class.getSimpleName().toLowerCase(); 
    private static String PACOMMUNICATION_EXT = PacCommunicationMonitor.class.getSimpleName().toLowerCase();
    private static String PACFOLDER_EXT = PacFolder.class.getSimpleName().toLowerCase();
    
    private IStructuredSelection _selection;

    public static final String copyright = "Licensed Materials - Property of Acme Systems\n" + //$NON-NLS-1$
            "5725-H03\n" + //$NON-NLS-1$
            "(C) Copyright Acme Systems 2014, 2017.   All rights reserved.\n" + //$NON-NLS-1$
            "US Government Users Restricted Rights - Use, duplication or disclosure " + //$NON-NLS-1$
            "restricted by GSA ADP Schedule Contract with Acme Systems."; //$NON-NLS-1$

    
    /**
     * Creates the action for the given selection.
     */
    public DuplicateAction(IStructuredSelection selection) {
        // get the structured selection
        _selection = selection;
        // The descriptor is null, so the action shows no icon.
        setImageDescriptor(getDuplicateImageDescriptor());
    }
    
    /**
     * Get the image descriptor for the duplicate action.
     * 
     * @return the image descriptor for the duplicate action (none is used).
     */
    private ImageDescriptor getDuplicateImageDescriptor() {
        return null;
    }
    
    /**
     * Invocation of <i><b> Duplicate</i></b> action.
     */
    public void run() {
        
        // With no selection there is nothing to duplicate, so the dialog is not opened.
        if (_selection == null || _selection.isEmpty()) {
            return;
        }
        
        // create the operation frame
        Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
        
        // Only the first selected element is duplicated, and further selected elements are
        // ignored.
        PTElement element = (PTElement)_selection.getFirstElement();
        DuplicationWizard dupWizard = new DuplicationWizard(element);
        
        // Launch the 'Duplication' wizard within its own wizard dialog
        DuplicationWizardDialog dupWizardDlg = new DuplicationWizardDialog(shell, dupWizard);
        // open blocks until the dialog closes, and OK or cancel then end the method the same way.
        int rc = dupWizardDlg.open();
        if (rc == Window.OK) return;
    }

    /**
     * Return the name of the <i><b> Duplicate</i></b> action.
     */
    public String getText() {
        return DUPLICATE_ACTION_LABEL;
    }

    @Override
    public boolean isEnabled() {
        // The action is disabled when the selection is null or empty, when its first element is
        // not a PTElement, or when the type is not among the five names.
        if (_selection != null && ! _selection.isEmpty()) {
        	Object o =  _selection.getFirstElement();
        	if (o instanceof PTElement){
        		PTElement elem = (PTElement)o;
        		String s = elem.getDocument().getType();
        		if (s.equals(PACPROGRAM_EXT) || s.equals(PACSCREEN_EXT) || s.equals(PACSERVER_EXT) || s.equals(PACOMMUNICATION_EXT) || s.equals(PACFOLDER_EXT)){
        			return true;
        		}else{
        			return false;
        		}
        	}
        	return false;
        } else {
            return false;
        }
    }
}
