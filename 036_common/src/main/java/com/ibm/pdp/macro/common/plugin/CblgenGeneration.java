package com.ibm.pdp.macro.common.plugin;

import com.ibm.pdp.explorer.plugin.IPTGenerate;
import com.ibm.pdp.explorer.view.IPTView;
import com.ibm.pdp.explorer.view.action.PTViewAction;
import com.ibm.pdp.macro.common.action.CblgenGenerateWizardAction;
import com.ibm.pdp.mdl.pacbase.PacMacro;

import java.util.ArrayList;
import java.util.List;

/**
 * Generation extension that offers cblgen generation on the PacMacro folder only.
 */
public class CblgenGeneration implements IPTGenerate {

    /** names of the folders to display in the generation wizard */
    List _folders = null;

    public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
            "5724-T07\n" + //$NON-NLS-1$
            "(C) Copyright IBM Corp. 2010.   All rights reserved.\n" + //$NON-NLS-1$
            "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

    /**
     * Get the list of folders on which the tool can be executed
     * 
     * @return folder list
     */
    @Override
    public List getAvailableFolders() {
        // The list is built once and then shared. Its single entry is the simple class name
        // "PacMacro", which is used as a folder name.
        if (_folders == null) {
            _folders = new ArrayList();
            _folders.add(PacMacro.class.getSimpleName());
        }
        return _folders;
    }

    /**
     * Get the wizard to launch when clicking on the menu action
     * 
     * @param view
     *            : The PacTree view
     * @return the generate wizard
     */
    public PTViewAction getGenerateWizardAction(IPTView view) {
        // Each call returns a new wizard action bound to the given view and to this generator.
        return new CblgenGenerateWizardAction(view, this);
    }

}
