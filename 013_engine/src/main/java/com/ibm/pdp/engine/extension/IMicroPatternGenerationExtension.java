package com.ibm.pdp.engine.extension;

import java.util.List;

/**
 * 
 * This interface defines the contract of a micro pattern generation extension
 * <p>
 * 
 *
 */
public interface IMicroPatternGenerationExtension extends IMicroPatternCommon{

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$

		"5724-T07\n" + //$NON-NLS-1$
		"(C) Copyright Example Vendor 2010.   All rights reserved.\n" + //$NON-NLS-1$
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor." ;//$NON-NLS-1$
	/**
	 * Retrieve the most suitable handler for the micro-pattern instance
	 * @param microPattern the micropattern to process
	 * @return an valid handler. Must not be <code>null</code>
	 */
	IMicroPatternHandler findSuitableHandler(IMicroPattern microPattern);
	
	/**
	 * Gets the micro pattern parser to be used
	 * @return the parser
	 */
	IMicroPatternParser getMicroPatternHeaderParser();
	
	/**
	 * Gets the filters to be used
	 * @return a non-empty list of filters or <code>null</code>
	 */
	List<IMicroPatternFilter> getFilters();
	
	/**
	 * Gets an helper
	 * @return the helper. Could be <code>null</code> for most basic services
	 */
	IMicroPatternHeaderHelper getMicroPatternHeaderHelper();
	
	/**
	 * Gets the tracer instance to be used
	 * @return a tracer instance that could be <code>null</code>
	 */
	ITracerDelegate getTracerDelegate();


}
