package com.ibm.pdp.maf.rpp.pac.common.dialog;

/**
 * Properties values for Presence Check
 * 
 */
public enum ScreenPresenceCheckValues {
    /**
     * NONE is ordinal 0, and the letter codes follow in declaration order, not alphabetical order.
     */
    NONE,
    /* R */ _R,
    /* S */ _S,
    /* P */ _P,
    /* F */ _F,
    /* N */ _N,
    /* E */ _E,
    /* O */ _O;
}
