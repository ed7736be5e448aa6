package com.ibm.pdp.compare.ui.internal;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * Wrapper around given model object.
 */
public final class PTInternalWrapper extends EObjectImpl implements EObject {

	public static final String copyright = 
		"Licensed Materials - Property of Acme Software\n" +
		"5724-T07\n" +
		"(C) Copyright Acme Software 2012.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure " +
		"restricted by GSA ADP Schedule Contract with Acme Software."; //$NON-NLS-1$
	
	/**
	 * The object this is wrapping around.
	 */
	private EObject _wrappedObject;
	
	/**
	 * Creates a new {@link PTInternalWrapper} instance for the provided model object.
	 * @param wrappedObject
	 * 		The model object this instance wraps around.
	 */
	public PTInternalWrapper(EObject wrappedObject) {
		// No null check or copy is made; the wrapper keeps the given reference itself, so a null
		// argument comes back as null from getWrappedObject.
		_wrappedObject = wrappedObject;
	}

	/**
	 * Returns the wrapped model object.
	 */
	public EObject getWrappedObject() {
		// Always the constructor's argument, since the private field is assigned nowhere else.
		return _wrappedObject;
	}
}
