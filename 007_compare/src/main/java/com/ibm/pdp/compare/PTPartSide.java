package com.ibm.pdp.compare;

/**
 * Side kinds
 *
 */
public enum PTPartSide {
  /**
   * Ancestor is the common base in three-way comparison. createPendingReference returns null for
   * it.
   */
  Left, Right, Ancestor
}
