package com.ibm.pdp.maf.rpp.pac.common.dialog;

/**
 * Properties values for Server Organization
 * 
 */
public enum ServerOrganizationValues {
    /**
     * NONE is ordinal 0, and the digit code _2 needs the underscore prefix.
     */
    NONE,
    /* V */ _V,
    /* H */ _H,
    /* D */ _D,
    /* A */ _A,
    /* W */ _W,
    /* S */ _S,
    /* X */ _X,
    /* 2 */ _2,
    /* G */ _G;
}
