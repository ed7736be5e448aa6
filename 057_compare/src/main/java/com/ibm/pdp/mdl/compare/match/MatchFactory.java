package com.ibm.pdp.mdl.compare.match;

import com.ibm.pdp.mdl.compare.match.impl.MatchFactoryImpl;

/**
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 */
public interface MatchFactory {

	/**
	 * Interface fields are implicitly public static final. eINSTANCE is built once, when this
	 * interface is first initialized; each create method returns a new, unshared object on every
	 * call.
	 */
	String copyright = "Licensed Materials - Property of Northwind\n"
			+ "5724-T07\n"
			+ "(C) Copyright Northwind Ltd. 2012.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted"
			+ " by GSA ADP Schedule Contract with Northwind Ltd.";

	/**
	 * The singleton instance of the factory.
	 */
	MatchFactory eINSTANCE = new MatchFactoryImpl();

	/**
	 * Returns a new object of class '<em>Matching</em>'.
	 * @return a new object of class '<em>Matching</em>'.
	 */
	Matching createMatching();

	/**
	 * Returns a new object of class '<em>Matching3 Way</em>'.
	 * @return a new object of class '<em>Matching3 Way</em>'.
	 */
	Matching3Way createMatching3Way();

	/**
	 * Returns a new object of class '<em>Model</em>'.
	 * @return a new object of class '<em>Model</em>'.
	 */
	MatchModel createMatchModel();

	/**
	 * Returns a new object of class '<em>Unmatch</em>'.
	 * @return a new object of class '<em>Unmatch</em>'.
	 */
	Unmatch createUnmatch();

} // MatchFactory
