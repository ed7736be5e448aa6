/*
 * Closed set of three constants; NONE comes first, so its ordinal is zero.
 */
package com.ibm.pdp.maf.rpp.pac.inputaid;

public enum InputAidCallTypeLineValues
{
    NONE,
    _G,
    _O
}
