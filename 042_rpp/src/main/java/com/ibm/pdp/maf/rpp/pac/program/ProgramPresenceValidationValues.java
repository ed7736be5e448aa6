/*
 * Three constants: NONE at ordinal zero, then _0 and _L.
 */
package com.ibm.pdp.maf.rpp.pac.program;

public enum ProgramPresenceValidationValues
{
	NONE,
	_0,
	_L
}
