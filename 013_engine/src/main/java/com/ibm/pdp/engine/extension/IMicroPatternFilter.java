package com.ibm.pdp.engine.extension;

import java.util.List;

/**
 * Filter applied to the micro-patterns before they reach the handler.
 */
public interface IMicroPatternFilter extends IMicroPatternCommon {

	    public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
	    "5724-T07\n" + //$NON-NLS-1$
	    "(C) Copyright Example Vendor 2010.   All rights reserved.\n" + //$NON-NLS-1$
	    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
		
		/**
		 * The goal of the filter is: <br>
		 * - Do you want to deal with this instance?<br>
		 * - Do you want to act differently regarding the context?<br>
		 * @param microPatterns the micro-patterns to be filtered.
		 * @param processingContext any contextual information
		 * @return the filtered micro-patterns to the handler
		 */
		List<IMicroPattern> filters(List<IMicroPattern> microPatterns, IMicroPatternProcessingContext processingContext);
		
		/**
		 * Gets the name of the filter, in case logging is required
		 * @return the name of this filter
		 */
		String getName();
}
