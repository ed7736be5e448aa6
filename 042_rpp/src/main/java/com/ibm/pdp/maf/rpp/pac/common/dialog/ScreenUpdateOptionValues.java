package com.ibm.pdp.maf.rpp.pac.common.dialog;

/**
 * Properties values for Update Option
 * 
 */
public enum ScreenUpdateOptionValues {
               /**
                * PLUS and MINUS stand for the + and - codes, which cannot be identifiers.
                */
               NONE,
    /* S */    _S,
    /* G */    _G,
    /* M */    _M,
    /* + */    PLUS,
    /* - */    MINUS,
    /* P */    _P,
    /* V */    _V,
    /* F */    _F;
}
