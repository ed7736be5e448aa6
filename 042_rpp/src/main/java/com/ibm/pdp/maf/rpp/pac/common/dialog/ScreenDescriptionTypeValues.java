package com.ibm.pdp.maf.rpp.pac.common.dialog;

/**
 * Properties values for Description Type
 * 
 */
public enum ScreenDescriptionTypeValues {
    /**
     * The digit codes need the underscore because identifiers cannot start with a digit.
     */
    NONE,
    /* 1 */ _1,
    /* E */ _E,
    /* 2 */ _2;
}
