package com.ibm.pdp.maf.rpp.pac.volume;

import com.ibm.pdp.maf.rpp.kernel.RadicalElement;

/**
 * A line of a volume that holds a text assigned to an entity.
 */
public interface AssignedTextLine extends VolumeLine {

	/**
	 * @return the entity the text is assigned from
	 */
	RadicalElement getAssignedFrom();
}
