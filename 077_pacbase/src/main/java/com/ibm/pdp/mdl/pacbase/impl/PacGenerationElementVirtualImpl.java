package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.pacbase.PacGenerationElementVirtual;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import org.eclipse.emf.ecore.EClass;

/**
 * Impl that represents the object PacGenerationElementVirtual
 * in the meta model Pacbase
 */
public class PacGenerationElementVirtualImpl extends PacAbstractGenerationElementImpl implements PacGenerationElementVirtual {

	public static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Empty constructor
	 */
	protected PacGenerationElementVirtualImpl() {
		// Adds no fields; all state is inherited.
		super();
	}

	/**
	 * Return the meta object which is in EClass
	 * @return the corresponding EClass
	 */
	protected EClass eStaticClass() {
		// Must stay distinct from the guide literal; the two classes are otherwise identical.
		return PacbasePackage.Literals.PAC_GENERATION_ELEMENT_VIRTUAL;
	}

}
