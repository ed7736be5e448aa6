package com.ibm.pdp.maf.rpp.pac.program;

/**
 * Ordinals follow declaration order: _S is 0, _R is 1 and _D is 2.
 */
public enum ProgramAccesModeValues { _S, _R, _D }
// S : Sequential 
// R : Rendom access
// D : Dynamic access
