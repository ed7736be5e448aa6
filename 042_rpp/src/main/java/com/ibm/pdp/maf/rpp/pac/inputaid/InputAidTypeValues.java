/*
 * Three constants and, unlike its sibling enums, no NONE entry.
 */
package com.ibm.pdp.maf.rpp.pac.inputaid;

public enum InputAidTypeValues
{
    _C,
    _G,
    _O
}
