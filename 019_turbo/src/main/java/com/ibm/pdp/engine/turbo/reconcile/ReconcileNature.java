/*
 * Declares four constants with no fields or methods of their own.
 */
package com.ibm.pdp.engine.turbo.reconcile;

public enum ReconcileNature {
  EXACT_LOCATION,
  REMOVED_BRANCH, 
  DIFFERENT_LOCATION, 
  NOT_RESOLVE
  
}
