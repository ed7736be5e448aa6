package com.ibm.pdp.compare.ui;

/**
 * Enumeration of comparison display modes
 */
public enum PTDisplayMode
{
  /**
   * The composition display mode
   */
  Composition,
  /**
   * The attribute display mode
   */
  Attribute;
}
