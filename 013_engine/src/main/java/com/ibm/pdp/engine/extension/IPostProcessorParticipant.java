package com.ibm.pdp.engine.extension;

/**
 * A participant to the post-processing logic.<br>
 * 
 *
 */
public interface IPostProcessorParticipant {

    public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
    "5724-T07\n" + //$NON-NLS-1$
    "(C) Copyright Example Vendor 2010.   All rights reserved.\n" + //$NON-NLS-1$
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
		
	/**
	 * Post-processes the code generation response
	 * @param response the code generation response
	 */
	public void postProcess(IMicroPatternHandlerResponse response);
}
