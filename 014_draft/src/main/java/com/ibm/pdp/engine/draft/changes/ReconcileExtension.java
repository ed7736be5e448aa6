package com.ibm.pdp.engine.draft.changes;

/**
 * Chooses the new anchor of a user change when generated info is replaced.
 */
public interface ReconcileExtension {

  /**
   * @return the condition under which the extension is asked; 0 asks for every user change.
   */
  int getInvocationCondition();

  void reconciliationStart();

  /**
   * @return the chosen anchor, one of the proposed ones.
   */
  NodeAnchor findNewAnchor(AnchorProposal proposal);

  void reconciliationStop();
}
