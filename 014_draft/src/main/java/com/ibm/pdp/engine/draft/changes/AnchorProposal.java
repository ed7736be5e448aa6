package com.ibm.pdp.engine.draft.changes;

import java.util.Iterator;

/**
 * The anchors a user change can be moved to in the new generated info.
 */
public interface AnchorProposal {

  /**
   * The proposed anchors (NodeAnchor), best first.
   */
  Iterator proposedNewAnchors();
}
