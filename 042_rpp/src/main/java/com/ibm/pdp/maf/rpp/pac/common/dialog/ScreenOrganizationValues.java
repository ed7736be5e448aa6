package com.ibm.pdp.maf.rpp.pac.common.dialog;

/**
 * Properties values for Screen Organization
 * 
 */
public enum ScreenOrganizationValues {
    /**
     * The codes are unsorted and mix digits with letters, so reordering them changes every later
     * ordinal.
     */
    NONE,
    /* V */ _V,
    /* D */ _D,
    /* G */ _G,
    /* A */ _A,
    /* T */ _T,
    /* 2 */ _2,
    /* C */ _C,
    /* O */ _O,
    /* P */ _P,
    /* Q */ _Q,
    /* S */ _S,
    /* R */ _R,
    /* 4 */ _4,
    /* 7 */ _7,
    /* N */ _N,
    /* M */ _M,
    /* I */ _I,
    /* U */ _U,
    /* W */ _W,
    /* Y */ _Y;
}
