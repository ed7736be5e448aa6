/*
 * The concrete model object for the Meta Entity class: it adds no fields and reuses the
 * data-definition behaviour it extends, overriding only the EClass it reports. The kernel factory
 * creates it for classifier ID 30, and MetaEntityTypeImpl builds on it.
 */
package com.ibm.pdp.mdl.kernel.impl;

import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.MetaEntity;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object ' <em><b>Meta Entity</b></em>'.
 */
public class MetaEntityImpl
    extends DataDefinitionImpl
    implements MetaEntity
{
	public final static String copyright = 
		"Licensed Materials - Property of Example Vendor\n" + 
		"5725-H03\n" +
		"(C) Copyright Example Vendor Inc. 2011, 2015.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc."; //$NON-NLS-1$
  	
    /**
     * Protected so that creation goes through the kernel factory.
     */
    protected MetaEntityImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        // Reflective feature lookups on this object are resolved against the Meta Entity class
        // returned here.
        return KernelPackage.Literals.META_ENTITY;
    }

} // MetaEntityImpl
