/*
 * Finds functions absent from the edited text: compare returns the tag names of actual functions
 * whose first-line begin index is -1. The generated list is kept in a protected field, but compare
 * does not read it.
 */
package com.ibm.pdp.pacbase.extension.organize;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FunctionsComparator {

	protected List<Function> generatedFunctions;
	protected List<Function> actualFunctions;

	public static final String copyright = ""; //$NON-NLS-1$

	public FunctionsComparator(List<Function> generatedFunctions, List<Function> actualFunctions) {
		this.generatedFunctions = generatedFunctions;
		this.actualFunctions = actualFunctions;
	}

	public Set<String> compare() {
		return removedFunctionsNames(this.actualFunctions);
	}

	protected Set<String> removedFunctionsNames(List<Function> functions) {
		Set<String> removed = new HashSet<String>();
		for (Function function : functions) {
			// An index of -1 marks a function with no first line in the text.
			if (function.getFirstLineBeginIndex() == -1)
			{
				removed.add(function.getTag().getName());
			}
		}
		return removed;
	}
}
