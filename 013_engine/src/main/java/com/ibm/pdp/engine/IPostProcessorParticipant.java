package com.ibm.pdp.engine;

/**
 * A post-processor participant works on the gen info through the given builder.
 */
public interface IPostProcessorParticipant {

	/**
	 * Interface fields are implicitly public, static and final, so every implementer inherits this
	 * constant.
	 */
	String copyright = "Licensed Materials - Property of Acme Systems\n5724-T07\n(C) Copyright Acme Systems 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Systems.";
	
	public void postProcess(IGenInfoBuilder genInfoBuilder);
}
