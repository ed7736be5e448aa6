package com.ibm.pdp.maf.rpp.pac.program;

/**
 * Ordinals 0 to 2 follow the order _I, _E, _S.
 */
public enum ProgramFormatTypeValues { _I, _E, _S } //Internal, External, Sequential (format of description file)
