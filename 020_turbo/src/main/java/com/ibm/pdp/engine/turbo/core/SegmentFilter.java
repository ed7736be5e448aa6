package com.ibm.pdp.engine.turbo.core;

/**
 * Filter to use in a segment iterator or related search method
 * to detect segments to skip or segments whose sons must be skipped.
 * 
 * @see SegmentSelectionParameter#setFilter(SegmentFilter)
 */
public interface SegmentFilter {

	/**
	 * Should skip this segment in the iterator.
	 * 
	 * @param segment candidate to skipping
	 * @return true if the segment should be skipped
	 */
	boolean skip(Segment segment);

	/**
	 * Should skip all sons of this segment in the iterator.
	 * 
	 * @param segment candidate to skipping
	 * @return true if the sons of the segment should be skipped
	 */
	boolean skipSons(Segment segment);

	// Copyright.
	
	/**
	 * Copyright message.
	 */
	public final static String copyright =
		"Licensed Materials - Property of Sample Vendor\n5724-T07\n" +
		"(C) Copyright Sample Vendor 2010.   " +
		"All rights reserved.\nUS Government Users Restricted Rights - " +
		"Use, duplication or disclosure restricted " +
		"by GSA ADP Schedule Contract with Sample Vendor." ;
	
}
