package com.ibm.pdp.maf.rpp.pac.program;

/**
 * NONE is last, so its ordinal is 4 and each digit constant has ordinal digit minus one.
 */
public enum ProgramGeneratedDescriptionTypeValues { _1,_2,_3,_4,NONE }
//	1    $LND1
//	2    $LND2
//	3    $LND3
//	4    $LND4
