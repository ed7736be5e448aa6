package com.ibm.pdp.maf.rpp.pac.common.dialog;

/**
 * Properties values for Display Use
 * 
 */
public enum ScreenDisplayUseValues {
    /**
     * Declaration order sets ordinal() and compareTo(), so NONE sorts before every code.
     */
    NONE,
    /* N */ _N,
    /* A */ _A,
    /* U */ _U;
}
