/*
 * Gives micropattern filters static helpers for replacing a text range in a builder tag or a
 * generation builder, getting the current tag of a micropattern and reading a tag property. Each
 * helper passes its arguments unchanged to the same-named static method of
 * AbstractCommonMicroPatternHandler, so filters and handlers share one implementation.
 */
package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.IMicroPatternFilter;

public abstract class AbstractMicroPatternFilter implements IMicroPatternFilter {
	
	public static final String copyright =
			 "Licensed Materials - Property of IBM\n" +
			 "5724-T07\n" +
			 "(C) Copyright IBM Corp. 2011, 2013.   All rights reserved.\n" +
			 "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * The boolean result and the meaning of the indexes and allowTagDeletion are those of the
	 * delegate, because no checks are added here.
	 */
	protected static boolean ReplaceText(IBuilderTag builderTag, int startIndex, int endIndex, String newText, boolean allowTagDeletion) {
		return AbstractCommonMicroPatternHandler.ReplaceText(builderTag, startIndex, endIndex, newText, allowTagDeletion);
	}
	
	protected static boolean ReplaceText(IGenInfoBuilder builder, int startIndex, int endIndex, String newText, boolean allowTagDeletion) {
		return AbstractCommonMicroPatternHandler.ReplaceText(builder, startIndex, endIndex, newText, allowTagDeletion);
	}

	protected static IBuilderTag CurrentTag(IMicroPattern microPattern) {
		return AbstractCommonMicroPatternHandler.CurrentTag(microPattern);
	}

	protected static String GetPropertyFor(IBuilderTag builderTag, String propertyName) {
		return AbstractCommonMicroPatternHandler.GetPropertyFor(builderTag, propertyName);
	}
}
