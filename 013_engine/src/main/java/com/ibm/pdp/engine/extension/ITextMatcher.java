package com.ibm.pdp.engine.extension;

/**
 * This interface starts an instance that will efficiently identify text
 * constraints between two instances of a same text in a processed language.
 * 
 *
 */
public interface ITextMatcher {
	/**
	 * Results are not returned. They are recorded into constraints, whose only operation is
	 * setTagExtremity, from the two text blocks the context describes.
	 */
	public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * This method will compute constrains to be applied between the two identified text
	 * blocks stated in the context. 
	 * @param context  the scanner capable to scan two text identified blocks
	 * @param constraints  the set of computed constraints
	 */
	void determineConstraints(ITextMatcherContext context, ITextMatcherConstraints constraints);

}
