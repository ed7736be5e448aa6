package com.ibm.pdp.util;

import com.ibm.pdp.util.sort.CharSequenceComparator;
import com.ibm.pdp.util.sort.CompoundComparator;
import com.ibm.pdp.util.sort.FullRangeComparator;
import com.ibm.pdp.util.sort.IdentityComparator;
import com.ibm.pdp.util.sort.IntervalComparator;
import com.ibm.pdp.util.sort.NaturalComparator;
import com.ibm.pdp.util.sort.RangeComparator;
import com.ibm.pdp.util.sort.StartsWithComparator;

import java.util.Comparator;

/**
 * Utility class for comparators
 * 
 *
 */
public class Comparators {


    /**
     * Constant used for copyright information.
     */
    public final static String copyright = "Licensed Materials - Property of Examplesoft\n5724-T07\n(C) Copyright Examplesoft Ltd. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd."; 
    
    /**
     * @return a comparator using the natural order relation of the input objects
     */
    public static <T>  Comparator<T> naturalComparator() {
	// Unchecked cast of one shared instance for every T. A mismatched element type shows up only
	// when compare is called.
	return (Comparator<T>) NaturalComparator.DEFAULT_COMPARATOR;
    }
    
    /**
     * @return a comparator using the identity order relation of the input objects
     */
    public static <T>  Comparator<T> identityComparator() {
	// Same shared instance for every T, cast without a runtime check.
	return (Comparator<T>) IdentityComparator.DEFAULT_COMPARATOR;
    }
    
    /**
     * @return a comparator using the content (and only the content) order relation of the input sequences of characters
     */
    public static Comparator<CharSequence> charSequenceComparator() {
	return CharSequenceComparator.DEFAULT_COMPARATOR;
    }
    
    /**
     * Return a comparator combining several comparators.
     * 
     * @param comparators the different comparators
     * @return the new comparator
     */
    public static <T> Comparator<T> compoundComparator(Comparator<? super T>... comparators) {
	// The varargs array is handed over as it is.
	return new CompoundComparator<T>(comparators);
    }

    /**
     * Return a range comparator filtering all elements not starting with the specified prefix
     * 
     * @param begin the prefix of selected elements
     * @return the new comparator
     */
    public static RangeComparator<CharSequence> startsWithComparator(CharSequence begin) {
	return new StartsWithComparator(begin);
    }
    
    /**
     * @return a range comparator selecting all elements
     */
    public static <T> RangeComparator<T> fullRangeComparator() {
	// One shared instance serves every T through an unchecked cast.
	return (RangeComparator<T>) FullRangeComparator.FULL_COMPARATOR;
    }
    
    /**
     * Return a range comparator to select element in the specified interval
     * 
     * @param fromValue the beginning value of the interval
     * @param fromIncluded whether the beginning value is in the interval or not
     * @param toValue the ending value of the interval
     * @param toIncluded whether the ending value is in the interval or not
     * @param comparator the comparator used to compare elements
     * @return the new comparator
     */
    public static <T> RangeComparator<T> intervalComparator( T fromValue, boolean fromIncluded, T toValue, boolean toIncluded, Comparator<? super T> comparator) {
	// The two flags pick closed or open bounds, e.g. true and false select fromValue inclusive up
	// to toValue exclusive.
	return new IntervalComparator<T>(fromValue, fromIncluded, toValue, toIncluded, comparator);
    }
    
}
