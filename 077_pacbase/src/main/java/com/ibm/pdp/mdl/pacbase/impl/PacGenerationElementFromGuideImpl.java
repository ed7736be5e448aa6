/*
 * Concrete model class for a generation element built from a guide. It adds no features to
 * PacBlockBaseGenerationElementImpl and only reports its own metaclass, and
 * PacGenElemFromGuideInputAidImpl extends it with data lines and an input aid.
 */
package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.pacbase.PacGenerationElementFromGuide;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Pac Generation Element From Guide</b></em>'.
 */
public class PacGenerationElementFromGuideImpl extends PacBlockBaseGenerationElementImpl implements PacGenerationElementFromGuide {
	/**
	 * The cached copyright string.
	 */
	public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	protected PacGenerationElementFromGuideImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Reflective feature lookups on instances resolve against this metaclass.
		return PacbasePackage.Literals.PAC_GENERATION_ELEMENT_FROM_GUIDE;
	}

} //PacGenerationElementFromGuideImpl
