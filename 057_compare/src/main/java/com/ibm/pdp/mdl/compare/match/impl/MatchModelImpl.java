package com.ibm.pdp.mdl.compare.match.impl;

import com.ibm.pdp.mdl.compare.match.MatchModel;
import com.ibm.pdp.mdl.compare.match.Matching;
import com.ibm.pdp.mdl.compare.match.Unmatch;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * An implementation of the model object '<em><b>Match Model</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.compare.match.impl.MatchModelImpl#getMatching <em>Matching</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.compare.match.impl.MatchModelImpl#getUnmatches <em>Unmatches</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.compare.match.impl.MatchModelImpl#getLeftRoot <em>Left Root</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.compare.match.impl.MatchModelImpl#getRightRoot <em>Right Root</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.compare.match.impl.MatchModelImpl#getAncestorRoot <em>Ancestor Root</em>}</li>
 * </ul>
 */
public class MatchModelImpl implements MatchModel {
	
	public static final String copyright = "Licensed Materials - Property of Northwind\n"
			+ "5724-T07\n"
			+ "(C) Copyright Northwind Ltd. 2012.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted"
			+ " by GSA ADP Schedule Contract with Northwind Ltd.";

	/**
	 * The cached value of the '{@link #getMatching() <em>Matching</em>}' reference.
	 * @see #getMatching()
	 */
	private Matching _matching;

	/**
	 * The cached value of the '{@link #getUnmatches() <em>Unmatches</em>}' reference list.
	 * @see #getUnmatches()
	 */
	private List<Unmatch> _unmatches;

	/**
	 * The cached value of the '{@link #getLeftRoot() <em>Left Root</em>}' reference.
	 * @see #getLeftRoot()
	 */
	private EObject _leftRoot;

	/**
	 * The cached value of the '{@link #getRightRoot() <em>Right Root</em>}' reference.
	 * @see #getRightRoot()
	 */
	private EObject _rightRoot;

	/**
	 * The cached value of the '{@link #getAncestorRoot() <em>Ancestor Root</em>}' reference.
	 * @see #getAncestorRoot()
	 */
	private EObject _ancestorRoot;

	/**
	 * Protected, so callers outside this package use MatchFactory.createMatchModel.
	 */
	protected MatchModelImpl() {
		super();
	}

	public Matching getMatching() {
		return _matching;
	}

	public void setMatching(Matching value) {
		// Stored as given; null is accepted and clears the reference.
		_matching = value;
	}

	public List<Unmatch> getUnmatches() {
		// Created lazily on first call; from then on the same list is returned, so callers add to
		// and remove from it in place. It is never null.
		if (_unmatches == null) {
			_unmatches = new ArrayList<Unmatch>();
		}
		return _unmatches;
	}

	/**
	 * Null until setLeftRoot is called; the same holds for the right and ancestor roots.
	 */
	public EObject getLeftRoot() {
		return _leftRoot;
	}

	public void setLeftRoot(EObject value) {
		_leftRoot = value;
	}

	public EObject getRightRoot() {
		return _rightRoot;
	}

	public void setRightRoot(EObject value) {
		_rightRoot = value;
	}

	public EObject getAncestorRoot() {
		return _ancestorRoot;
	}

	public void setAncestorRoot(EObject value) {
		_ancestorRoot = value;
	}

} // MatchModelImpl
