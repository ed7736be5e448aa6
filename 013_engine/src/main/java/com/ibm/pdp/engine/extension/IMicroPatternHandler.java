package com.ibm.pdp.engine.extension;

/**
 * Specification of a Micro Pattern Handler
 * 
 *
 */
public interface IMicroPatternHandler extends IMicroPatternCommon {

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
    "5724-T07\n" + //$NON-NLS-1$
    "(C) Copyright Example Vendor 2010.   All rights reserved.\n" + //$NON-NLS-1$
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	
	/**
	 * Gets the identifier of the handler
	 * @return the identifier of the handler
	 */
	public String getId();
	
	/**
	 * Gets the namespace to be associated with
	 * @return a non <code>null</code> value
	 */
	public String getNamespace();
	
	
	/**
	 * Initializes the handler. 
	 */
	public void init();


	/**
	 * Processes the micro-pattern instance given. 
	 *     
	 * @param microPattern the micropattern instance to process. 
	 * @param response object to be used by the handler to answer to the process request
	 */
	public void process(IMicroPattern microPattern, IMicroPatternHandlerResponse response);
	
}
