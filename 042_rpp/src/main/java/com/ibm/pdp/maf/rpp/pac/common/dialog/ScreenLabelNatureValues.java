package com.ibm.pdp.maf.rpp.pac.common.dialog;

/**
 * Properties values for Label Nature
 * 
 */
public enum ScreenLabelNatureValues {
    /* L */ _L,
    /* T */ _T,
    /* O */ _O;
}
