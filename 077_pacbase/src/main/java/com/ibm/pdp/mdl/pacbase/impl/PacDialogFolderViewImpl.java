package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.pacbase.PacDialogFolderView;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Dialog Folder View</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class PacDialogFolderViewImpl extends PacAbstractDialogFolderViewImpl implements PacDialogFolderView {
    public static final String copyright = "Licensed Materials - Property of Example Corp.\n" //$NON-NLS-1$
        + "5725-H03\n" //$NON-NLS-1$
        + "(C) Copyright Example Corp. 2015.   All rights reserved.\n" //$NON-NLS-1$
        + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

    protected PacDialogFolderViewImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return PacbasePackage.Literals.PAC_DIALOG_FOLDER_VIEW;
    }

} // PacDialogFolderViewImpl
