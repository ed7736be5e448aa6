/*
 * Abstract EMF class for the byte string type extension. It adds no attributes or behaviour of its
 * own and only reports its metaclass, so concrete subclasses get everything else from
 * SimpleTypeExtensionImpl.
 */
package com.ibm.pdp.mdl.kernel.impl;

import com.ibm.pdp.mdl.kernel.ByteStringTypeExtension;
import com.ibm.pdp.mdl.kernel.KernelPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Byte String Type Extension</b></em>'.
 */
public abstract class ByteStringTypeExtensionImpl extends SimpleTypeExtensionImpl implements ByteStringTypeExtension {
    public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5725-H03\n(C) Copyright Sample Vendor 2010, 2013.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

    protected ByteStringTypeExtensionImpl() {
        super();
    }

    /**
     * Names the metaclass that EMF reflective access uses for this type.
     */
    @Override
    protected EClass eStaticClass() {
        return KernelPackage.Literals.BYTE_STRING_TYPE_EXTENSION;
    }

} //ByteStringTypeExtensionImpl
