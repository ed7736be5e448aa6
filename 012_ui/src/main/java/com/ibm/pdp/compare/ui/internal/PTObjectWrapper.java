package com.ibm.pdp.compare.ui.internal;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * Wrapper around an eObject.
 * 
 */
public final class PTObjectWrapper extends EObjectImpl implements EObject {

	// the wrapped eObject
	private EObject _wrappedEObject;
	
	
	/**
	 * Keeps the given object as it is. None of its features are copied onto the wrapper.
	 */
	public PTObjectWrapper(EObject wrappedEObject) {
		_wrappedEObject = wrappedEObject;
	}

	
	/**
	 * Returns the wrapped eObject.
	 * 
	 * @return the wrapped eObject
	 */
	public EObject getWrappedEObject() {
		return _wrappedEObject;
	}

}
