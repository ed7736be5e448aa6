/*
 * Sub-schema values returned by AbstractCSLine.getSubSchema.
 */
package com.ibm.pdp.maf.rpp.pac.common.dialog;

/**
 * Properties values for SubSchema
 * 
 */
public enum ScreenSubSchemaValues {
    /**
     * NONE is declared first, so its ordinal is 0 and each digit's ordinal is one higher than the
     * digit: _0 is 1, _9 is 10.
     */
    NONE,
    /* 0 */ _0,
    /* 1 */ _1,
    /* 2 */ _2,
    /* 3 */ _3,
    /* 4 */ _4,
    /* 5 */ _5,
    /* 6 */ _6,
    /* 7 */ _7,
    /* 8 */ _8,
    /* 9 */ _9;
}
