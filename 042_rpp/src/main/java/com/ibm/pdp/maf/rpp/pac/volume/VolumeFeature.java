package com.ibm.pdp.maf.rpp.pac.volume;

import com.ibm.pdp.maf.rpp.kernel.Element;

/**
 * A feature retained in a class of a volume filter.
 */
public interface VolumeFeature extends Element {

	/**
	 * @return the feature name
	 */
	String getName();
}
