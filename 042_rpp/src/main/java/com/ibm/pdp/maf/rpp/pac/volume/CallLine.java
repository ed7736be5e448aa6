package com.ibm.pdp.maf.rpp.pac.volume;

import com.ibm.pdp.maf.rpp.kernel.RadicalElement;

import java.util.List;

/**
 * A line of a volume that calls an entity.
 */
public interface CallLine extends VolumeLine {

	/**
	 * @return the description
	 */
	String getDescription();

	/**
	 * @return the called entity
	 */
	RadicalElement getCalledInstance();

	/**
	 * @return the fields of the where clause
	 */
	List<VolumeField> getWhereFields();

	/**
	 * @return the filter
	 */
	VolumeFilter getFilter();
}
