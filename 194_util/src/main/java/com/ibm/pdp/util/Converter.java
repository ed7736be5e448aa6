package com.ibm.pdp.util;

/**
 * Denote objects able to convert a function input to its corresponding output.
 * 
 *
 * @param <In>
 * @param <Out>
 */
public interface Converter<In, Out> {
    
    /**
     * Constant used for copyright information.
     */
    public final static String copyright = "Licensed Materials - Property of Examplesoft\n5724-T07\n(C) Copyright Examplesoft Ltd. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd."; 
    
    /**
     * Associate the specified output to the specified input.
     * 
     * @param in the function input
     * @return the corresponding output value
     */
    public Out convert(In in);
    
}
