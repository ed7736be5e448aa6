/*
 * Creates the match model objects. Their implementation constructors are protected, so code
 * outside this package gets instances through these methods, usually via the shared eINSTANCE.
 * Each call returns a new object with its references unset.
 */
package com.ibm.pdp.mdl.compare.match.impl;

import com.ibm.pdp.mdl.compare.match.MatchFactory;
import com.ibm.pdp.mdl.compare.match.MatchModel;
import com.ibm.pdp.mdl.compare.match.Matching;
import com.ibm.pdp.mdl.compare.match.Matching3Way;
import com.ibm.pdp.mdl.compare.match.Unmatch;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class MatchFactoryImpl implements MatchFactory {
	
	public static final String copyright = "Licensed Materials - Property of Northwind\n"
			+ "5724-T07\n"
			+ "(C) Copyright Northwind Ltd. 2012.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted"
			+ " by GSA ADP Schedule Contract with Northwind Ltd.";

	/**
	 * Creates an instance of the factory.
	 */
	public MatchFactoryImpl() {
		super();
	}

	public Matching createMatching() {
		return new MatchingImpl();
	}

	public Matching3Way createMatching3Way() {
		// The result also carries the left object, right object and child matchings it inherits
		// from MatchingImpl.
		return new Matching3WayImpl();
	}

	public MatchModel createMatchModel() {
		return new MatchModelImpl();
	}

	/**
	 * A new Unmatch starts on the Left side, not conflicting and not remote.
	 */
	public Unmatch createUnmatch() {
		return new UnmatchImpl();
	}

} //MatchFactoryImpl
