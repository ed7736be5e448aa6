package com.ibm.pdp.maf.rpp.pac.common.dialog;

/**
 * Properties values for Category Nature
 * 
 */
public enum ScreenCECategoryValues {
    /* R */ _R,
    /* Z */ _Z;
}
