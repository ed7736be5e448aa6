/*
 * Five constants; _1 has ordinal 0, so ordinal plus one equals the digit.
 */
package com.ibm.pdp.maf.rpp.pac.program;

public enum ProgramCobolRecordLevelValues { _1, _2, _3, _4, _5 }
