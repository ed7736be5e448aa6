package com.ibm.pdp.pacbase.util.segment;

/**
 * Pacbase Segment Type : define the type of a Pacbase sequential file segment. 
 *
 */
public enum PacbaseSegmentType {

	/**
	 * Reordering the constants changes ordinal() and compareTo results.
	 */
	DATA_ELEMENT,
	DATA_ELEMENT_DESCRIPTION,
	DATA_AGGREGATE,
	DATA_AGGREGATE_DESCRIPTION,
	FILLER, DATA_UNION_DESCRIPTION;

}
