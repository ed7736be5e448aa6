package com.ibm.pdp.pacbase.extension.organize;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A functions comparator.<br> 
 * It aims to compare a functions list before a step with that after the step
 */
public class FunctionsComparator {
	
    /** The generated functions list. */
    protected List<Function> generatedFunctions;
    
    /** The actual functions list. */
    protected List<Function> actualFunctions;

	//----------------------------------------------------------------------------------------------------------------//
	//                                                                                                                //
	//                                                    CONSTRUCTOR                                                 //
	//                                                                                                                //
	//----------------------------------------------------------------------------------------------------------------//

	/**
	 * Build a comparator of two functions lists.
	 * 
	 * @param generatedFunctions
	 *            The generated functions list.
	 * @param actualFunctions
	 *            The actual functions list.
	 */
	public FunctionsComparator(List<Function> generatedFunctions, List<Function> actualFunctions) {
		// Both lists are kept by reference, not copied.
		this.generatedFunctions = generatedFunctions;
		this.actualFunctions = actualFunctions;
	}

	//----------------------------------------------------------------------------------------------------------------//
	//                                                                                                                //
	//                                                   PUBLIC METHODS                                               //
	//                                                                                                                //
	//----------------------------------------------------------------------------------------------------------------//

	/**
	 * Compare the two lists.
	 */
	public Set<String> compare() {
		return removedFunctionsNames(actualFunctions);
	}
	
	/**
	 * Collects the tag names, not the possibly modified Cobol names, of functions whose first line
	 * was never found. Being a set, a repeated name appears only once, and an empty list gives an
	 * empty set.
	 */
	protected Set<String> removedFunctionsNames(List<Function> functions) {
		Set<String> removed = new HashSet<String>();
		for (Function function : functions) {
			// -1 is Function's "not found" value; any other index, even a negative one, counts as
			// found.
			if (function.getFirstLineBeginIndex() == -1) {
				removed.add(function.getTag().getName());
			}
		}
		return removed;
	}

	/** The standard copyright. */
	public static final String copyright = "Licensed Materials - Property of Acme Software\n5725-H03\n(C) Copyright Acme Software 2014, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software.";
}
