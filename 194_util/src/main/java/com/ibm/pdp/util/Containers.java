package com.ibm.pdp.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Utility class for containers
 * 
 *
 */
public class Containers {


    /**
     * Constant used for copyright information.
     */
    public final static String copyright = "Licensed Materials - Property of Examplesoft\n5724-T07\n(C) Copyright Examplesoft Ltd. 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd."; 
    
    /**
     * In case of collection containing element able to compute a correct hashCode and equals,
     * suppose that elements are unique in collection.
     * 
     * @param coll the collection in which to look for
     * @param value the corresponding value
     * @return the element in the collection being equals to value, null otherwise.
     * @see Collection#contains(Object)
     */
    public static <T> T getElement( Collection<T> coll, T value ) {
	// Linear scan. It returns the first stored element that matches, not value itself, or null
	// when there is no match.
	for ( T item : coll ) {
	    if ( Util.same(item, value) ) {
		return item;
	    }
	}
	return null;
    }
    
    /**
     * Test whether two collections have same elements.
     * 
     * @param coll1 a first collection
     * @param coll2 a second collection
     * @return whether the two collections contain the same elements in the same iteration order
     */
    public static boolean equalsSameOrder( Collection<?> coll1, Collection<?> coll2 ) {
	if ( coll1 == coll2 ) { return true; }
	if ( coll1 == null || coll2 == null ) { return false; }
	// With equal sizes both iterators run out together, so the loop checks every pair.
	if ( coll1.size() != coll2.size() ) { return false; }
	Iterator<?> it1 = coll1.iterator();
	Iterator<?> it2 = coll2.iterator();
	while ( it1.hasNext() && it2.hasNext() ) {
	    if ( ! Util.same(it1.next(), it2.next()) ) { return false; }
	}
	return true;
    }
    
    /**
     * Test whether two collections have identical elements.
     * 
     * @param coll1 a first collection
     * @param coll2 a second collection
     * @return whether the two collections contain the same elements in the same iteration order
     */
    public static boolean identityEqualsSameOrder( Collection<?> coll1, Collection<?> coll2 ) {
	if ( coll1 == coll2 ) { return true; }
	if ( coll1 == null || coll2 == null ) { return false; }
	if ( coll1.size() != coll2.size() ) { return false; }
	Iterator<?> it1 = coll1.iterator();
	Iterator<?> it2 = coll2.iterator();
	while ( it1.hasNext() && it2.hasNext() ) {
	    // Compares references only; equals is never called.
	    if ( it1.next() != it2.next() ) { return false; }
	}
	return true;
    }
    
    /**
     * Test whether two collections have same elements.
     * 
     * @param coll1 a first collection
     * @param coll2 a second collection
     * @return whether the two collections contain the same elements
     */
    public static boolean equalsAnyOrder( Collection<?> coll1, Collection<?> coll2 ) {
	if ( coll1 == coll2 ) { return true; }
	if ( coll1 == null || coll2 == null ) { return false; }
	if ( coll1.size() != coll2.size() ) { return false; }
	Collection<?> container;
	Collection<?> contained;
	// A Set goes to the container side, so contained is a Set only when both are. Two sets of
	// equal sizes hold the same elements when one contains the other.
	if ( ! ( coll1 instanceof Set ) && coll2 instanceof Set ) {
	    container = coll2;
	    contained = coll1;
	} else {
	    container = coll1;
	    contained = coll2;
	}
	if ( contained instanceof Set ) { return container.containsAll(contained); }
	// Otherwise each element is matched once, so duplicates must come as often on both sides.
	List<Object> rest = new ArrayList<Object>(contained);
	for ( Object element : container ) {
	    if ( ! rest.remove(element) ) { return false; }
	}
	return true;
    }
    
}
