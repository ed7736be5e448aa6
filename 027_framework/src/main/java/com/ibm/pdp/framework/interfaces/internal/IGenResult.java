/*
 * Extends the public IGenResult of the same simple name so that callers can also get the generic
 * problems found during a generation, as a list of IGenericProblem.
 */
package com.ibm.pdp.framework.interfaces.internal;

import com.ibm.pdp.engine.internal.IGenericProblem;

import java.util.List;

/**
 * The Interface IGenResult.
 */
public interface IGenResult extends com.ibm.pdp.framework.interfaces.IGenResult {
	
	/**
	 * Interface constant, implicitly public static final.
	 */
	String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
		"5725-H03\n" + //$NON-NLS-1$
		"(C) Copyright Example Vendor 2015.   All rights reserved.\n" + //$NON-NLS-1$
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	/**
	 * @return the GenericProblems
	 */
	public List<IGenericProblem> getGenericProblems();

}
