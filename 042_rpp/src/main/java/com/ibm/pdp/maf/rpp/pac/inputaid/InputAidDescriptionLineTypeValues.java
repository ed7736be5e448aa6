/*
 * Two constants; NONE is declared first and so takes ordinal zero.
 */
package com.ibm.pdp.maf.rpp.pac.inputaid;

public enum InputAidDescriptionLineTypeValues
{
    NONE,
    _C
}
