package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.pacbase.PacGenerationElementGuide;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import org.eclipse.emf.ecore.EClass;

/**
 * Impl that represents the object PacGenerationElementGuide
 * in the meta model Pacbase
 */
public class PacGenerationElementGuideImpl extends PacAbstractGenerationElementImpl implements PacGenerationElementGuide {

	public static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Empty constructor
	 */
	protected PacGenerationElementGuideImpl() {
		// Protected, so only this package and subclasses can create instances. All state comes
		// from the abstract generation element.
		super();
	}

	/**
	 * Return the meta object which is in EClass
	 * @return the corresponding EClass
	 */
	protected EClass eStaticClass() {
		// This literal is the only thing that tells a guide element apart from a virtual one. Both
		// extend PacAbstractGenerationElementImpl and add no features, so reflective EMF access
		// sees the type only through this EClass.
		return PacbasePackage.Literals.PAC_GENERATION_ELEMENT_GUIDE;
	}

}
