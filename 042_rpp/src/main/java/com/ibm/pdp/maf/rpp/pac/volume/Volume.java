package com.ibm.pdp.maf.rpp.pac.volume;

import com.ibm.pdp.maf.rpp.pac.common.AbstractRadicalElement;

import java.util.List;

/**
 * A volume.
 */
public interface Volume extends AbstractRadicalElement {

	/**
	 * @return the description lines (title, call and request lines)
	 */
	List<VolumeLine> getDLines();
}
