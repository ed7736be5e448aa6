package com.ibm.pdp.util;

import java.util.Random;

/**
 * Pseudo-random generator of the randomised tests, built from a seed so that a run can be repeated.
 */
public class RandomBuilder extends Random {

    private static final long serialVersionUID = 1L;

    /**
     * @param seed the initial seed
     */
    public RandomBuilder(long seed) {
	super(seed);
    }
}
