/*
 * Binds a COBOL data component extension to its own metaclass and adds no features, so all state
 * and reflective access come from DataComponentExtensionImpl. CobolDataCallExtensionImpl builds on
 * it and numbers its features from 0.
 */
package com.ibm.pdp.mdl.cobol.impl;

import com.ibm.pdp.mdl.cobol.CobolDataComponentExtension;
import com.ibm.pdp.mdl.cobol.CobolPackage;
import com.ibm.pdp.mdl.kernel.impl.DataComponentExtensionImpl;

import org.eclipse.emf.ecore.EClass;

/**
 * A cobol implementation of the model object '<em><b>Cobol Data Component Extension</b></em>'.
 */
public class CobolDataComponentExtensionImpl extends DataComponentExtensionImpl implements CobolDataComponentExtension {
    public static final String copyright = "Northwind Software Confidential\r\n" //$NON-NLS-1$
                               + "OCO Source Materials\r\n" //$NON-NLS-1$
                               + "5725-H03\r\n" //$NON-NLS-1$
                               + "(C) Copyright Northwind Software 2014\r\n" //$NON-NLS-1$
                               + "The source code for this program is not published or \r\n" //$NON-NLS-1$
                               + "otherwise divested of its trade secrets, irrespective of \r\n" //$NON-NLS-1$
                               + "what has been deposited with the U.S. Copyright Office."; //$NON-NLS-1$

    /**
     * Protected, so only subclasses or code in this package can create instances.
     */
    protected CobolDataComponentExtensionImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        // This is the only override. It reports the COBOL data component extension literal as the
        // metaclass instead of the one the kernel superclass would give.
        return CobolPackage.Literals.COBOL_DATA_COMPONENT_EXTENSION;
    }

} // CobolDataComponentExtensionImpl
