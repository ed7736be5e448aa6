package com.ibm.pdp.maf.rpp.pac.volume;

/**
 * A title line of a volume.
 */
public interface TitleLine extends VolumeLine {

	/**
	 * @return the title level
	 */
	int getLevel();

	/**
	 * @return the title text
	 */
	String getText();
}
