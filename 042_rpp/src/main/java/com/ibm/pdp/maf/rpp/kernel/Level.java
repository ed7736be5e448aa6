/*
 * Severity reported by IProblem.getLevel; enum comparison follows declaration order.
 */
package com.ibm.pdp.maf.rpp.kernel;

public enum Level
{
	INFO,
	WARNING,
	ERROR,
}
