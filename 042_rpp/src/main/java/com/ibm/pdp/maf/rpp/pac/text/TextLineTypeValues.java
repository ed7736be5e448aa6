package com.ibm.pdp.maf.rpp.pac.text;

/**
 * The values of a type of a PacT line
 *
 */
public enum TextLineTypeValues {

    /**
     * Declaration order fixes ordinal() and compareTo(), so reordering shifts values.
     */
    NONE,
    _L,
    _K,
    EQUAL,
    MINUS, PLUS, UNDER, STAR,

    /**
     * A Java identifier cannot start with a digit.
     */
    _1,
    _2,
    _3,
    _4,
    _5,
    _6,
    _7,
    _8,

    _9,

    _I,
    _J,
    _B,
    _E,
    _Y,
    _D,
    _F
}
