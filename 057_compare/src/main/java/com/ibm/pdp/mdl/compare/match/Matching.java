package com.ibm.pdp.mdl.compare.match;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Matching</b></em>'.
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.compare.match.Matching#getLeftObject <em>Left Object</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.compare.match.Matching#getRightObject <em>Right Object</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.compare.match.Matching#isProxy <em>Proxy</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.compare.match.Matching#getMatchings <em>Matchings</em>}</li>
 * </ul>
 */
public interface Matching {

	/**
	 * Interface fields are implicitly public static final. Left and right objects are null until
	 * set, and MatchingImpl.toString skips whichever is null. Proxy reads false until set.
	 * getMatchings has no setter; the returned list is created on first call, never null, and
	 * kept, so nested matchings are added to it directly. Matching3Way extends this type, so an
	 * element may be either kind.
	 */
	String copyright = "Licensed Materials - Property of Northwind\n"
			+ "5724-T07\n"
			+ "(C) Copyright Northwind Ltd. 2012.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted"
			+ " by GSA ADP Schedule Contract with Northwind Ltd.";

	/**
	 * Returns the value of the '<em><b>Left Object</b></em>' reference.
	 * @return the value of the '<em>Left Object</em>' reference.
	 * @see #setLeftObject(EObject)
	 */
	EObject getLeftObject();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.compare.match.Matching#getLeftObject <em>Left Object</em>}' reference.
	 * @param value the new value of the '<em>Left Object</em>' reference.
	 * @see #getLeftObject()
	 */
	void setLeftObject(EObject value);

	/**
	 * Returns the value of the '<em><b>Right Object</b></em>' reference.
	 * @return the value of the '<em>Right Object</em>' reference.
	 * @see #setRightObject(EObject)
	 */
	EObject getRightObject();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.compare.match.Matching#getRightObject <em>Right Object</em>}' reference.
	 * @param value the new value of the '<em>Right Object</em>' reference.
	 * @see #getRightObject()
	 */
	void setRightObject(EObject value);

	/**
	 * Returns the value of the '<em><b>Proxy</b></em>' attribute.
	 * @return the value of the '<em>Proxy</em>' attribute.
	 * @see #setProxy(boolean)
	 */
	boolean isProxy();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.compare.match.Matching#isProxy <em>Proxy</em>}' attribute.
	 * @param value the new value of the '<em>Proxy</em>' attribute.
	 * @see #isProxy()
	 */
	void setProxy(boolean value);

	/**
	 * Returns the value of the '<em><b>Matchings</b></em>' reference list.
	 * The list contents are of type {@link com.ibm.pdp.mdl.compare.match.Matching}.
	 * @return the value of the '<em>Matchings</em>' reference list.
	 */
	List<Matching> getMatchings();

} // Matching
