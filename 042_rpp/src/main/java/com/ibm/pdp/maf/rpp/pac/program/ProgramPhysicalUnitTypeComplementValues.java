/*
 * Seven constants: NONE first at ordinal zero, then six single-letter constants.
 */
package com.ibm.pdp.maf.rpp.pac.program;

public enum ProgramPhysicalUnitTypeComplementValues
{
	NONE,
	_R,
	_P,
	_S,
	_C,
	_O,
	_A
}
