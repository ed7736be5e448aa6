/*
 * Data aggregate model object that adds no features of its own; it only reports its EClass from
 * the EGL package literals, so reflective access resolves against that metadata while all other
 * behavior comes from the superclass.
 */
package com.ibm.pdp.mdl.egl.impl;

import com.ibm.pdp.mdl.egl.EglDataAggregate;
import com.ibm.pdp.mdl.egl.EglPackage;
import com.ibm.pdp.mdl.kernel.impl.RadicalEntityExtensionImpl;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Data Aggregate</b></em>'.
 */
public class EglDataAggregateImpl extends RadicalEntityExtensionImpl implements EglDataAggregate {
	public static final String copyright =
		"Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";	//$NON-NLS-1$

	protected EglDataAggregateImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return EglPackage.Literals.EGL_DATA_AGGREGATE;
	}

} //EglDataAggregateImpl
