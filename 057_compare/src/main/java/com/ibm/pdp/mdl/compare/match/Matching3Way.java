package com.ibm.pdp.mdl.compare.match;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Matching3 Way</b></em>'.
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.compare.match.Matching3Way#getAncestorObject <em>Ancestor Object</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.compare.match.Matching3Way#isUnmatch <em>Unmatch</em>}</li>
 * </ul>
 */
public interface Matching3Way extends Matching {

	/**
	 * Interface fields are implicitly public static final. This type adds an ancestor object and
	 * an unmatch flag to the two-sided Matching. In Matching3WayImpl they read as null and false
	 * until set, and toString lists the ancestor after left and right.
	 */
	String copyright = "Licensed Materials - Property of Northwind\n"
			+ "5724-T07\n"
			+ "(C) Copyright Northwind Ltd. 2012.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted"
			+ " by GSA ADP Schedule Contract with Northwind Ltd.";

	/**
	 * Returns the value of the '<em><b>Ancestor Object</b></em>' reference.
	 * @return the value of the '<em>Ancestor Object</em>' reference.
	 * @see #setAncestorObject(EObject)
	 */
	EObject getAncestorObject();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.compare.match.Matching3Way#getAncestorObject <em>Ancestor Object</em>}' reference.
	 * @param value the new value of the '<em>Ancestor Object</em>' reference.
	 * @see #getAncestorObject()
	 */
	void setAncestorObject(EObject value);

	/**
	 * Returns the value of the '<em><b>Unmatch</b></em>' attribute.
	 * @return the value of the '<em>Unmatch</em>' attribute.
	 * @see #setUnmatch(boolean)
	 */
	boolean isUnmatch();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.compare.match.Matching3Way#isUnmatch <em>Unmatch</em>}' attribute.
	 * @param value the new value of the '<em>Unmatch</em>' attribute.
	 * @see #isUnmatch()
	 */
	void setUnmatch(boolean value);

} // Matching3Way
