package com.ibm.pdp.maf.rpp.pac.common.dialog;

/**
 * Properties values for the Client Organization
 * 
 */
public enum ClientOrganizationValues {
    /**
     * Declaration order sets the ordinals, and NONE is ordinal 0.
     */
    NONE,
    /* V */ _V,
    /* G */ _G,
    /* H */ _H,
    /* W */ _W,
    /* X */ _X;
}
