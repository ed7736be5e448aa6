package com.ibm.pdp.maf.rpp.pac.common.dialog;

/**
 * Properties values for Indicator
 * 
 */
public enum ScreenFieldAttributeIndicatorValues {
    /**
     * This is shared by the indicator's field and data attributes, so changing it affects both.
     */
    NONE,
    /* B */ _B,
    /* D */ _D,
    /* G */ _G,
    /* P */ _P,
    /* R */ _R,
    /* T */ _T,
    /* U */ _U,
    /* W */ _W,
    /* Y */ _Y;
}
