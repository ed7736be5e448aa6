/*
 * Two constants that select between two-way and three-way comparison modes.
 */
package com.ibm.pdp.compare;

/**
 * Comparison kinds
 *
 */
public enum PTComparisonKind {
  TwoWay, ThreeWay
}
