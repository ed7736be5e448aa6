package com.ibm.pdp.mdl.compare.match.impl;

import com.ibm.pdp.mdl.compare.match.Matching;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * An implementation of the model object '<em><b>Matching</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.compare.match.impl.MatchingImpl#getLeftObject <em>Left Object</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.compare.match.impl.MatchingImpl#getRightObject <em>Right Object</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.compare.match.impl.MatchingImpl#isProxy <em>Proxy</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.compare.match.impl.MatchingImpl#getMatchings <em>Matchings</em>}</li>
 * </ul>
 */
public class MatchingImpl implements Matching {

	public static final String copyright = "Licensed Materials - Property of Northwind\n"
			+ "5725-H03\n"
			+ "(C) Copyright Northwind Ltd. 2012, 2017.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted"
			+ " by GSA ADP Schedule Contract with Northwind Ltd.";

	/**
	 * The cached value of the '{@link #getLeftObject() <em>Left Object</em>}' reference.
	 * @see #getLeftObject()
	 */
	private EObject _leftObject;

	/**
	 * The cached value of the '{@link #getRightObject() <em>Right Object</em>}' reference.
	 * @see #getRightObject()
	 */
	private EObject _rightObject;

	/**
	 * The value of the '{@link #isProxy() <em>Proxy</em>}' attribute.
	 * @see #isProxy()
	 */
	private boolean _proxy;

	/**
	 * The cached value of the '{@link #getMatchings() <em>Matchings</em>}' reference list.
	 * @see #getMatchings()
	 */
	private List<Matching> _matchings;

	/**
	 * Protected, so callers outside this package use MatchFactory.createMatching; Matching3WayImpl
	 * extends this class.
	 */
	protected MatchingImpl() {
		super();
	}

	public EObject getLeftObject() {
		return _leftObject;
	}

	public void setLeftObject(EObject value) {
		_leftObject = value;
	}

	public EObject getRightObject() {
		return _rightObject;
	}

	public void setRightObject(EObject value) {
		_rightObject = value;
	}

	/**
	 * Reads false until setProxy(true) is called.
	 */
	public boolean isProxy() {
		return _proxy;
	}

	public void setProxy(boolean value) {
		_proxy = value;
	}

	public List<Matching> getMatchings() {
		// Created lazily on first call; later calls return the same list, so added child matchings
		// persist. The result is never null.
		if (_matchings == null) {
			_matchings = new ArrayList<Matching>();
		}
		return _matchings;
	}

	@Override
	public String toString() {
		// Left is listed before right, and null objects are skipped. For example, with only the
		// right object set to an EClass named B, the result is "2 Way, B", which does not name the
		// side.
		StringBuilder buffer = new StringBuilder("2 Way");
		if (getLeftObject() != null) {
			buffer.append(", ").append(getLeftObject().eClass().getName());
		}
		if (getRightObject() != null) {
			buffer.append(", ").append(getRightObject().eClass().getName());
		}
		return buffer.toString();
	}

} // MatchingImpl
