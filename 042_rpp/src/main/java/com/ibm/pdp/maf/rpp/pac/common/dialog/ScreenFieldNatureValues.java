package com.ibm.pdp.maf.rpp.pac.common.dialog;

/**
 * Properties values for the Screen field Nature
 * 
 */
public enum ScreenFieldNatureValues {
    /* F */ _F,
    /* P */ _P,
    /* V */ _V;
}
