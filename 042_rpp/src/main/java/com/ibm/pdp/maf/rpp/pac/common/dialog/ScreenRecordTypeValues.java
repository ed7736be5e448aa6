package com.ibm.pdp.maf.rpp.pac.common.dialog;

/**
 * Properties values for Record Type
 * 
 */
public enum ScreenRecordTypeValues {
    /**
     * There are only NONE, _T and _V, with ordinals 0 to 2.
     */
    NONE,
    /* T */ _T,
    /* V */ _V;
}
