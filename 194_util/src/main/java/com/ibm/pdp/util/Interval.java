package com.ibm.pdp.util;

/**
 * Class representing an interval of integer values
 * 
 * 
 */
public class Interval {

    /**
     * Constant used for copyright information.
     */
    public final static String copyright = "Licensed Materials - Property of Examplesoft\n5724-T07\n(C) Copyright Examplesoft Ltd. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd."; 
    
    /**
     * Beginning of interval (included)
     */
    public int begin;
    /**
     * End of interval (excluded)
     */
    public int end;
    
    /**
     * Constructor
     * 
     * @param from the beginning of the interval
     * @param to the end of the interval
     */
    public Interval(int from, int to) {
	// Half-open [begin, end). No check is made, so begin greater than end is accepted.
	begin = from;
	end = to;
    }
    
    /**
     * @return the length of the interval
     */
    public int length() {
	// Negative for an inverted interval, e.g. (5, 3) gives -2. Extreme int values can overflow.
	return end - begin;
    }
    
    /**
     * @return whether the interval is empty
     * <p/>
     * It includes unconsistent interval
     * <p/>
     * This is the same as testing that the end is before the beginning (excluded)
     * 
     * @see #isValid()
     */
    public boolean isEmpty() {
	// begin == end is empty but still valid.
	return ( begin >= end );
    }
    
    /**
     * @return whether the interval is valid
     * <p/>
     * This is the same as testing that the end is after the beginning (included)
     * 
     * @see #isEmpty()
     */
    public boolean isValid() {
	return ( begin <= end );
    }
    
    /**
     * Compute the length of the intersection of this and the specified interval
     * 
     * @param autre another interval
     * @return the length of the intersection
     */
    public int intersectLength( Interval autre ) {
	return intersectLength( autre.begin, autre.end );
    }
    
    /**
     * Compute the length of the intersection of this and the specified interval
     * 
     * @param from the beginning of the other interval
     * @param to the end of the other interval
     * @return the length of the intersection
     */
    public int intersectLength( int from, int to ) {
	// Negative when disjoint, e.g. [0,5) and [8,10) give 5 - 8 = -3. A result of 0 means the
	// intervals touch.
	int min = ( to < end ) ? to : end;
	int max = ( from > begin ) ? from : begin;
	return min - max;
    }
    
    /**
     * Restrict this interval to the intersection with the specified interval
     * 
     * @param autre another interval
     */
    public void intersectWith( Interval autre ) {
	intersectWith( autre.begin, autre.end );
    }
    
    /**
     * Restrict this interval to the intersection with the specified interval
     * 
     * @param from the beginning of the other interval
     * @param to the end of the other interval
     */
    public void intersectWith( int from, int to ) {
	// When the intervals are disjoint the result is inverted, so isEmpty becomes true and isValid
	// false.
	if ( from > begin ) { begin = from; }
	if ( to < end ) { end = to; }
    }
    
    /**
     * Compute the length of the smallest interval containing both this and the specified interval
     * 
     * @param autre another interval
     * @return the length of the merge
     */
    public int mergeLength( Interval autre ) {
	return mergeLength( autre.begin, autre.end );
    }
    
    /**
     * Compute the length of the smallest interval containing both this and the specified interval
     * 
     * @param from the beginning of the other interval
     * @param to the end of the other interval
     * @return the length of the merge
     */
    public int mergeLength( int from, int to ) {
	// The gap between the intervals is counted, e.g. [0,2) and [5,7) give 7 - 0 = 7.
	int min = ( from < begin ) ? from : begin;
	int max = ( to > end ) ? to : end;
	return max - min;
    }
    
    /**
     * Extend this interval to contain both this and the specified interval
     * 
     * @param autre another interval
     */
    public void mergeWith( Interval autre ) {
	mergeWith( autre.begin, autre.end );
    }
    
    /**
     * Extend this interval to contain both this and the specified interval
     * 
     * @param from the beginning of the other interval
     * @param to the end of the other interval
     */
    public void mergeWith( int from, int to ) {
	// Any gap between the two intervals becomes part of this one.
	if ( from < begin ) { begin = from; }
	if ( to > end ) { end = to; }
    }
    
}
