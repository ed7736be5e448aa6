package com.ibm.pdp.mdl.pacbase.util;

import org.eclipse.emf.ecore.EObject;

/**
 * A line of a second-level list, made with its position in that list and the object that holds
 * it; the list shows the line.
 */
public class PDPInternalObject {

	private final EObject _object;

	public PDPInternalObject(int index, EObject object, EObject owner) {
		_object = object;
	}

	public EObject getObject() {
		return _object;
	}
}
