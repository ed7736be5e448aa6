/*
 * Marks a spool structure as its own model class while inheriting every field, check and
 * comparison from the general structure class.
 */
package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.pacbase.PacSpoolStructure;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Pac Spool Structure</b></em>'.
 */
public class PacSpoolStructureImpl extends PacStructureImpl implements PacSpoolStructure {
	public static final String copyright = "Licensed Materials - Property of Example Corp\n" + "5724-T07\n" + "(C) Copyright Example Corp. 2010, 2012.   All rights reserved.\n" + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	protected PacSpoolStructureImpl() {
		super();
	}

	/**
	 * By default eClass() returns this value, so the inherited isSameHashCode hashes the spool
	 * class name.
	 */
	@Override
	protected EClass eStaticClass() {
		return PacbasePackage.Literals.PAC_SPOOL_STRUCTURE;
	}

} // PacSpoolStructureImpl
