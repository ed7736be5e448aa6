package com.ibm.pdp.maf.rpp.pac.common.dialog;

/**
 * Properties values for Indicator Type
 * 
 */
public enum ScreenFieldAttributeIndicatorTypeValues {
    /* I */ _I,
    /* P */ _P,
    /* C */ _C,
    /* R */ _R,
    /* S */ _S,
    /* Y */ _Y;
}
