package com.ibm.pdp.maf.rpp.pac.program;

public enum ProgramStructureValues {
/**
 * Six values, from _B at ordinal 0 to _P at ordinal 5.
 */
_B,_T,_S,_F,_D,_P

	/*
	 *  B : Base program
	 *  T : Transaction library 
	 *  S : Sequent transaction library
	 *  F : Macro for Transaction library
	 *  D : Sequent macro for TRansaction libray
	 *  P : Business function library
	 */
}
