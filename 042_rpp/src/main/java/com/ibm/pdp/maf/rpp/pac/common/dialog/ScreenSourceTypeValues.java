package com.ibm.pdp.maf.rpp.pac.common.dialog;

/**
 * Properties values for Source Type
 * 
 */
public enum ScreenSourceTypeValues {
    /**
     * STAR stands for the asterisk code, which is not a legal identifier.
     */
    NONE,
    /* * */ STAR,
    /* D */ _D,
    /* M */ _M,
    /* S */ _S;
}
