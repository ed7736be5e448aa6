package com.ibm.pdp.mdl.compare.match;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Match Model</b></em>'.
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.compare.match.MatchModel#getMatching <em>Matching</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.compare.match.MatchModel#getUnmatches <em>Unmatches</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.compare.match.MatchModel#getLeftRoot <em>Left Root</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.compare.match.MatchModel#getRightRoot <em>Right Root</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.compare.match.MatchModel#getAncestorRoot <em>Ancestor Root</em>}</li>
 * </ul>
 */
public interface MatchModel {

	/**
	 * Interface fields are implicitly public static final. Every single reference here reads back
	 * whatever was last set, and null before that; no setter checks its argument. Unmatches has no
	 * setter, so callers change it by editing the list that getUnmatches returns. MatchModelImpl
	 * creates that list on the first call, never returns null, and hands back the same list every
	 * time, so edits persist.
	 */
	String copyright = "Licensed Materials - Property of Northwind\n"
			+ "5724-T07\n"
			+ "(C) Copyright Northwind Ltd. 2012.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted"
			+ " by GSA ADP Schedule Contract with Northwind Ltd.";

	/**
	 * Returns the value of the '<em><b>Matching</b></em>' reference.
	 * @return the value of the '<em>Matching</em>' reference.
	 * @see #setMatching(Matching)
	 */
	Matching getMatching();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.compare.match.MatchModel#getMatching <em>Matching</em>}' reference.
	 * @param value the new value of the '<em>Matching</em>' reference.
	 * @see #getMatching()
	 */
	void setMatching(Matching value);

	/**
	 * Returns the value of the '<em><b>Unmatches</b></em>' reference list.
	 * The list contents are of type {@link com.ibm.pdp.mdl.compare.match.Unmatch}.
	 * @return the value of the '<em>Unmatches</em>' reference list.
	 */
	List<Unmatch> getUnmatches();

	/**
	 * Returns the value of the '<em><b>Left Root</b></em>' reference.
	 * @return the value of the '<em>Left Root</em>' reference.
	 * @see #setLeftRoot(EObject)
	 */
	EObject getLeftRoot();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.compare.match.MatchModel#getLeftRoot <em>Left Root</em>}' reference.
	 * @param value the new value of the '<em>Left Root</em>' reference.
	 * @see #getLeftRoot()
	 */
	void setLeftRoot(EObject value);

	/**
	 * Returns the value of the '<em><b>Right Root</b></em>' reference.
	 * @return the value of the '<em>Right Root</em>' reference.
	 * @see #setRightRoot(EObject)
	 */
	EObject getRightRoot();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.compare.match.MatchModel#getRightRoot <em>Right Root</em>}' reference.
	 * @param value the new value of the '<em>Right Root</em>' reference.
	 * @see #getRightRoot()
	 */
	void setRightRoot(EObject value);

	/**
	 * Returns the value of the '<em><b>Ancestor Root</b></em>' reference.
	 * @return the value of the '<em>Ancestor Root</em>' reference.
	 * @see #setAncestorRoot(EObject)
	 */
	EObject getAncestorRoot();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.compare.match.MatchModel#getAncestorRoot <em>Ancestor Root</em>}' reference.
	 * @param value the new value of the '<em>Ancestor Root</em>' reference.
	 * @see #getAncestorRoot()
	 */
	void setAncestorRoot(EObject value);

} // MatchModel
