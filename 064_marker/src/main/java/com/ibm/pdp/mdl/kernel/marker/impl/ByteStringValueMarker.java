/*
 * Checks byte-string values by giving the inherited value check the kernel package's byte-string
 * type class as the required simple type.
 */
package com.ibm.pdp.mdl.kernel.marker.impl;

import com.ibm.pdp.mdl.kernel.KernelPackage;

import org.eclipse.emf.ecore.EClass;

public class ByteStringValueMarker extends AbstractValueMarker {

	/**
	 * Copyright
	 */
	public final static String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 20164.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected EClass getRequiredSimpleTypeClass() {
		// The class comes from the package singleton, so every call returns the same EClass
		// instance.
		return KernelPackage.eINSTANCE.getByteStringType();
	}

}
