package com.ibm.pdp.maf.rpp.pac.volume;

import com.ibm.pdp.maf.rpp.kernel.Element;

/**
 * A field of the where clause of a volume call line.
 */
public interface VolumeField extends Element {

	/**
	 * @return the field name
	 */
	String getName();

	/**
	 * @return the field value
	 */
	String getValue();
}
