package com.ibm.pdp.maf.rpp.pac.volume;

import com.ibm.pdp.maf.rpp.kernel.Element;

import java.util.List;

/**
 * A filter of a volume line.
 */
public interface VolumeFilter extends Element {

	/**
	 * @return the optional class names
	 */
	List<String> getClasses();

	/**
	 * @return the retained classes
	 */
	List<VolumeClass> getRetainedClasses();
}
