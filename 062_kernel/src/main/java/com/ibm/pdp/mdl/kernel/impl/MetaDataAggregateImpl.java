/*
 * The concrete model object for the Meta Data Aggregate class: it inherits all data-aggregate
 * state and behaviour unchanged and only reports its own EClass, so reflective access resolves
 * features against that class. Instances come from KernelFactoryImpl for classifier ID 64.
 */
package com.ibm.pdp.mdl.kernel.impl;

import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.MetaDataAggregate;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object ' <em><b>Meta Data Aggregate</b></em>'.
 */
public class MetaDataAggregateImpl
    extends DataAggregateImpl
    implements MetaDataAggregate
{
	/**
	 * Licence notice constant; nothing in the class reads it.
	 */
	public final static String copyright = 
		"Licensed Materials - Property of Example Vendor\n" + 
		"5725-H03\n" +
		"(C) Copyright Example Vendor Inc. 2011, 2015.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc."; //$NON-NLS-1$
  	
    /**
     * Protected so that objects are created through the kernel factory instead of directly.
     */
    protected MetaDataAggregateImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        // This literal is what makes an instance report Meta Data Aggregate rather than its parent
        // class in reflective calls.
        return KernelPackage.Literals.META_DATA_AGGREGATE;
    }

} // MetaDataAggregateImpl
