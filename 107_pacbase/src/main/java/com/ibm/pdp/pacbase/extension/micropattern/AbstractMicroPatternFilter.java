/*
 * Gives micro-pattern filters static access to text replacement, current-tag lookup and tag
 * property lookup. Each call forwards every argument unchanged to the matching static helper of
 * AbstractCommonMicroPatternHandler and returns its result. The IMicroPatternFilter methods
 * themselves are left to subclasses.
 */
package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.IMicroPatternFilter;

public abstract class AbstractMicroPatternFilter implements IMicroPatternFilter {

	public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n"
		+ "(C) Copyright IBM Corp. 2011, 2013.   All rights reserved.\n"
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted"
		+ " by GSA ADP Schedule Contract with IBM Corp.";

	
	protected static boolean ReplaceText(IBuilderTag startTag, int start, int end, String txt, boolean inLocalTag) {
		return AbstractCommonMicroPatternHandler.ReplaceText(startTag, start, end, txt, inLocalTag);
	}

	/**
	 * Same as the tag-based overload, but it takes a generated-info builder in place of the
	 * starting tag.
	 */
	protected static boolean ReplaceText(IGenInfoBuilder gen, int start, int end, String txt, boolean inLocalTag) {
		return AbstractCommonMicroPatternHandler.ReplaceText(gen, start, end, txt, inLocalTag);
	}

	protected static IBuilderTag CurrentTag(IMicroPattern microPattern) {
		return AbstractCommonMicroPatternHandler.CurrentTag(microPattern);
	}

	protected static String GetPropertyFor(IBuilderTag tag, String propertyKey) {
		return AbstractCommonMicroPatternHandler.GetPropertyFor(tag, propertyKey);
	}

	
}
