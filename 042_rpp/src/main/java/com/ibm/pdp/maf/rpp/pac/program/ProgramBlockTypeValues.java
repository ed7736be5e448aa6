package com.ibm.pdp.maf.rpp.pac.program;

/**
 * _N, the last constant with ordinal 2, is the not-applicable value; there is no NONE constant.
 */
public enum ProgramBlockTypeValues {_R, _C, _N}
// R : Record
// C : File control item
// N : Not applicable
