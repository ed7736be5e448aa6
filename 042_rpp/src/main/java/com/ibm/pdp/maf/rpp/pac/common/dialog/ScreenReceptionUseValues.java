package com.ibm.pdp.maf.rpp.pac.common.dialog;

/**
 * Properties values for Reception Use
 * 
 */
public enum ScreenReceptionUseValues {
    /**
     * NONE is ordinal 0, and the letters are unsorted, so reordering changes the ordinals.
     */
    NONE,
    /* N */ _N,
    /* L */ _L,
    /* E */ _E,
    /* M */ _M,
    /* S */ _S,
    /* C */ _C,
    /* X */ _X,
    /* T */ _T,
    /* U */ _U;
}
