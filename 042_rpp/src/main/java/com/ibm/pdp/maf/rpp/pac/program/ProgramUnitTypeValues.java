package com.ibm.pdp.maf.rpp.pac.program;

/**
 * By ordinal, _U is 0, _D is 1 and _R is 2.
 */
public enum ProgramUnitTypeValues { _U, _D, _R }

//U: Unit
// D: Device
// R: recording density
