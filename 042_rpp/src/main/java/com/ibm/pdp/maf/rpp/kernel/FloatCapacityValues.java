package com.ibm.pdp.maf.rpp.kernel;

public enum FloatCapacityValues
{
	SIMPLE, // 7 decimal digits
	DOUBLE, // 15 decimal digits
}
