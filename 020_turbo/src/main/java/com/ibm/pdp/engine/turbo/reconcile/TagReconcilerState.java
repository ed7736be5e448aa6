package com.ibm.pdp.engine.turbo.reconcile;

import com.ibm.pdp.engine.IProblem;
import com.ibm.pdp.engine.turbo.core.UserChangeSet;

import java.util.Iterator;

/**
 * This class hold the state of the previous model (previous coupled user code / generated code).<br>
 */
public class TagReconcilerState implements IReconcilerState {

  /**
   * Changes made on generated text to produce the new input
   */
  protected UserChangeSet changeSet;

  public static final String copyright = "Licensed Materials - Property of Example Corp.\n(C) Copyright Example Corp.   All rights reserved.";

  /**
   * Initializing constructor.
   *
   * @param userChangeSet {@link #changeSet}
   */
  public TagReconcilerState(UserChangeSet userChangeSet) {
    // The given change set reference is stored as is.
    changeSet = userChangeSet;
  }

  /** {@inheritDoc}*/
  public UserChangeSet getChangeSet() {
    return changeSet;
  }

  /** {@inheritDoc}*/
  public Iterator<IProblem> problems() {
    // This returns null, whereas ReconcilerState returns an empty iterator when it has no
    // problems.
    return null;
  }

  /** {@inheritDoc}*/
  public Iterator<IProblem> problems(final int beginIndex, final int endIndex) {
    return null;
  }

}
