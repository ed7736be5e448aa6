package com.ibm.pdp.engine.extension;

/**
 * Defines a processing status for the generation processor.
 * 
 * 
 */
public interface IProcessingStatus {
	/**
	 * Status from the generation processor. getLocation is an index into the generated text, and
	 * getRecommendedUserAction gives guidance alongside the message.
	 */
	public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Returns the status code.
	 * @return the code code
	 */
	int getStatusCode();

	/**
	 * Returns the status message.
	 * @return the status message
	 */
	String getStatusMessage();


	/**
	 * Returns the recommended user action to fix problems encountered
	 * during the processing.
	 * @return the recommended user action
	 */
	String getRecommendedUserAction();
	
	/**
	 * The location in the generated text where the problem was discovered.
	 *
	 * @return the location of the problem.
	 */
	int getLocation();
}
