/*
 * Specializes the generic COBOL analyzer so that nesting is allowed by default, labels starting
 * with F80 or F81 are refused nesting, and a node labeled FEND-PGM counts as special on top of
 * whatever the parent class already treats as special.
 */
package com.ibm.pdp.pacbase.extension.organize;

import com.ibm.pdp.engine.tree.ITextNode;

public class CobolAnalyzerServer extends CobolAnalyzerGeneric {
	
	public static final String copyright =
		"Licensed Materials - Property of Acme Software\n" +
		"5725-H03\n" +
		"(C) Copyright Acme Software Ltd. 2017, 2018.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure " +
		"restricted by GSA ADP Schedule Contract with Acme Software Ltd.";

	@Override
	protected boolean isNestingFunctionAuthorized() {
		return true;
	}
	
	@Override
	protected boolean isNestingFunctionAuthorized(String etiq, boolean isCOANestingFunctionAuthorized) {
		// The COA flag must be set before anything else is checked; then only F80/F81 labels are
		// refused, and others defer to the no-argument check, which here returns true, so "F2010"
		// with the flag set gives true.
		if (isCOANestingFunctionAuthorized){
			if ((etiq.startsWith("F80")) || (etiq.startsWith("F81"))){
				return false;
			} else {
				return isNestingFunctionAuthorized();
			}
		} else {
			return false;
		}
	}
	
	@Override
	protected boolean isSpecialNode(ITextNode node) {
		// The parent's decision wins; the FEND-PGM label is tested only when the parent says no.
		boolean isInserted = super.isSpecialNode(node);
		if (! isInserted) {
			String label = node.getLabel().toString(); 
			if ("FEND-PGM".equals(label)){
				return true;
			}
			return false;
		}
		return true;
	}
	
}
