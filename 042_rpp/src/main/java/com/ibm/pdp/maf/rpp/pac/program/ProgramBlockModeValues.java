package com.ibm.pdp.maf.rpp.pac.program;

/**
 * Five constants, with ordinals 0 for _F through 4 for _C.
 */
public enum ProgramBlockModeValues { _F, _V, _U, _S, _C }
// F : Fixed format 
// V : Variable format
// U : Variable format with fixed length
// S : Dynamique format with maximum length
// C : Dynamique format with physical length value
