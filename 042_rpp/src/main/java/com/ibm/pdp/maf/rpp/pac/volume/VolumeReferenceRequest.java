package com.ibm.pdp.maf.rpp.pac.volume;

import com.ibm.pdp.maf.rpp.kernel.RadicalElement;

/**
 * A request for the references of an entity.
 */
public interface VolumeReferenceRequest extends VolumeRequest {

	/**
	 * @return whether the references are followed recursively
	 */
	boolean isRecursive();

	/**
	 * @return the direction
	 */
	PacDirectionValues getDirection();

	/**
	 * @return the entity whose references are requested
	 */
	RadicalElement getFromInstance();
}
