package com.ibm.pdp.mdl.kernel;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Identifier</b></em>'.
 * 
 *
 */
public interface Identifier extends Entity {
	
	/**
	 * Interface fields are implicitly public static final, so every implementor inherits this
	 * constant. As a compile-time constant, it is inlined into any class that references it.
	 */
	String copyright = "Licensed Materials - Property of Examplesoft\n" + //$NON-NLS-1$
		"5725-H03\n" + //$NON-NLS-1$
		"(C) Copyright Examplesoft Inc. 2011, 2017.   " + //$NON-NLS-1$
		"All rights reserved.\n" + //$NON-NLS-1$
		"US Government Users Restricted Rights - " + //$NON-NLS-1$
		"Use, duplication or disclosure restricted by " + //$NON-NLS-1$
		"GSA ADP Schedule Contract with Examplesoft Inc."; //$NON-NLS-1$

	/**
	 * Returns the value of the '<em><b>Calls</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <p>
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Calls</em>' containment reference list.
	 * 
	 */
	EList<DataCall> getCalls();

} // Identifier
