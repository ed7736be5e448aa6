package com.ibm.pdp.maf.rpp.pac.volume;

/**
 * An option line of a volume.
 */
public interface OptionLine extends VolumeLine {

	/**
	 * @return the options
	 */
	String getOptions();
}
