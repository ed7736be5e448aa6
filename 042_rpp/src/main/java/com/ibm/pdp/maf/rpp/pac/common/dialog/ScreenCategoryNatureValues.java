package com.ibm.pdp.maf.rpp.pac.common.dialog;

/**
 * Properties values for Category Nature
 * 
 */
public enum ScreenCategoryNatureValues {
    /**
     * These are the same letters as ScreenCECategoryValues plus NONE, but the two types are not
     * interchangeable.
     */
    NONE,
    /* R */ _R,
    /* Z */ _Z;
}
