package com.ibm.pdp.maf.rpp.pac.common.dialog;

/**
 * Properties values for Control Break
 * 
 */
public enum ScreenControlBreakValues {
    /**
     * NONE is ordinal 0, so inserting a constant earlier shifts later ordinals.
     */
    NONE,
    /* C */ _C,
    /* E */ _E,
    /* R */ _R;
}
