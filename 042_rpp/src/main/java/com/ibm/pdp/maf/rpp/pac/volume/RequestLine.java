package com.ibm.pdp.maf.rpp.pac.volume;

/**
 * A line of a volume that holds a request.
 */
public interface RequestLine extends VolumeLine {

	/**
	 * @return the filter
	 */
	VolumeFilter getFilter();

	/**
	 * @return the request
	 */
	VolumeRequest getRequest();
}
