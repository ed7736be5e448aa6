package com.ibm.pdp.mdl.compare.match.impl;

import com.ibm.pdp.mdl.compare.match.Matching;
import com.ibm.pdp.mdl.compare.match.Unmatch;
import com.ibm.pdp.mdl.compare.match.UnmatchSide;
import com.ibm.pdp.util.diff.Difference;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

/**
 * An implementation of the model object '<em><b>Unmatch</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.compare.match.impl.UnmatchImpl#getSide <em>Side</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.compare.match.impl.UnmatchImpl#getParent <em>Parent</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.compare.match.impl.UnmatchImpl#getReference <em>Reference</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.compare.match.impl.UnmatchImpl#getObject <em>Object</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.compare.match.impl.UnmatchImpl#getDifference <em>Difference</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.compare.match.impl.UnmatchImpl#isConflicting <em>Conflicting</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.compare.match.impl.UnmatchImpl#isRemote <em>Remote</em>}</li>
 * </ul>
 */
public class UnmatchImpl implements Unmatch {
	
	public static final String copyright = "Licensed Materials - Property of Northwind\n"
			+ "5724-T07\n"
			+ "(C) Copyright Northwind Ltd. 2012.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted"
			+ " by GSA ADP Schedule Contract with Northwind Ltd.";

	/**
	 * The value of the '{@link #getSide() <em>Side</em>}' attribute.
	 * @see #getSide()
	 */
	private UnmatchSide _side = UnmatchSide.Left;

	/**
	 * The cached value of the '{@link #getParent() <em>Parent</em>}' reference.
	 * @see #getParent()
	 */
	private Matching _parent;

	/**
	 * The cached value of the '{@link #getReference() <em>Reference</em>}' reference.
	 * @see #getReference()
	 */
	private EReference _reference;

	/**
	 * The cached value of the '{@link #getObject() <em>Object</em>}' reference.
	 * @see #getObject()
	 */
	private EObject _eObject;

	/**
	 * The cached value of the '{@link #getDifference() <em>Difference</em>}' reference.
	 * @see #getDifference()
	 */
	private Difference _difference;

	/**
	 * The value of the '{@link #isConflicting() <em>Conflicting</em>}' attribute.
	 * @see #isConflicting()
	 */
	private boolean _conflicting = false;

	/**
	 * The value of the '{@link #isRemote() <em>Remote</em>}' attribute.
	 * @see #isRemote()
	 */
	private boolean _remote = false;

	/**
	 * Protected, so callers outside this package use MatchFactory.createUnmatch.
	 */
	protected UnmatchImpl() {
		super();
	}

	public UnmatchSide getSide() {
		// A null left here by setSide(null) is replaced by Left on the next read, so this getter
		// never returns null.
		if (_side == null) {
			_side = UnmatchSide.Left;
		}
		return _side;
	}

	public void setSide(UnmatchSide value) {
		_side = value;
	}

	public Matching getParent() {
		return _parent;
	}

	public void setParent(Matching value) {
		_parent = value;
	}

	public EReference getReference() {
		return _reference;
	}

	public void setReference(EReference value) {
		_reference = value;
	}

	public EObject getObject() {
		return _eObject;
	}

	public void setObject(EObject value) {
		_eObject = value;
	}

	public Difference getDifference() {
		return _difference;
	}

	public void setDifference(Difference value) {
		_difference = value;
	}

	public boolean isConflicting() {
		// Reads false until set; isRemote behaves the same way.
		return _conflicting;
	}

	public void setConflicting(boolean value) {
		_conflicting = value;
	}

	public boolean isRemote() {
		return _remote;
	}

	public void setRemote(boolean value) {
		_remote = value;
	}

	@Override
	public String toString() {
		StringBuilder buffer = new StringBuilder();
		// A null object is printed as "null", in the same way as a null difference.
		EObject object = getObject();
		buffer.append(object == null ? null : object.eClass().getName());
		buffer.append(", ").append(getSide());
		// StringBuilder.append prints a null difference as "null". For example, an object whose
		// EClass is named Foo with side Right and no difference gives "Foo, Right, null".
		buffer.append(", ").append(getDifference());
		return buffer.toString();
	}

} // UnmatchImpl
