package com.ibm.pdp.util;

/**
 * This class is made to help the development step
 * by providing debug counters.
 * 
 *
 */
public class Counters {

    /**
     * Constant used for copyright information.
     */
    public static final String copyright = "Licensed Materials - Property of Examplesoft\n5724-T07\n(C) Copyright Examplesoft Ltd. 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd."; 
    
    /** Usual 10 counters. */
    public static int countA, countB, countC, countD, countE, countF, countG, countH, countI, countJ;
    
}
