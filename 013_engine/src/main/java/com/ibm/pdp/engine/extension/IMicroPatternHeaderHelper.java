package com.ibm.pdp.engine.extension;

import com.ibm.pdp.engine.IMicroPattern;

/**
 * Language specific help on micro pattern headers.
 */
public interface IMicroPatternHeaderHelper {

	/**
	 * Rebuilds the standard area of the micro pattern header.
	 * @param microPattern the micro pattern
	 * @param originalId the identifier to write in the header
	 * @return the reformatted header
	 */
	String reformatStandardHeader(IMicroPattern microPattern, String originalId);
}
