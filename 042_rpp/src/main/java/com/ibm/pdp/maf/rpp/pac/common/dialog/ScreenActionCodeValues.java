package com.ibm.pdp.maf.rpp.pac.common.dialog;

/**
 * Properties values for Action Code
 * 
 */
public enum ScreenActionCodeValues {
    /**
     * NONE comes first, and the letter codes follow after an underscore.
     */
    NONE,
    /* O */ _O,
    /* I */ _I,
    /* T */ _T,
    /* X */ _X,
    /* A */ _A;
}
