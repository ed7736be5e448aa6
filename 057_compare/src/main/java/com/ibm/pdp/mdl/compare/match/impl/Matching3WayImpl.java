package com.ibm.pdp.mdl.compare.match.impl;

import com.ibm.pdp.mdl.compare.match.Matching3Way;

import org.eclipse.emf.ecore.EObject;

/**
 * An implementation of the model object '<em><b>Matching3 Way</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.compare.match.impl.Matching3WayImpl#getAncestorObject <em>Ancestor Object</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.compare.match.impl.Matching3WayImpl#isUnmatch <em>Unmatch</em>}</li>
 * </ul>
 */
public class Matching3WayImpl extends MatchingImpl implements Matching3Way {
	
	public static final String copyright = "Licensed Materials - Property of Northwind\n"
			+ "5725-H03\n"
			+ "(C) Copyright Northwind Ltd. 2012, 2017.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted"
			+ " by GSA ADP Schedule Contract with Northwind Ltd.";

	/**
	 * The cached value of the '{@link #getAncestorObject() <em>Ancestor Object</em>}' reference.
	 * @see #getAncestorObject()
	 */
	private EObject _ancestorObject;

	/**
	 * The value of the '{@link #isUnmatch() <em>Unmatch</em>}' attribute.
	 * @see #isUnmatch()
	 */
	private boolean _unmatch;

	/**
	 * Protected, so callers outside this package use MatchFactory.createMatching3Way.
	 */
	protected Matching3WayImpl() {
		super();
	}

	public EObject getAncestorObject() {
		return _ancestorObject;
	}

	public void setAncestorObject(EObject value) {
		_ancestorObject = value;
	}

	/**
	 * Reads false until setUnmatch(true) is called.
	 */
	public boolean isUnmatch() {
		return _unmatch;
	}

	public void setUnmatch(boolean value) {
		_unmatch = value;
	}

	@Override
	public String toString() {
		// The order is fixed as left, right, then ancestor, and null objects are skipped. For
		// example, with only left and ancestor set to EClasses named A and C, the result is "3
		// Way, A, C", which does not show which side is missing.
		StringBuilder buffer = new StringBuilder("3 Way");
		if (getLeftObject() != null) {
			buffer.append(", ").append(getLeftObject().eClass().getName());
		}
		if (getRightObject() != null) {
			buffer.append(", ").append(getRightObject().eClass().getName());
		}
		if (getAncestorObject() != null) {
			buffer.append(", ").append(getAncestorObject().eClass().getName());
		}
		return buffer.toString();
	}

} // Matching3WayImpl
