package com.ibm.pdp.util;

/**
 * Denote a filtering predicate on objects.
 * 
 *
 * @param <T>
 */
public interface FilterPredicate<T> {

    /**
     * Constant used for copyright information.
     */
    public final static String copyright = "Licensed Materials - Property of Examplesoft\n5724-T07\n(C) Copyright Examplesoft Ltd. 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd."; 
    
    /**
     * Test whether an element is picked according to the implemented filter.
     * 
     * @param t the element to test
     * @return whether the specified element is picked according to the filter operated by this
     * documenting whether the specified element positively passes the tests of this filter.
     */
    public boolean accept(T t);
    
}
