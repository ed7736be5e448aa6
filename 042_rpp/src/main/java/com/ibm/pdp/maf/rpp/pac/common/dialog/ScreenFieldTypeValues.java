package com.ibm.pdp.maf.rpp.pac.common.dialog;

/**
 * Properties values for Screen Field Type
 * 
 */
public enum ScreenFieldTypeValues {
    /**
     * There is no NONE constant here, so STANDARD is ordinal 0.
     */
    STANDARD,
    PFKEY,
    PASSWORD,
    LIERR,
    ERRMSG;
}
