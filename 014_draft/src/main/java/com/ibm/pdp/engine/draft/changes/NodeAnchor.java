package com.ibm.pdp.engine.draft.changes;

/**
 * A place for a user change: a tag of the generated info and a position (-1, 0 or 1).
 */
public interface NodeAnchor {
}
