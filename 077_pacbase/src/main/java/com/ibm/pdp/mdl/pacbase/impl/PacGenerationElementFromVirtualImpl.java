/*
 * Concrete model class for a generation element built from a virtual. It adds no features to
 * PacBlockBaseGenerationElementImpl and only reports its own metaclass, and
 * PacGenElemFromVirtualInputAidImpl extends it with data lines and an input aid.
 */
package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.pacbase.PacGenerationElementFromVirtual;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Pac Generation Element From Virtual</b></em>'.
 */
public class PacGenerationElementFromVirtualImpl extends PacBlockBaseGenerationElementImpl implements PacGenerationElementFromVirtual {
	/**
	 * The cached copyright string.
	 */
	public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	protected PacGenerationElementFromVirtualImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Reflective feature lookups on instances resolve against this metaclass.
		return PacbasePackage.Literals.PAC_GENERATION_ELEMENT_FROM_VIRTUAL;
	}

} //PacGenerationElementFromVirtualImpl
