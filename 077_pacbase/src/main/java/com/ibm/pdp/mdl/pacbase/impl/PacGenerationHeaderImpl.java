package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.impl.EntityImpl;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import org.eclipse.emf.ecore.EClass;

/**
 * Impl that represents the object PacGenerationHeader
 * in the meta model Pacbase
 */
public class PacGenerationHeaderImpl extends EntityImpl implements PacGenerationHeader {

	public static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Empty constructor
	 */
	protected PacGenerationHeaderImpl() {
		// Protected, so instances come from this package or subclasses.
		super();
	}

	/**
	 * Return the meta object which is in EClass
	 * @return the corresponding EClass
	 */
	protected EClass eStaticClass() {
		// The header extends EntityImpl directly, not the generation element base, so it inherits
		// none of that class's features.
		return PacbasePackage.Literals.PAC_GENERATION_HEADER;
	}

}
