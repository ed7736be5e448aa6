package com.ibm.pdp.maf.rpp.pac.volume;

import com.ibm.pdp.maf.rpp.kernel.Element;

import java.util.List;

/**
 * A class retained by a volume filter.
 */
public interface VolumeClass extends Element {

	/**
	 * @return the class name
	 */
	String getName();

	/**
	 * @return the retained features
	 */
	List<VolumeFeature> getRetainedFeatures();
}
