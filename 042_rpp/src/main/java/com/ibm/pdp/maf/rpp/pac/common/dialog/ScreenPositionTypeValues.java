package com.ibm.pdp.maf.rpp.pac.common.dialog;

/**
 * Properties values for Position Type
 * 
 */
public enum ScreenPositionTypeValues {
    /**
     * There are only two constants: NONE at ordinal 0 and _A at ordinal 1.
     */
    NONE,
    /* A */ _A;
}
