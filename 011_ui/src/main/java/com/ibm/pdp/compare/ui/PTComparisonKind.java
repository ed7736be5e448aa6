package com.ibm.pdp.compare.ui;

/**
 * Enumeration of comparison kinds
 */
public enum PTComparisonKind
{
  /**
   * The two-way comparison.
   */
  TwoWay,
  /**
   * The three-way comparison.
   */
  ThreeWay;
}
