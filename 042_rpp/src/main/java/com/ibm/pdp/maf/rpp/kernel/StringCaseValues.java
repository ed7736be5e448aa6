/*
 * Case rule returned by StringType.getCase: any, upper or lower.
 */
package com.ibm.pdp.maf.rpp.kernel;

public enum StringCaseValues
{
	ANY,
	UPPER,
	LOWER,
}
